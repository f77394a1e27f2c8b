/*
 * Shows the sales navigation tab: tab buttons whose visibility follows both the features passed to
 * newInstance and a FeaturesHelper built from stored metadata, with each click reported as an
 * action string through TransactionUtils. onCreate unwraps the features. onViewCreated then binds
 * views, builds the helper, sets visibility, attaches listeners and highlights the dashboard
 * button, in that order because each step relies on what the one before set up. setSelectedItem
 * and deselectAllItems restyle icon and text children, and the two currentlySelected fields
 * remember the last highlighted pair.
 */
package com.zalderen.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Self;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.custom_views.CustomTextView;

import org.parceler.Parcels;

public class SalesNavTabFragment extends BaseFragment {
    // the fragment initialization parameters
    public static final String ARG_PARAM1 = "param1";

    /**
     * Action strings, one per tab button; the class-name prefix keeps them distinct from the
     * marketing tab's actions.
     */
    public static final String ACTION_DASHBOARD = "SalesNavTabFragment.action_dashboard";
    public static final String ACTION_CALENDAR = "SalesNavTabFragment.action_calendar";
    public static final String ACTION_ACTIVITIES = "SalesNavTabFragment.action_activities";
    public static final String ACTION_TO_DO = "SalesNavTabFragment.action_to_do";
    public static final String ACTION_SIGNALS = "SalesNavTabFragment.action_signals";
    public static final String ACTION_SALES = "SalesNavTabFragment.action_sales";
    public static final String ACTION_PIPELINE = "SalesNavTabFragment.action_pipeline";
    public static final String ACTION_COMPANIES_CONTACTS = "SalesNavTabFragment.action_companies_contacts";
    public static final String ACTION_ESIGN = "SalesNavTabFragment.action_esign";

    /**
     * Set only from the arguments in onCreate; create the fragment through newInstance so this is
     * non-null when resolveItemVisibility reads it.
     */
    private Self.Out.Features features;
    @BindView(R.id.dashboard)
    LinearLayout dashboard;
    @BindView(R.id.calendar)
    LinearLayout calendar;
    @BindView(R.id.activities)
    LinearLayout activities;
    @BindView(R.id.todo)
    LinearLayout todo;
    @BindView(R.id.signals)
    LinearLayout signals;
    @BindView(R.id.sales)
    LinearLayout sales;
    @BindView(R.id.pipeline)
    LinearLayout pipeline;
    @BindView(R.id.companies_contacts)
    LinearLayout companiesContacts;
    /**
     * Container of the tab buttons; its child count bounds the loops in setSelectedItem and
     * deselectAllItems.
     */
    @BindView(R.id.sales_tab_layout)
    LinearLayout salesTabLayout;
    @BindView(R.id.esign)
    LinearLayout esign;

    /**
     * Last highlighted text and icon. They are null until setSelectedItem first runs, which
     * onViewCreated triggers for the dashboard, and deselectAllItems leaves them set.
     */
    private CustomTextView currentlySelected;
    private CustomTextView currentlySelectedIcon;

    /**
     * Built anew in every onViewCreated from the shared preference manager's metadata; it decides
     * the to-do, signals and activities visibility.
     */
    private FeaturesHelper featuresHelper;

    public SalesNavTabFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment SalesNavTabFragment.
     */
    public static SalesNavTabFragment newInstance(Self.Out.Features features) {
        SalesNavTabFragment fragment = new SalesNavTabFragment();
        Bundle args = new Bundle();
        // Parceler wraps features so it fits in the Bundle; onCreate unwraps it under the same
        // key.
        args.putParcelable(ARG_PARAM1, Parcels.wrap(features));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            features = Parcels.unwrap(getArguments().getParcelable(ARG_PARAM1));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final View root = view;
        // Binding comes first because every later step in this method reads the bound fields.
        ButterKnife.bind(this, root);

        featuresHelper = new FeaturesHelper(App.getInstance().getSharedPreferenceManager().getMetadata());
        resolveItemVisibility();
        setListeners();
        // The tab opens with the dashboard highlighted. Dashboard and calendar have no visibility
        // rule, so they keep whatever visibility the layout gives them.
        setSelectedItem(R.id.dashboard);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nav_tab_sales;
    }

    /**
     * Mixes two sources: to-do, signals and activities come from featuresHelper, which must
     * already be built, while sales, pipeline and companies/contacts come from the features flags.
     * Activities is hidden when shouldRemoveActivities is true, the inverse sense of the other
     * checks, and esign is shown in every case.
     */
    private void resolveItemVisibility() {
        todo.setVisibility(featuresHelper.hasToDo() ? View.VISIBLE : View.GONE);
        signals.setVisibility(featuresHelper.hasSignals() ? View.VISIBLE : View.GONE);
        activities.setVisibility(featuresHelper.shouldRemoveActivities() ? View.GONE : View.VISIBLE);
        sales.setVisibility(!features.isOrders() ? View.GONE : View.VISIBLE);
        pipeline.setVisibility(!features.isPipeline() ? View.GONE : View.VISIBLE);
        companiesContacts.setVisibility(features.isCompaniesAndContacts() ? View.VISIBLE : View.GONE);
        esign.setVisibility(View.VISIBLE);
    }

