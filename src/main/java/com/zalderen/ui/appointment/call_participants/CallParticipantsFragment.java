/*
 * Shows the contacts passed in the arguments as a list. The adapter reports call, e-mail and row
 * taps back through OnContactClickListener. A call tap opens a bottom sheet built by
 * TaskDialogHelper, with this fragment as its TaskItemCallback, so the action picked there comes
 * back to onTaskItem. While the view exists, the host activity is asked to hide its toolbar and
 * use a white status bar, and onDestroyView asks it to undo both. contactList is filled once in
 * onCreate and handed to the adapter in onViewCreated, so onCreate must run first.
 */
package com.zalderen.ui.appointment.call_participants;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderen.R;
import com.zalderen.data.model.BottomAction;
import com.zalderen.data.model.Contact;
import com.zalderen.managers.helper.TaskDialogHelper;
import com.zalderen.ui.appointment.ContactParticipantAdapter;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.tasks.BottomActionsFragment;
import com.zalderen.ui.tasks.TaskItemCallback;
import com.zalderen.util.AppUtils;
import com.zalderen.util.TransactionUtils;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

/**
 * Full-screen list of an appointment's contacts (five or more), each with call and e-mail
 * buttons. Calling opens the sheet with the contact's phone and mobile numbers.
 */
public class CallParticipantsFragment extends BaseFragment implements ContactParticipantAdapter.OnContactClickListener, TaskItemCallback {

    @BindView(R.id.rv_participants)
    RecyclerView rvParticipants;

    /**
     * Never null after onCreate. It is empty when the arguments carry no contacts, and the adapter
     * is given this same list.
     */
    private List<Contact.Out.Data> contactList;
    /**
     * Created in onViewCreated. onDestroyView dereferences it, so it relies on onViewCreated
     * having run for the same view.
     */
    private ContactParticipantAdapter contactParticipantAdapter;

    /**
     * The bundle carries the contacts under "extra_contacts".
     */
    public static CallParticipantsFragment newInstance(Bundle bundle) {
        CallParticipantsFragment fragment = new CallParticipantsFragment();
        // If the bundle is null or lacks the contacts key, onCreate leaves contactList empty and
        // the list shows no rows.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh list on each onCreate, so a recreated fragment re-reads its arguments instead of
        // appending to old rows.
        contactList = new ArrayList<>();
        // The first check guards against missing arguments and the second against a missing key,
        // so unwrap only runs on a stored parcelable.
        if (getArguments() != null && getArguments().getParcelable("extra_contacts") != null) {
            List<Contact.Out.Data> contacts = Parcels.unwrap(getArguments().getParcelable("extra_contacts"));
            contactList.addAll(contacts);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both requests go to the host with this fragment's name as the source. onDestroyView
        // sends the matching show and reset actions.
        TransactionUtils.sendActionToActivity("action_hide_toolbar", "CallParticipantsFragment", fragmentInteractionCallback);
        TransactionUtils.sendActionToActivity("action.white_status_bar", "CallParticipantsFragment", fragmentInteractionCallback);

        // The listener is registered before the adapter is set, so taps on the first rows already
        // reach this fragment.
        contactParticipantAdapter = new ContactParticipantAdapter(getContext(), contactList);
        contactParticipantAdapter.addOnContactClickListener(this);
        rvParticipants.setLayoutManager(new LinearLayoutManager(getContext()));
        rvParticipants.setAdapter(contactParticipantAdapter);
    }

    @Override
    public void onDestroyView() {
        // Restores the toolbar and status bar changed in onViewCreated. Clearing the adapter's
        // listener stops it from calling back into a fragment whose view is gone.
        TransactionUtils.sendActionToActivity("action_show_toolbar", "CallParticipantsFragment", fragmentInteractionCallback);
        TransactionUtils.sendActionToActivity("action.reset_status_bar", "CallParticipantsFragment", fragmentInteractionCallback);
        contactParticipantAdapter.removeOnContactClickListener();
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_call_participants;
    }

    @Override
    public void onCallContactClick(Contact.Out.Data contact) {
        // The ring_contact string is used as a format pattern, with the contact's name as its only
        // argument.
        String title = String.format(getString(R.string.ring_contact), contact.getName());
        // Using the child fragment manager ties the sheet to this fragment. getTag() is still null
        // on a sheet that has not been added, so the sheet is shown without a tag.
        BottomActionsFragment bottomActionsFragment = BottomActionsFragment.newInstance(TaskDialogHelper.callSingleContact(getContext(), title, contact), this);
        bottomActionsFragment.show(getChildFragmentManager(), bottomActionsFragment.getTag());
    }

    @Override
    public void onEmailContactClick(String email) {
        AppUtils.sendMail(getActivity(), email);
    }

    /**
     * A row tap calls, like the phone button, for a contact that has a number.
     */
    @Override
    public void onContactClick(Contact.Out.Data contact) {
        // TextUtils.isEmpty treats null as empty. With no phone but a cell phone, the sheet opens.
        // With both empty, the tap does nothing.
        if (!TextUtils.isEmpty(contact.getPhone()) || !TextUtils.isEmpty(contact.getCellPhone()))
            onCallContactClick(contact);
    }

    @Override
    public void onTaskItem(BottomAction item) {
        // Each action from the sheet goes to TaskDialogHelper.onCommonTaskItem, together with this
        // fragment's context.
        TaskDialogHelper.onCommonTaskItem(getContext(), item);
    }

    @OnClick(R.id.btn_close)
    void onCloseClicked() {
        // Closing is left to the host as a back press instead of this fragment removing itself.
        TransactionUtils.sendActionToActivity("action_back_pressed", "CallParticipantsFragment", fragmentInteractionCallback);
    }
}
