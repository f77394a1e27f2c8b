/*
 * Runs a three-page flow that assigns a lead to a user: pick a user, optionally pick a contact,
 * then enter a description and notes before sending. Child pages report back through the
 * AssignCallback methods, which store the choices in this fragment's fields, move the pager
 * forward and pass the chosen user's name to the other pages. The assign button turns those fields
 * into an AssignModel.In request for the presenter. On success the presenter is asked for the
 * user's avatar, and when it arrives a confirmation dialog is shown that closes the screen after
 * three seconds.
 */
package com.zalderen.ui.assign;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.LeadModel;
import com.zalderen.data.model.User;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.ui.assign.contact.AssignContactFragment;
import com.zalderen.ui.assign.user.AssignUserFragment;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.marketing_activity.AssignModel;
import com.zalderen.util.AppUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.LockableViewPager;
import com.zalderen.util.custom_views.TextDrawable;
import com.zalderen.util.font.FontCache;

import javax.inject.Inject;

import org.parceler.Parcels;

import timber.log.Timber;

public class AssignHolderFragment extends BaseFragment implements IAssignView, AssignCallback {

    /**
     * Attached to this view in onViewCreated; its results come back through onLeadAssigned,
     * onLeadAssignError and onAssignedUserAvatar.
     */
    @Inject AssignPresenter<IAssignView, IAssignInteractor> assignPresenter;

    private static final String TAG_ASSIGN_LEAD_HOLDER_FRAG = "AssignHolderFragment";
    /**
     * Tag searched for when the intro dialog or the success dialog has to be dismissed.
     */
    private static final String FULLSCREEN_DIALOG = "FullScreenDialog";

    @BindView(R.id.btn_skip) View btnSkip;
    @BindView(R.id.btn_assign) View btnAssign;
    @BindView(R.id.btn_cancel) View btnCancel;
    @BindView(R.id.view_pager) LockableViewPager viewPager;
    @BindView(R.id.tab_layout) TabLayout tabLayout;
    @BindView(R.id.tabs_lock) View tabsLock;
    @BindView(R.id.footer) View footer;

    private AssignHolderAdapter adapter;

    /**
     * Client id read from the arguments and sent with the assign request; stays -1 when the
     * arguments lack it.
     */
    int leadClientId = -1;
    String leadClientName = null;
    /**
     * Stays null until a user is picked in onUser, and assign() does nothing while it is null.
     */
    Integer selectedUserId = null;
    Integer selectedContactId = null;
    User selectedUser = null;
    LeadModel.Data leadModel;

    String activityDescription = "";
    String note = "";
    /**
     * 0 means no priority; the notes page reports 3 when its priority switch is on.
     */
    int activityPriority = 0;
    /**
     * Sent as the account-manager flag; true unless a child page reports otherwise through
     * onUserAsAccountManager.
     */
    boolean userAsAccountManager = true;

