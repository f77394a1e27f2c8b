/*
 * Shows a full-screen dialog for recording a meeting's outcome, with a two-page pager and a grid
 * of shortcuts for creating linked records. newInstance packs the inputs into the arguments,
 * onCreate unpacks them, and onViewCreated binds the views and runs init, which resolves the
 * parent listener and builds the pager adapter. The child pages then call back through
 * OnMeetingOutcomeCallback to move between page 0 and page 1, send email, minimise, close or
 * switch to the create grid. Each exit reports to the listener found in init, so init must run
 * before any page callback or onDestroyView. A shortcut choice dismisses the dialog and starts
 * MainActivity with a Screen naming the create fragment to open, prefilled from the appointment's
 * client and first contact.
 */
package com.zalderen.ui.meeting_outcome;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.FabItem;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.Order;
import com.zalderen.data.model.User;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.model.appointment.Participant;
import com.zalderen.data.model.event.FabItemClick;
import com.zalderen.ui.base.BaseDialogFragment;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.base.FragmentToParentFragmentListener;
import com.zalderen.ui.create.activity.CreateActivityFragment;
import com.zalderen.ui.create.appointment.CreateAppointmentFragment;
import com.zalderen.ui.create.contact.CreateContactFragment;
import com.zalderen.ui.create.opportunity.CreateOpportunityFragment;
import com.zalderen.ui.create.order.CreateOrderFragment;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.widget.WrapContentViewPager;
import com.zalderen.util.custom_views.FabView;
import com.zalderen.util.custom_views.Screen;
import com.zalderen.util.font.SimplePageChangeListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.parceler.Parcels;

import timber.log.Timber;

public class MeetingOutcomeHolderFragment extends BaseDialogFragment implements OnMeetingOutcomeCallback, FabView.OnFabItemClickCallback {

    /**
     * Left null when the "extra_appointment" argument is absent; initFab and the create methods
     * read its client and contacts.
     */
    private Appointment.Out.Data appointment;
    private List<Participant> participantList;
    /**
     * When true, onViewCreatedComplete replays onMarkClicked with isOutcomeSuccess so the dialog
     * opens on page 1.
     */
    private boolean isSecondOutcomeStep;
    private MeetingOutcomeAdapter meetingOutcomeAdapter;
    private OnMeetingToAppointmentCallback callback;
    /**
     * Set only by onCloseClicked, so that onDestroyView does not also report an outcome step after
     * an explicit close.
     */
    private boolean isClosed;
    /**
     * Starts from the arguments and is overwritten by each onMarkClicked.
     */
    private boolean isOutcomeSuccess;
    private boolean isFromNotification;
    /**
     * Read only on the notification-action path, where it is passed to the initial page as the
     * marked result.
     */
    private boolean hadAppointment;
    private boolean isFromNotificationAction;

    @BindView(R.id.outcomeViewPager)
    WrapContentViewPager outcomeViewPager;
    @BindView(R.id.fabView)
    FabView fabView;

