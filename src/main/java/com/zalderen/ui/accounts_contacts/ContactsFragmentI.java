/*
 * Shows a paged list of contacts that follows the shared filter and the stored search query, and
 * reloads whenever either changes. The fragment attaches itself to ContactsPresenter, which fills
 * the shared ContactsAdapter: refreshWithClear replaces the list starting at offset 0, and the
 * adapter's load-more callback appends further pages. A tapped row opens a details screen for a
 * result. An update result reloads the list, and a delete result removes the row locally. The
 * fragment also records scroll and click state so it can jump back to the tapped row when it
 * resumes.
 */
package com.zalderen.ui.accounts_contacts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.BottomAction;
import com.zalderen.data.model.Contact;
import com.zalderen.filters.RefreshFilterFragment;
import com.zalderen.managers.helper.TaskDialogHelper;
import com.zalderen.ui.contact_card.ContactDetailsFragment;
import com.zalderen.ui.details.DetailsActivity;
import com.zalderen.ui.empty_view.EmptyView;
import com.zalderen.ui.tasks.BottomActionsFragment;
import com.zalderen.ui.tasks.TaskItemCallback;
import com.zalderen.ui.widget.SimpleDividerItemDecoration;

import javax.inject.Inject;

public class ContactsFragmentI extends RefreshFilterFragment<ContactsPresenter> implements IAccountsContactsView, ContactsAdapter.OnContactClickListener, TaskItemCallback{

    public static final String ACTION_CREATE_OPPORTUNITY = "ContactsFragmentI.create_opportunity";
    public static final String ACTION_CREATE_CONTACT = "ContactsFragmentI.create_contact";
    public static final String ACTION_CREATE_ACTIVITY = "ContactsFragmentI.create_activity";
    public static final String ACTION_CREATE_APPOINTMENT = "ContactsFragmentI.create_appointment";
    public static final String ACTION_CREATE_ORDER = "ContactsFragmentI.create_order";
    /**
     * Offset passed to refreshContacts so that a refresh always starts from the first record.
     */
    public static final int DEFAULT_OFFSET = 0;