    /**
     * Each listener sends its own action constant, the runtime class's simple name and the
     * inherited fragmentInteractionCallback.
     */
    private void setListeners() {
        dashboard.setOnClickListener(view -> TransactionUtils.sendActionToActivity(ACTION_DASHBOARD, this.getClass().getSimpleName(), fragmentInteractionCallback));
        calendar.setOnClickListener(view -> TransactionUtils.sendActionToActivity(ACTION_CALENDAR, this.getClass().getSimpleName(), fragmentInteractionCallback));
        activities.setOnClickListener(view -> TransactionUtils.sendActionToActivity(ACTION_ACTIVITIES, this.getClass().getSimpleName(), fragmentInteractionCallback));
        todo.setOnClickListener(view -> TransactionUtils.sendActionToActivity(ACTION_TO_DO, this.getClass().getSimpleName(), fragmentInteractionCallback));
        signals.setOnClickListener(view -> TransactionUtils.sendActionToActivity(ACTION_SIGNALS, this.getClass().getSimpleName(), fragmentInteractionCallback));
        sales.setOnClickListener(view -> TransactionUtils.sendActionToActivity(ACTION_SALES, this.getClass().getSimpleName(), fragmentInteractionCallback));
        pipeline.setOnClickListener(view -> TransactionUtils.sendActionToActivity(ACTION_PIPELINE, this.getClass().getSimpleName(), fragmentInteractionCallback));
        companiesContacts.setOnClickListener(view -> TransactionUtils.sendActionToActivity(ACTION_COMPANIES_CONTACTS, this.getClass().getSimpleName(), fragmentInteractionCallback));
        esign.setOnClickListener(view -> TransactionUtils.sendActionToActivity(ACTION_ESIGN, this.getClass().getSimpleName(), fragmentInteractionCallback));
    }

    /**
     * Moves the highlight to the button with this id. The text child gets the medium font and
     * Background_A_100, and the icon child gets Background_A_100, while the previous pair reverts
     * to the regular font and Background_A_70. Returns 0 if there is no view or no match, else
     * resId.
     */
    public int setSelectedItem(int resId) {
        if (getView() == null)
            return 0;

        final View currentItem = getView().findViewById(resId);
        final int childCount = salesTabLayout.getChildCount();
        CustomTextView selectedView;
        View childNav;
        CustomTextView selectedIconView;

        if (currentItem == null)
            return 0;
        // Iteration stops at the first null child. For R.id.dashboard with an icon and a text
        // among nine tabs, i covers 0 and 1 and breaks at 2.
        for (int i = 0;  i < childCount; i++) {
            childNav = ((ViewGroup) currentItem).getChildAt(i);
            if (childNav == null)
                break;
            if (childNav instanceof CustomTextView && !((CustomTextView) childNav).isIcon()) { //text
                selectedView = (CustomTextView) childNav;
                if (currentlySelected != null) {
                    currentlySelected.applyFont(getString(R.string.regular_font_path));
                    currentlySelected.setTextColor(getResources().getColor(R.color.Background_A_70));
                }
                selectedView.applyFont(getString(R.string.medium_font_path));
                selectedView.setTextColor(getResources().getColor(R.color.Background_A_100));
                currentlySelected = selectedView;
            } else if (childNav instanceof CustomTextView && ((CustomTextView) childNav).isIcon()) { //icon
                selectedIconView = (CustomTextView) childNav;
                if(currentlySelectedIcon != null) {
                    currentlySelectedIcon.setTextColor(getResources().getColor(R.color.Background_A_70));
                }
                selectedIconView.setTextColor(getResources().getColor(R.color.Background_A_100));
                currentlySelectedIcon = selectedIconView;
            }
        }
        return resId;
    }

    /**
     * Puts every tab button back to the regular font and Background_A_70. It needs a live view,
     * since getView() is used directly, and it casts each tab layout child to ViewGroup.
     */
    public void deselectAllItems() {
        final View currentItem = getView().findViewById(R.id.sales_tab_layout);
        final int childCount = salesTabLayout.getChildCount();
        int textViewChildCount = 2;

        for (int i = 0; i < childCount; i++) {
            final View activeTabButton = ((ViewGroup) currentItem).getChildAt(i);
            // Visits the first two children of each button; a missing child comes back as null,
            // fails both instanceof tests and is skipped.
            for (int j = 0; j < textViewChildCount; j++) { //icon and text
                View childView = ((ViewGroup)activeTabButton).getChildAt(j);

                if (childView instanceof CustomTextView && !((CustomTextView)childView).isIcon()) { //text
                    CustomTextView selectedView = (CustomTextView) childView;
                    selectedView.applyFont(getString(R.string.regular_font_path));
                    selectedView.setTextColor(getResources().getColor(R.color.Background_A_70));
                } else if (childView instanceof CustomTextView && ((CustomTextView) childView).isIcon()) { //icon
                    CustomTextView iconView = (CustomTextView) childView;
                    if(iconView.isIcon()) {
                        iconView.setTextColor(getResources().getColor(R.color.Background_A_70));
                    }
                }
            }
        }
    }
}