    /**
     * The keys written here must match the ones read in onCreate. Keeping the inputs in the
     * arguments lets them be read again when the fragment is recreated. Parceler wraps the
     * appointment and the participant list so they can be stored as Parcelables.
     */
    public static MeetingOutcomeHolderFragment newInstance(Appointment.Out.Data appointment, boolean isSecondOutcomeStep, List<Participant> participantList, boolean isFromNotification, boolean hadAppointment, boolean isFromNotificationAction, boolean isOutcomeSuccess) {
        Bundle args = new Bundle();
        args.putParcelable("extra_appointment", Parcels.wrap(appointment));
        args.putBoolean("extra_appointment_outcome_step", isSecondOutcomeStep);
        args.putParcelable("extra_appointment_participant_list", Parcels.wrap(participantList));
        args.putBoolean("extra_is_appointment_from_notification", isFromNotification);
        args.putBoolean("extra_had_appointment", hadAppointment);
        args.putBoolean("is_from_action_button", isFromNotificationAction);
        args.putBoolean("extra_appointment_outcome_success", isOutcomeSuccess);
        MeetingOutcomeHolderFragment fragment = new MeetingOutcomeHolderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The unwrap runs only when the entry exists; otherwise appointment stays null.
            if (getArguments().getParcelable("extra_appointment") != null) {
                appointment = Parcels.unwrap(getArguments().getParcelable("extra_appointment"));
            }
            isSecondOutcomeStep = getArguments().getBoolean("extra_appointment_outcome_step");
            participantList = Parcels.unwrap(getArguments().getParcelable("extra_appointment_participant_list"));
            isFromNotification = getArguments().getBoolean("extra_is_appointment_from_notification");
            hadAppointment = getArguments().getBoolean("extra_had_appointment");
            // The explicit false defaults cover bundles written without these keys.
            isFromNotificationAction = getArguments().getBoolean("is_from_action_button", false);
            isOutcomeSuccess = getArguments().getBoolean("extra_appointment_outcome_success", false);
        }
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_meeting_outcome_holder, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        //hack to make dialog full screen
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getDialog().getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume because the key listener and focus must be set on the current view.
        modifyHardwareBackButton();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // init must come after binding because it configures outcomeViewPager.
        init();
    }

    @Override
    public void onDestroyView() {
        // Leaving the dialog while page 1 (a MeetingOutcomeFragment) is showing reports
        // onOutcomeStep(true) so the parent can reopen at that step; an explicit close suppresses
        // this through isClosed.
        if (!isClosed && meetingOutcomeAdapter.getItem(outcomeViewPager.getCurrentItem()) instanceof MeetingOutcomeFragment)
            callback.onOutcomeStep(true);

        super.onDestroyView();
    }

    @Override
    public void onMarkClicked(boolean isCompleted) {
        // The result is stored and sent to the parent before moving to page 1. The page fragment
        // for that position is then fetched through instantiateItem and told which icon to show.
        isOutcomeSuccess = isCompleted;
        callback.onOutcomeSuccess(isCompleted);
        outcomeViewPager.setCurrentItem(1);
        if (meetingOutcomeAdapter.getItem(outcomeViewPager.getCurrentItem()) instanceof MeetingOutcomeFragment) {
            ((MeetingOutcomeFragment) meetingOutcomeAdapter.instantiateItem(outcomeViewPager, outcomeViewPager.getCurrentItem())).resolveMarkedIcon(isCompleted);
        }
    }

    @Override
    public void onMarkBackClicked() {
        // Paging is disabled, so only calls like this one change the page.
        outcomeViewPager.setCurrentItem(0);
    }

    @Override
    public void onViewCreatedComplete() {
        // A page calls this once its view is ready. In a second step it jumps to page 1 with the
        // stored result. When the dialog was opened from a notification action, the initial page
        // is marked true if hadAppointment is set and false otherwise.
        if (isSecondOutcomeStep)
            onMarkClicked(isOutcomeSuccess);
        if (isFromNotification) {
            if (isFromNotificationAction) {
                final MeetingOutcomeInitialFragment outcomeFragment = ((MeetingOutcomeInitialFragment) meetingOutcomeAdapter.instantiateItem(outcomeViewPager, outcomeViewPager.getCurrentItem()));
                if (hadAppointment) {
                    if (meetingOutcomeAdapter.getItem(outcomeViewPager.getCurrentItem()) instanceof MeetingOutcomeInitialFragment)
                        outcomeFragment.onMeetingOutcomeMarked(true);

                } else {
                    if (meetingOutcomeAdapter.getItem(outcomeViewPager.getCurrentItem()) instanceof MeetingOutcomeInitialFragment)
                        outcomeFragment.onMeetingOutcomeMarked(false);

                }
            }
        }
    }

    @Override
    public void onSendEmail() {
        // With no participants nothing is sent.
        if (participantList.isEmpty()) {
            return;
        }

        // Example: contacts with emails A and B and a user with email C give the data "mailto:A,B"
        // and the CC array [C].
        String toList = populateToList();
        List<String> ccListUnmodified = populateCCList();
        String[] ccListFinal = ccListUnmodified.toArray(new String[0]);

        // ACTION_SENDTO with mailto data targets email apps. If no app handles it,
        // ActivityNotFoundException is caught, shown as a general error toast and logged.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:" + toList));
        intent.putExtra(Intent.EXTRA_CC, ccListFinal);
        intent.putExtra(Intent.EXTRA_BCC, new String[]{"crm@company.example"});

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), getString(R.string.error_general), Toast.LENGTH_LONG).show();
            Timber.e("#onSendEmail() %s", e.getMessage());
        }
    }

    @Override
    public void onCreateNew() {
        // The pager is replaced by the create grid; the dialog stays open until an item is chosen.
        initFab();
    }

    @Override
    public void onEditAppointment() {
        // The dialog is dismissed before the parent is told to start editing.
        dismiss();
        callback.onEditAppointmentFromOutcome();
    }

    @Override
    public void onMinimizeClicked(String tag) {
        // Only the "MeetingOutcomeFragment" tag counts as the outcome step; any other page reports
        // false.
        boolean isOutcomeStep = tag.equals("MeetingOutcomeFragment");
        callback.onOutcomeStep(isOutcomeStep);
        dismiss();
    }

    @Override
    public void onCloseClicked() {
        // isClosed is set before dismiss so that onDestroyView skips its onOutcomeStep report.
        isClosed = true;
        callback.onClosed();
        dismiss();
    }

    @Override
    public int getTheme() {
        return R.style.DialogMeetingOutcome;
    }

    private void init() {
        // This is the listener that every later callback and onDestroyView reports to.
        callback = FragmentToParentFragmentListener.getListener(MeetingOutcomeHolderFragment.this, OnMeetingToAppointmentCallback.class);
        meetingOutcomeAdapter = new MeetingOutcomeAdapter(getChildFragmentManager(), 2, appointment);
        outcomeViewPager.setAdapter(meetingOutcomeAdapter);
        // Swiping is off, so pages change only through setCurrentItem in the callbacks.
        outcomeViewPager.setPagingEnabled(false);
        outcomeViewPager.addOnPageChangeListener(new SimplePageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The newly selected page is re-measured so the pager's size follows its content.
                outcomeViewPager.reMeasureCurrentPage(outcomeViewPager.getCurrentItem());
            }
        });
    }

    private String populateToList() {
        StringBuilder receiverEmailList = new StringBuilder();
        // Joins the emails of contacts that have a non-empty email. A comma is added only when
        // text is already present, so there is no leading or trailing comma. Participants with no
        // contact or an empty email are skipped, and no participant gives "".
        for (int i = 0; i < participantList.size(); i++) {
            if (participantList.get(i).getContact() != null && !TextUtils.isEmpty(participantList.get(i).getContact().getEmail())) {
                if (receiverEmailList.length() > 0) {
                    receiverEmailList.append(",");
                }
                receiverEmailList.append(participantList.get(i).getContact().getEmail());
            }
        }

        return receiverEmailList.toString();
    }

    private List<String> populateCCList() {
        List<String> carbonCopyList = new ArrayList<>();
        // Collects the emails of users that have a non-empty email; duplicates are kept and order
        // follows the participant list.
        for (int i = 0; i < participantList.size(); i++) {
            if (participantList.get(i).getUser() != null && !TextUtils.isEmpty(participantList.get(i).getUser().getEmail())) {
                carbonCopyList.add(participantList.get(i).getUser().getEmail());
            }
        }

        return carbonCopyList;
    }

    private void modifyHardwareBackButton() {
        // Without a view there is nothing to attach the listener to.
        if (getView() == null) {
            return;
        }

        // The view must be focusable and focused for its key listener to receive the back key.
        // Back is acted on only at ACTION_UP, where it dismisses the dialog and consumes the
        // event. Key-down events and other keys return false and go on to normal handling.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss();
                return true;
            }
            return false;
        });
    }

    private void initFab() {
        // The grid takes the pager's place in the dialog.
        fabView.setVisibility(View.VISIBLE);
        outcomeViewPager.setVisibility(View.GONE);

        // A missing client or empty name gives "", so the title string is still formatted.
        String clientName = appointment.getClient() != null && !TextUtils.isEmpty(appointment.getClient().getName())
                ? appointment.getClient().getName() : "";

        fabView.setTitle(getString(R.string.create_something_with, clientName));

        // The first FabItem argument is the type that onFabItemClick switches on: 5 contact, 1
        // activity, 2 appointment, 3 opportunity, 4 order. The list order is the order passed to
        // bind.
        List<FabItem> fabItemList = new ArrayList<>();
        FabItem contactItem = new FabItem(5, getString(R.string.contact), R.string.up_accounts_contacts, R.color.Filter_highlight_100, true);
        contactItem.setAltFont(true);
        fabItemList.add(contactItem);
        FabItem activityItem = new FabItem(1, getString(R.string.activity), R.string.up_activity_list, R.color.Filter_highlight_100, true);
        activityItem.setAltFont(true);
        fabItemList.add(activityItem);
        fabItemList.add(new FabItem(2, getString(R.string.appointment), R.string.fa_calendar, R.color.Filter_highlight_100, true));
        FabItem opportunityItem = new FabItem(3, getString(R.string.opportunity), R.string.up_opportunity, R.color.Primary_main_100, true);
        opportunityItem.setAltFont(true);
        fabItemList.add(opportunityItem);
        fabItemList.add(new FabItem(4, getString(R.string.order), R.string.fa_dollar, R.color.Background_K_100, true));
        fabView.bind(fabItemList);
        // The fab's click handling is triggered at once. The fab itself is then hidden and the
        // content background cleared, so only the items appear. The click callback is registered
        // last, after binding.
        fabView.onFabClick();
        fabView.getFab().setVisibility(View.GONE);
        fabView.getFabContent().setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        fabView.addOnFabItemClickCallback(this);
    }

    @Override
    public void onFabItemClick(FabItemClick data) {
        // The dialog is dismissed first. A type outside 1 to 5 matches no case and nothing is
        // started.
        dismiss();
        // item types as assigned in initFab()
        switch (data.getType()) {
            case 5:
                createContact();
                break;
            case 1:
                createActivity();
                break;
            case 2:
                createAppointment();
                break;
            case 3:
                createOpportunity();
                break;
            case 4:
                createOrder();
        }
    }

    private void createActivity() {
        onUpdateCurrentArgs(getArguments());
        
        // Prefills the client if present and only the first appointment contact's id. A null name
        // or title is left unset.
        Activity.In in = new Activity.In();

        if (appointment.getClient() != null) {
            in.setClient(appointment.getClient());
        }

        if (appointment.getContacts() != null && !appointment.getContacts().isEmpty()) {
            Activity.ActivityContact contact = new Activity.ActivityContact();
            contact.setId(appointment.getContacts().get(0).getId());
            if (appointment.getContacts().get(0).getName() != null)
                contact.setName(appointment.getContacts().get(0).getName());
            if (appointment.getContacts().get(0).getTitle() != null)
                contact.setTitle(appointment.getContacts().get(0).getTitle());
            in.setContacts(new ArrayList<>(Collections.singletonList(contact)));
        }
        // Every create path puts a Screen (fragment class, args and client id) into the
        // "data_key_fragment" extra for MainActivity.
        Bundle args = new Bundle();
        args.putParcelable("extra_activity_in", Parcels.wrap(in));

        Intent intent = new Intent(getContext(), MainActivity.class);
        intent.putExtra("data_key_fragment", Parcels.wrap(provideScreen(CreateActivityFragment.class, args, fetchClientId())));
        startActivity(intent);
    }

    private void createAppointment() {
        // The appointment is prefilled with the client only; contacts are not carried over.
        Appointment.In in = new Appointment.In();
        if (appointment.getClient() != null) {
            in.setClient(appointment.getClient());
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_appointment_in", Parcels.wrap(in));

        Intent intent = new Intent(getContext(), MainActivity.class);
        intent.putExtra("data_key_fragment", Parcels.wrap(provideScreen(CreateAppointmentFragment.class, bundle, fetchClientId())));
        startActivity(intent);
    }

    private void createContact() {
        Contact.In in = new Contact.In();
        if (appointment.getClient() != null) {
            in.setClient(appointment.getClient());
        }
        // The contact screen is built without a client id, unlike the other create paths.
        Bundle args = CreateContactFragment.newArgs(in);

        Intent intent = new Intent(getContext(), MainActivity.class);
        intent.putExtra("data_key_fragment", Parcels.wrap(new Screen(CreateContactFragment.class, args)));
        startActivity(intent);
    }

    private void createOpportunity() {
        Bundle args = new Bundle();
        Opportunity.Out.Data opportunityOut;
        // The client-taking constructor is used when a client exists; otherwise the no-argument
        // one is used.
        if (appointment.getClient() != null) {
            opportunityOut = new Opportunity.Out.Data(appointment.getClient());
        } else {
            opportunityOut = new Opportunity.Out.Data();
        }

        // Only the first appointment contact is copied, as its id, name and title.
        if (appointment.getContacts() != null && !appointment.getContacts().isEmpty()) {
            Contact.Out.Data contactChosen = new Contact.Out.Data();
            contactChosen.setId(appointment.getContacts().get(0).getId());
            if (appointment.getContacts().get(0).getName() != null)
                contactChosen.setName(appointment.getContacts().get(0).getName());
            if (appointment.getContacts().get(0).getTitle() != null)
                contactChosen.setTitle(appointment.getContacts().get(0).getTitle());
            opportunityOut.setContact(contactChosen);
        }
        args.putParcelable("extra_opportunity", Parcels.wrap(opportunityOut));

        Intent intent = new Intent(getContext(), MainActivity.class);
        intent.putExtra("data_key_fragment", Parcels.wrap(provideScreen(CreateOpportunityFragment.class, args, fetchClientId())));
        startActivity(intent);
    }

    private void createOrder() {
        Order.Out.Data orderOut;
        if (appointment.getClient() != null) {
            orderOut = new Order.Out.Data(appointment.getClient());
        } else {
            orderOut = new Order.Out.Data();
        }

        if (appointment.getContacts() != null && !appointment.getContacts().isEmpty()) {
            Contact.Out.Data contactChosen = new Contact.Out.Data();
            contactChosen.setId(appointment.getContacts().get(0).getId());
            if (appointment.getContacts().get(0).getName() != null)
                contactChosen.setName(appointment.getContacts().get(0).getName());
            if (appointment.getContacts().get(0).getTitle() != null)
                contactChosen.setTitle(appointment.getContacts().get(0).getTitle());
            orderOut.setContact(contactChosen);
        }

        // Orders also carry the current user, built from the stored self profile's client user id
        // and name.
        orderOut.setUser(createUser());

        Bundle args = new Bundle();
        args.putParcelable("extra_order", Parcels.wrap(orderOut));

        Intent intent = new Intent(getContext(), MainActivity.class);
        intent.putExtra("data_key_fragment", Parcels.wrap(provideScreen(CreateOrderFragment.class, args, fetchClientId())));
        startActivity(intent);
    }

    private Screen provideScreen(Class<? extends BaseFragment> fragmentClass, Bundle args, int clientId) {
        return new Screen(fragmentClass, args, clientId);
    }

    private User createUser() {
        return new User(App.getInstance().getSharedPreferenceManager().getSelf().getClient().getUserId(),
                App.getInstance().getSharedPreferenceManager().getSelf().getClient().getName());
    }

    /**
     * Returns 0 when the appointment has no client.
     */
    private int fetchClientId() {
        if (appointment.getClient() != null) {
            return appointment.getClient().getId();
        }

        return 0;
    }
}
