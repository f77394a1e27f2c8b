/*
 * Shows the marketing navigation tab: a row of tab buttons whose visibility follows the feature
 * flags handed in through newInstance, with each click reported as an action string through
 * TransactionUtils. onCreate unwraps the arguments, then onViewCreated binds the views, hides
 * disabled buttons and attaches listeners, so features must already be set when the view is
 * created. setSelectedItem and deselectAllItems restyle the icon and text children of tab buttons.
 * The two currentlySelected fields carry the last highlighted pair from one call to the next, so
 * the previous highlight can be reset.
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
import com.zalderen.data.model.Self;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.custom_views.CustomTextView;

import org.parceler.Parcels;

public class MarketingNavTabFragment extends BaseFragment {
    // the fragment initialization parameters
    public static final String ARG_PARAM1 = "param1";
    /**
     * Keys under which newInstance stores the wrapped products and features and onCreate reads
     * them back, so both sides must use these same constants.
     */
    public static final String ARG_PARAM2 = "param2";

    /**
     * Action strings sent to the host, one per tab button; the class-name prefix keeps them
     * distinct from the sales tab's actions.
     */
    public static final String ACTION_MARKETING_ACTIVITY = "MarketingNavTabFragment.action_marketing_activity";
    public static final String ACTION_LEADS = "MarketingNavTabFragment.action_leads";
    public static final String ACTION_WEBSITE_VISITS = "MarketingNavTabFragment.action_website_visits";
    public static final String ACTION_FORMS = "MarketingNavTabFragment.action_forms";
    public static final String ACTION_GROUP_MAIL = "MarketingNavTabFragment.action_group_mail";
    public static final String ACTION_EVENTS = "MarketingNavTabFragment.action_events";

    /**
     * Set only from the arguments in onCreate; resolveItemVisibility dereferences features, so the
     * fragment has to be created through newInstance for the view to be built.
     */
    private Self.Out.Products products;
    private Self.Out.Features features;
    @BindView(R.id.marketing_activity)
    LinearLayout marketingActivity;
    @BindView(R.id.leads)
    LinearLayout leads;
    @BindView(R.id.website_visit)
    LinearLayout websiteVisit;
    @BindView(R.id.web_forms)
    LinearLayout webForms;
    @BindView(R.id.group_mail)
    LinearLayout groupMail;
    /**
     * Container of all tab buttons; its child count is the loop bound in both setSelectedItem and
     * deselectAllItems.
     */
    @BindView(R.id.marketing_tab_layout)
    LinearLayout marketingTabLayout;
    @BindView(R.id.events)
    LinearLayout events;

    /**
     * Text and icon views highlighted by the last setSelectedItem call, null until the first one;
     * deselectAllItems restyles views but leaves these references set.
     */
    private CustomTextView currentlySelected;
    private CustomTextView currentlySelectedIcon;

    public MarketingNavTabFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment MarketingNavTabFragment.
     */
    public static MarketingNavTabFragment newInstance(Self.Out.Products products, Self.Out.Features features) {
        MarketingNavTabFragment fragment = new MarketingNavTabFragment();
        Bundle args = new Bundle();
        // Parceler wraps the model objects so they can go into the Bundle as Parcelables; onCreate
        // unwraps them under the same keys.
        args.putParcelable(ARG_PARAM1, Parcels.wrap(products));
        args.putParcelable(ARG_PARAM2, Parcels.wrap(features));
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null.
        if (getArguments() != null) {
            products = Parcels.unwrap(getArguments().getParcelable(ARG_PARAM1));
            features = Parcels.unwrap(getArguments().getParcelable(ARG_PARAM2));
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
        // Binding must come first, since resolveItemVisibility and setListeners dereference the
        // bound LinearLayout fields.
        ButterKnife.bind(this, root);

        resolveItemVisibility(products, features);
        setListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nav_tab_marketing;
    }

    /**
     * Each button is GONE when its flag is false and VISIBLE otherwise; the marketing activity
     * button follows the leads flag rather than a flag of its own.
     */
    private void resolveItemVisibility(Self.Out.Products products, Self.Out.Features features) {
        leads.setVisibility(!features.isLeads() ? View.GONE : View.VISIBLE);
        webForms.setVisibility(!features.isForms() ? View.GONE : View.VISIBLE);
        websiteVisit.setVisibility(!features.isVisits() ? View.GONE : View.VISIBLE);
        marketingActivity.setVisibility(!features.isLeads() ? View.GONE : View.VISIBLE);
        groupMail.setVisibility(!features.isGroupMail() ? View.GONE : View.VISIBLE);
        events.setVisibility(features.isSocialEvents() ? View.VISIBLE : View.GONE);
    }

    /**
     * Every button sends its own action constant with the runtime class's simple name and the
     * fragmentInteractionCallback field inherited from BaseFragment.
     */
    private void setListeners() {
        marketingActivity.setOnClickListener(view -> TransactionUtils.sendActionToActivity(ACTION_MARKETING_ACTIVITY, this.getClass().getSimpleName(), fragmentInteractionCallback));
        leads.setOnClickListener(view -> TransactionUtils.sendActionToActivity(ACTION_LEADS, this.getClass().getSimpleName(), fragmentInteractionCallback));
        websiteVisit.setOnClickListener(view -> TransactionUtils.sendActionToActivity(ACTION_WEBSITE_VISITS, this.getClass().getSimpleName(), fragmentInteractionCallback));
        webForms.setOnClickListener(view -> TransactionUtils.sendActionToActivity(ACTION_FORMS, this.getClass().getSimpleName(), fragmentInteractionCallback));
        groupMail.setOnClickListener(view -> TransactionUtils.sendActionToActivity(ACTION_GROUP_MAIL, this.getClass().getSimpleName(), fragmentInteractionCallback));
        events.setOnClickListener(view -> TransactionUtils.sendActionToActivity(ACTION_EVENTS, this.getClass().getSimpleName(), fragmentInteractionCallback));
    }

    /**
     * Highlights the tab button with the given view id. Its text child gets the medium font and
     * Background_A_100, and its icon child gets Background_A_100. The previously highlighted text
     * and icon go back to the regular font and Background_A_70. Returns 0 when there is no view
     * yet or no view has that id, otherwise resId unchanged.
     */
    public int setSelectedItem(int resId) {
        if (getView() == null)
            return 0;

        final View currentItem = getView().findViewById(resId);
        final int childCount = marketingTabLayout.getChildCount();
        CustomTextView selectedView;
        View childNav;
        CustomTextView selectedIconView;

        if (currentItem == null)
            return 0;
        // The bound is the tab layout's child count, but getChildAt returns null past the button's
        // own children, which ends the loop. For example, with six tabs and a button holding an
        // icon and a text, i runs 0 and 1, then breaks at 2.
        for (int i = 0;  i < childCount; i++) {
            childNav = ((ViewGroup) currentItem).getChildAt(i);
            if (childNav == null)
                break;
            // isIcon tells the two CustomTextView children apart; children of any other type match
            // neither branch and are left as they are.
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
     * Resets every tab button to the unselected look: regular font and Background_A_70 for text,
     * Background_A_70 for icons. Call it only while the view exists, because getView() is used
     * without a null check. Every child of the tab layout must also be a ViewGroup.
     */
    public void deselectAllItems() {
        final View currentItem = getView().findViewById(R.id.marketing_tab_layout);
        final int childCount = marketingTabLayout.getChildCount();
        int textViewChildCount = 2;

        for (int i = 0; i < childCount; i++) {
            final View activeTabButton = ((ViewGroup) currentItem).getChildAt(i);
            // Only the first two children of each button are visited, matching an icon and a text.
            // A button with a single child yields null at j = 1, which fails both instanceof tests
            // and is skipped.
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