    // Request code for opening a contact's details screen
    private static final int REQUEST_CONTACT_DETAILS = 323;

    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.empty_view) EmptyView emptyView;

    @Inject ContactsPresenter<IAccountsContactsView, IContactsInteractor> contactsPresenter;

    private ContactsAdapter contactsAdapter;
    /**
     * Running total of vertical scroll deltas reported by the adapter. Only its non-zero state is
     * used, in onResume.
     */
    private int scrollY = 0;
    /**
     * Position of the last tapped row, scrolled back to in onResume.
     */
    private int scrollItem = 0;
    private BottomActionsFragment taskFragment;

    public static ContactsFragmentI newInstance() {
        Bundle args = new Bundle();
        ContactsFragmentI fragment = new ContactsFragmentI();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getFilterKey() {
        return "companies_contacts";
    }

    @Override
    public void onFilterChange() {
        refreshWithClear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These four keys go on the base class's ignore list. ContactsPresenter.getParams does not
        // read any of them either.
        addFilterIgnoreKey("has_activity");
        addFilterIgnoreKey("has_appointment");
        addFilterIgnoreKey("has_order");
        addFilterIgnoreKey("has_opportunity");
        // Injection must happen here, before onViewCreated uses contactsPresenter.
        getFragmentComponent().inject(this);
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected int getRefreshContent() {
        return R.layout.fragment_contacts;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attach comes before refreshWithClear because every presenter callback returns early when
        // no view is attached, and getParams reads this view's filter parameters.
        contactsPresenter.onAttach(this);
        enableRefresh(true);

        // The anonymous subclass sums scroll deltas into scrollY and forwards load-more offsets to
        // loadMore, which appends a page rather than replacing the list.
        contactsAdapter = new ContactsAdapter(getContext(), recyclerView) {
            @Override
            public void onScrolled(int dx, int dy) {
                ContactsFragmentI.this.scrollY += dy;
            }

            @Override
            public void onLoadMore(int offset) {
                ContactsFragmentI.this.loadMore(offset);
            }
        };
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        recyclerView.setAdapter(contactsAdapter);

        // Opens DetailsActivity hosting ContactDetailsFragment for the tapped contact. It stores
        // the position for onResume, and the result comes back through onActivityResult with
        // REQUEST_CONTACT_DETAILS.
        contactsAdapter.setOnItemClickListener((itemView, position) -> {
            Intent intent = new Intent(getActivity(), DetailsActivity.class);
            intent.putExtra("fragment_name", ContactDetailsFragment.class.getName());
            intent.putExtra("fragment_args", ContactDetailsFragment.newArgs(contactsAdapter.getItemAt(position), false));
            scrollItem = position;
            startActivityForResult(intent, REQUEST_CONTACT_DETAILS);
        });

        // The first load runs only after the adapter exists, since the presenter writes straight
        // into contactsAdapter.
        refreshWithClear();

        contactsAdapter.addOnContactClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a one-second delay it scrolls back to scrollItem, but only if the user has
        // scrolled at all. For example, after scrolling 300 px and tapping row 12, returning
        // scrolls to row 12. With scrollY still 0 it does nothing.
        new Handler().postDelayed(() -> {
            if(scrollY != 0) {
                recyclerView.scrollToPosition(scrollItem);
            }
        }, 1000);
    }

    @Override
    public void onDestroyView() {
        // Detaching first makes any pending presenter callbacks see no view and return early.
        contactsPresenter.onDetach();
        contactsAdapter.removeOnContactClickListener();
        super.onDestroyView();
    }

    @Override
    public void emptyList(Boolean bol){
        if(bol){
            recyclerView.setVisibility(View.GONE);

            // The secondary text is shown only while a search query is stored. INVISIBLE keeps its
            // layout space, unlike GONE.
            if(!TextUtils.isEmpty(App.getInstance().getSharedPreferenceManager().getCompaniesContactsSearchQuery())){
                emptyView.getTxtSecondary().setVisibility(View.VISIBLE);
            }else{
                emptyView.getTxtSecondary().setVisibility(View.INVISIBLE);
            }
            emptyView.setVisibility(View.VISIBLE);


        }else{
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onRefreshListener() {
        refreshWithClear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Reacts only to the details screen finishing with RESULT_OK and a non-null data intent.
        if(requestCode == REQUEST_CONTACT_DETAILS && resultCode == Activity.RESULT_OK && intent != null){
            boolean isContactUpdated = intent.getBooleanExtra("extra_is_contact_updated", false);
            boolean isContactDeleted = intent.getBooleanExtra("extra_is_contact_deleted", false);
            // Both flags may be set. An update triggers a full reload from offset 0, and a delete
            // removes the row from the adapter by id without a network call.
            if(isContactUpdated){
                refreshWithClear();
            }
            if(isContactDeleted){
                int contactId = intent.getIntExtra("extra_contact_id", 0);
                if(contactId != -1) {
                    contactsAdapter.delete(contactId);
                }
            }

        }
    }

    @Override
    public void onCallContactClick(Contact.Out.Data contact) {
        // Fills the contact's name into the ring_contact string and shows a bottom sheet of call
        // actions. The chosen action returns through onTaskItem, because this fragment is passed
        // as the callback.
        String message = String.format(getString(R.string.ring_contact), contact.getName());
        taskFragment = BottomActionsFragment.newInstance(TaskDialogHelper.callContact(getContext(), message, contact, false), this);
        taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
    }

    @Override
    public void onTaskItem(BottomAction action) {
        TaskDialogHelper.onCommonTaskItem(getContext(), action);
    }

    /**
     * Called on first load, pull-to-refresh and filter change. refreshContacts replaces the
     * adapter contents, while loadMore appends to them.
     */
    public void refreshWithClear(){
        contactsPresenter.refreshContacts(DEFAULT_OFFSET, contactsAdapter);
    }

    private void loadMore(int offset) {
        contactsPresenter.loadContacts(offset, contactsAdapter);
    }
}