    public static AssignHolderFragment newInstance(Bundle args) {
        AssignHolderFragment fragment = new AssignHolderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before any later lifecycle step that uses assignPresenter.
        getFragmentComponent().inject(this);

        if(getArguments() != null)
            extractArguments(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Checks the stored flag before the layout is built; the flag stays set until the intro's
        // cancel button clears it.
        handleIntroScreen();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        assignPresenter.onAttach(this);

        // Change status bar color
        getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), R.color.white));

        // Hide the toolbar while this screen is shown
        TransactionUtils.sendActionToActivity("action_hide_toolbar", "EventListsHolderFragment", fragmentInteractionCallback);

        setupViewPager();
        setupTabView();
        handleEvents();

        // Set by hand because the page-change listener is only added in handleEvents, after page 0
        // was already selected.
        onTab1();
    }

    /**
     * Missing keys leave leadModel null, leadClientId at -1 and leadClientName empty.
     */
    private void extractArguments(Bundle args) {
        if(args.containsKey("extra_lead_model"))
            leadModel = Parcels.unwrap(args.getParcelable("extra_lead_model"));
        leadClientId = args.getInt("extra_lead_client_id", -1);
        leadClientName = args.getString("extra_lead_client_name", "");
    }

    private void setupViewPager() {
        // The page count comes from the three tab labels, and the lead model is handed on to the
        // pages.
        adapter = new AssignHolderAdapter(getChildFragmentManager(), getTabLabels().length, leadModel);

        // A limit of 3 keeps all three pages alive, so selections and typed text survive moving
        // between them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
    }

    private void handleEvents() {
        btnCancel.setOnClickListener(view -> close(AssignHolderFragment.class.getName()));

        // Skip jumps from the contact page straight to the notes page without setting
        // selectedContactId.
        btnSkip.setOnClickListener(view -> viewPager.setCurrentItem(2));

        btnAssign.setOnClickListener((view -> assign()));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // do nothing
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0, page 1 and any other page map to the three footer states; for example,
                // swiping to page 2 shows Assign and hides Skip.
                if (position == 0) {
                    onTab1();
                } else if (position == 1) {
                    onTab2();
                } else {
                    onTab3();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // do nothing
            }
        });

        // The selected tab's title switches to the bold font and the tab left behind returns to
        // the regular font.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectTab(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                deselectTab(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // do nothing
            }
        });
    }

    private void selectTab(TabLayout.Tab tab) {
        // Relies on the custom tab view set in setupTabView; the title is looked up inside it.
        TextView textView = tab.getCustomView().findViewById(R.id.tab_title);
        textView.setTypeface(FontCache.getTypeface("fonts/Inter-Bold.ttf", getContext()));
    }

    private void deselectTab(TabLayout.Tab tab) {
        TextView textView = tab.getCustomView().findViewById(R.id.tab_title);
        textView.setTypeface(FontCache.getTypeface("fonts/Inter-Regular.ttf", getContext()));
    }

    private void handleIntroScreen() {
        if (App.getInstance().getSharedPreferenceManager().getShowAssignLeadScreen())
            showAssignLeadsIntro();
    }

    @Override
    public void showAssignLeadsIntro() {
        // Inflated without a parent because showFullscreenDialog hosts it.
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.intro_assign_lead, null);
        layout.findViewById(R.id.intro_cancel)
                .setOnClickListener(view -> {
                    // Clearing the stored flag stops the intro from showing on later visits; the
                    // dialog is dismissed and the footer shown only when the dialog is found by
                    // its tag.
                    App.getInstance().getSharedPreferenceManager().setShowAssignLeadScreenKey(false);
                    Fragment fragment = getFragmentManager().findFragmentByTag(FULLSCREEN_DIALOG);
                    if (fragment != null) {
                        DialogFragment dialogFragment = (DialogFragment) fragment;
                        dialogFragment.dismiss();
                        footer.setVisibility(View.VISIBLE);
                    }
                });
        showFullscreenDialog(layout);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_assign_lead_holder;
    }

    @Override
    public void onUserAsAccountManager(boolean isChecked) {
        userAsAccountManager = isChecked;
    }

    @Override
    public void onDestroyView() {
        // Undoes onViewCreated: restores the status bar colour and asks the activity to show the
        // toolbar again.
        getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), R.color.marketing_color));

        TransactionUtils.sendActionToActivity("action_show_toolbar", "EventListsHolderFragment", fragmentInteractionCallback);
        super.onDestroyView();
    }

    /**
     * Footer states: page 0 shows only Cancel, page 1 adds Skip, and page 2 swaps Skip for Assign.
     */
    private void onTab1() {
        btnCancel.setVisibility(View.VISIBLE); // always
        btnSkip.setVisibility(View.GONE);
        btnAssign.setVisibility(View.GONE);
    }

    private void onTab2() {
        btnCancel.setVisibility(View.VISIBLE); // always
        btnSkip.setVisibility(View.VISIBLE);
        btnAssign.setVisibility(View.GONE);
    }

    private void onTab3() {
        btnCancel.setVisibility(View.VISIBLE); // always
        btnSkip.setVisibility(View.GONE);
        btnAssign.setVisibility(View.VISIBLE);
    }


    /**
     * Called when a user is picked on page 0. It stores the user, moves to the contact page,
     * removes the overlay that blocked tab clicks and turns on swiping. Each of the three pages is
     * then told about the user.
     */
    @Override
    public void onUser(User user) {
        selectedUser = user;
        selectedUserId = user.getId();
        viewPager.setCurrentItem(1, true);
        tabsLock.setVisibility(View.GONE); // now we can click on other tabs

        AssignUserFragment userFragment = (AssignUserFragment) adapter.instantiateItem(viewPager, 0);
        userFragment.onUser(user);

        // setCurrentItem(1, true) has just run, so the current item is 1 and this is the contact
        // page.
        AssignContactFragment contactFragment = (AssignContactFragment) adapter.instantiateItem(viewPager, viewPager.getCurrentItem());
        contactFragment.onUser(user.getName());

        AssignNoteFragment notesFragment = (AssignNoteFragment) adapter.instantiateItem(viewPager, 2);
        notesFragment.onUser(user.getName());

        viewPager.setPagingEnabled(true);
    }

    /**
     * Stores the contact and moves on to the notes page; the contact id is sent only when this has
     * run.
     */
    @Override
    public void onContact(Contact.Out.Data contact) {
        selectedContactId = contact.getId();

        viewPager.setCurrentItem(2, true);
    }

    @Override
    public void onActivityDescription(String description) {
        activityDescription = description;
    }

    @Override
    public void onNote(String notes) {
        // Kept here for the request and also shown on the notes page.
        note = notes;
        ((AssignNoteFragment) adapter.instantiateItem(viewPager, 2)).onNote(notes);
    }

    @Override
    public void onPriority(int priority) {
        activityPriority = priority;
    }

    public String[] getTabLabels() {
        return new String[]{
                getString(R.string.select_user),
                getString(R.string.who_to_contact),
                getString(R.string.notes)
        };
    }

    public void setupTabView() {
        String[] tabTitles = getTabLabels();
        tabLayout.setupWithViewPager(viewPager);
        // For each tab, for example i = 0, the title gets the first label and the value text shows
        // "1".
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_value_tab_layout);
            TextView txtTitle = tab.getCustomView().findViewById(R.id.tab_title);
            txtTitle.setText(tabTitles[i] + "");
            TextView txtValue = tab.getCustomView().findViewById(R.id.tab_value);
            txtValue.setText(String.valueOf(i + 1));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        // Only a successful result for request 301 with a non-null "result" extra replaces the
        // note.
        if (resultCode == android.app.Activity.RESULT_OK && requestCode == 301) {
            final String newNote = data.getStringExtra("result");

            if (newNote != null)
                onNote(newNote);
        }
    }

    /**
     * Builds the request from the stored choices and hands it to the presenter. The button stays
     * disabled and the progress dialog stays up until onAssignedUserAvatar or onLeadAssignError
     * hides it.
     */
    private void assign() {
        if(selectedUserId == null)
            return;

        showProgressDialog();
        btnAssign.setEnabled(false);

        AssignModel.In in = new AssignModel.In(selectedUserId, activityDescription);
        if(selectedContactId != null)
            in.setContactId(selectedContactId);

        // The description sent is the notes page's typed text, or its hint when left empty, and it
        // replaces the value passed to the constructor.
        in.setActivityDescription(((AssignNoteFragment) adapter.instantiateItem(viewPager, 2)).getDescription());
        // A null note is sent as an empty string.
        in.setActivityNotes(note != null ? note : "");
        in.setActivityPriority(activityPriority);
        in.setSetUserAsAccountManager(userAsAccountManager);
        assignPresenter.assignLead(leadClientId, in);
    }

    /**
     * Success does not close the screen yet; the avatar of selectedUser is fetched first for the
     * confirmation dialog.
     */
    @Override
    public void onLeadAssigned(AssignModel.Out.Data data) {
        assignPresenter.fetchUserAvatar(selectedUser.getId());
    }

    /**
     * Re-enables the button so the assignment can be tried again.
     */
    @Override
    public void onLeadAssignError(Throwable t) {
        btnAssign.setEnabled(true);
        hideProgressDialog();
    }

    private void showUserAssignedDialog(String avatarUrl) {
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.assigned_lead_success, null);
        ImageView ivAvatar = layout.findViewById(R.id.assigned_user_avatar);
        // Makes the avatar square so that the circle crop gives a round image.
        ivAvatar.getLayoutParams().height = ivAvatar.getLayoutParams().width;
        TextView tvUser = layout.findViewById(R.id.tv_assigned_user);
        tvUser.setText(getString(R.string.you_assigned_user_to_company_name, selectedUser.getName(), leadClientName));

        showFullscreenDialog(layout);
        loadAssignedUserAvatar(ivAvatar, avatarUrl);
        // The confirmation dialog closes itself after 3000 ms.
        new Handler().postDelayed(this::closeUserAssignedDialog, 3000);
    }

    /**
     * Loads the avatar cropped to a circle. A progress spinner shows while it loads, and if
     * loading fails a round drawable with the first letter of the user's name is shown instead.
     */
    private void loadAssignedUserAvatar(ImageView ivAvatar, String avatarUrl) {
        Glide.with(this)
                .load(avatarUrl)
                .apply(RequestOptions.circleCropTransform())
                .error(TextDrawable.builder()
                        .beginConfig()
                        .width(Utils.dpFromDimen(getContext(), R.dimen.company_view_padding_start))
                        .height(Utils.dpFromDimen(getContext(), R.dimen.company_view_padding_start))
                        .endConfig()
                        .buildRound(Utils.getFirstLetter(selectedUser.getName()),
                                ContextCompat.getColor(getContext(), R.color.Highlight_main_100)))
                .placeholder(AppUtils.createCircularProgressDrawable(getContext()))
                .into(ivAvatar);
    }

    private void closeUserAssignedDialog() {
        Fragment fragment = null;
        // The fragment may be detached by the time the delayed call runs; getFragmentManager()
        // then returns null and nothing is closed.
        if (getFragmentManager() != null) {
            fragment = getFragmentManager().findFragmentByTag(FULLSCREEN_DIALOG);
        }
        if (fragment != null) {
            DialogFragment dialogFragment = (DialogFragment) fragment;

            // Dismissing after the state has been saved would throw IllegalStateException, so the
            // dismiss is skipped in that case.
            if (!dialogFragment.isStateSaved()) {
                dialogFragment.dismiss();
            }

            // The screen itself is closed only when the dialog was found.
            close(TAG_ASSIGN_LEAD_HOLDER_FRAG);
        }
    }

    /**
     * Fills the notes page with an existing activity's description and notes; any exception is
     * logged and otherwise ignored.
     */
    @Override
    public void onActivity(Activity.Out.Data activity) {

        try {
            AssignNoteFragment notesFragment = (AssignNoteFragment) adapter.instantiateItem(viewPager, 2);
            notesFragment.setDescription(activity.getDescription());
            notesFragment.onNote(activity.getNotes());
        } catch (Exception ex) {
            Timber.e("#onActivity(): %s", ex.getMessage());
        }
    }

    /**
     * Last step of a successful assignment: the progress dialog from assign() ends here.
     */
    @Override
    public void onAssignedUserAvatar(String avatarUrl) {
        hideProgressDialog();
        showUserAssignedDialog(avatarUrl);
    }
}
