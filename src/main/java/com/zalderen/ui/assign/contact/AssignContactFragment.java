/*
 * Shows the contacts of one lead so the user can pick one, with a name search and paging as the
 * list scrolls. onCreate reads the lead id and name from the arguments; onViewCreated attaches the
 * presenter, sets up the list, the listeners and the search stream, then asks for the first page.
 * Pages come back through onContacts, which either replaces or extends the shared contacts list
 * based on the response offset, and then adds or removes the endless-scroll listener depending on
 * whether all of the server's total has been loaded. Typed queries pass through a debounced stream
 * whose subscription is held in the presenter's CompositeDisposable.
 */
package com.zalderen.ui.assign.contact;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalderen.R;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.LeadModel;
import com.zalderen.data.model.Metadata;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.ui.assign.AssignCallback;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.base.FragmentToParentFragmentListener;
import com.zalderen.ui.groupmail.EndlessRecyclerOnScrollListener;
import com.zalderen.util.AppUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.rx.RxSearchObservable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.parceler.Parcels;

import timber.log.Timber;

public class AssignContactFragment extends BaseFragment implements IAssignContactView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.most_active_contacts)
    TextView mostActiveContacts;
    @BindView(R.id.contact_title)
    TextView title;

    private ContactsAdapter adapter;
    /**
     * The adapter is given this same list, so it must be changed in place and never reassigned.
     */
    private List<Contact.Out.Data> contacts;

    @Inject
    AssignContactPresenter<IAssignContactView, IAssignContactInteractor> assignContactPresenter;

    @BindView(R.id.description)
    TextView txtDescription;
    @BindView(R.id.scrollview_container)
    NestedScrollView nestedScrollView;
    @BindView(R.id.search_view)
    SearchView searchView;
    private String leadName;
    private String userName;
    /**
     * Resolved from the parent in onViewCreated and shared with the adapter and the description
     * link.
     */
    private AssignCallback callback;
    private EndlessRecyclerOnScrollListener scrollListener;
    private int leadId;
    /**
     * Tracks whether scrollListener is on the list, so it is added or removed at most once per
     * state change.
     */
    boolean hasScrollListener = false;
    /**
     * Used only to delay the reload of the unfiltered list after the query is cleared.
     */
    private Handler handler;

    @Override
    public int getLayoutId() {
        return R.layout.assign_lead_contact;
    }

    public static AssignContactFragment newInstance(LeadModel.Data leadModel) {
        AssignContactFragment fragment = new AssignContactFragment();
        Bundle bundle = new Bundle();
        // Stored under the key that extractArguments reads back.
        bundle.putParcelable("extra_lead_model", Parcels.wrap(leadModel));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before onViewCreated uses the presenter.
        getFragmentComponent().inject(this);
        contacts = new ArrayList<>();
        handler = new Handler();
        if(getArguments()!=null) {
            extractArguments(getArguments());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        assignContactPresenter.onAttach(this);

        // Must be resolved before initRecyclerView, because the adapter is built with this
        // callback.
        callback = FragmentToParentFragmentListener.getListener(AssignContactFragment.this, AssignCallback.class);

        initRecyclerView();
        handleEvents();
        initSearchObservable();

        setDescriptionTextWithLink();

        // First page: offset 0 and no search text.
        assignContactPresenter.fetchContacts(leadId);
        // onUser may run before the view exists, when title is still null, so a stored name is
        // applied here.
        if(!TextUtils.isEmpty(userName))
            onUser(userName);

        if(!TextUtils.isEmpty(leadName))
            mostActiveContacts.setText(getString(R.string.most_active_contacts_at, leadName));
    }

    /**
     * If the key is absent or the unwrapped model is null, leadId stays 0 and leadName stays null.
     */
    private void extractArguments(Bundle arguments) {
        if(arguments.containsKey("extra_lead_model")){
            LeadModel.Data extra = Parcels.unwrap(arguments.getParcelable("extra_lead_model"));
            if(extra!=null){
                leadId = extra.getClientId();
                leadName = extra.getClientName();
            }
        }
    }

    private void initRecyclerView() {
        adapter = new ContactsAdapter(getContext(), contacts, callback);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration itemDecor = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecor.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey));
        recyclerView.addItemDecoration(itemDecor);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        // Clearing the flag along with the listeners lets handleScrollListener attach the listener
        // again on a recreated view.
        recyclerView.clearOnScrollListeners();
        hasScrollListener = false;
        super.onDestroyView();
    }

    private void handleEvents() {
        scrollListener = new EndlessRecyclerOnScrollListener((LinearLayoutManager) recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int _offset) {
                // The offset passed in is ignored; the loaded count is the next offset, so with
                // 1000 contacts shown the next request starts at 1000.
                loadMore(contacts.size());
            }
        };
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Resetting on every query change lets paging start over for the new query.
                scrollListener.reset();
                scrollListener.reset();
                return false;
            }
        });

        // Returns false so the touch still scrolls after the keyboard is closed.
        nestedScrollView.setOnTouchListener((v, event) -> {
            Utils.closeKeyboard(getActivity());
            return false;
        });
    }

    /**
     * Keeps paging inside the current search when a query is present, otherwise pages the
     * unfiltered list.
     */
    private void loadMore(int currentOffset) {
        if (TextUtils.isEmpty(searchView.getQuery())) {
            assignContactPresenter.fetchContacts(leadId, currentOffset);
        } else {
            assignContactPresenter.fetchContacts(leadId, searchView.getQuery().toString(), currentOffset);
        }
    }

    private void setDescriptionTextWithLink() {
        final String startString = getString(R.string.select_contact_desc);
        final String clickableString = getString(R.string.how_assigning_works);
        final String sentence = startString + " " + clickableString;
        // The link range starts at the space and runs to the end; with a start text of 8
        // characters and a link text of 4, the sentence is 13 long and the range is 8 to 13.
        Utils.setTextWithClickableLink(txtDescription, sentence, startString.length(), startString.length() + clickableString.length() + 1, view -> callback.showAssignLeadsIntro());
    }

    /**
     * Public entry point that keeps the name so onViewCreated can apply it if the title view is
     * not bound yet.
     */
    public void onUser(String userName) {
        this.userName = userName;
        if (title != null) {
            title.setText(getString(R.string.who_should_user_contact, AppUtils.getFirstname(userName)));
        }
    }

    @Override
    public void onContacts(List<Contact.Out.Data> contacts, Metadata metadata) {
        // An empty offset or "0" marks a first page and replaces the list; any other offset
        // appends to it.
        if (TextUtils.isEmpty(metadata.getOffset()) || metadata.getOffset().equals("0")) {
            this.contacts.clear();
        }
        this.contacts.addAll(contacts);
        handleScrollListener(metadata.getTotal());
        toggleEmptyView(metadata.getTotal());
        adapter.notifyDataSetChanged();
    }

    public void onSearchedContacts(ResponseWrapper<Contact.Out.Data> dataResponseWrapper) {
        onContacts(dataResponseWrapper.getData(), dataResponseWrapper.getMetadata());
    }

    private void handleScrollListener(int total) {
        // With a total of 1500, the first page of 1000 attaches the listener, and the second page
        // brings the count to 1500 and removes it.
        if (contacts.size() >= total) {
            if (hasScrollListener) {
                recyclerView.removeOnScrollListener(scrollListener);
                hasScrollListener = false;
            }
        } else {
            if (!hasScrollListener) {
                recyclerView.addOnScrollListener(scrollListener);
                hasScrollListener = true;
            }
        }
    }

    private void toggleEmptyView(int total) {
        // Emptiness is judged by the server's total, not by the size of the local list.
        if (total <= 0) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void initSearchObservable() {
        // The subscription lives in the presenter's CompositeDisposable, not in a field of this
        // fragment.
        assignContactPresenter.getCompositeDisposable().add(RxSearchObservable.fromView(searchView)
                .debounce(300, TimeUnit.MILLISECONDS)
                .filter(query -> {
                    // A cleared query reloads the unfiltered list instead of searching
                    if (query.isEmpty()) {
                        // The reload waits another 300 ms on the main thread before fetching the
                        // first unfiltered page.
                        handler.postDelayed(() -> assignContactPresenter.fetchContacts(leadId), 300);
                        return false;
                    }
                    return true;
                })
                .switchMap(s -> {
                    // switchMap drops the result of an older query once a newer one arrives; each
                    // search starts at offset 0.
                    return assignContactPresenter.getContactsObservable(leadId, s, 0);
                })
                .subscribe(this::onSearchedContacts, e -> Timber.e("#initSearchObservable(): %s", e.getMessage())));
        AppUtils.handleKeyboardSearch(searchView);
    }
}
