/*
 * Lets the user attach a file to one CRM record. The file path comes from the "extra_file_path"
 * argument, the document picker or the camera, and the record is picked from grouped quick-search
 * results. Typed text passes a 300 ms debounce to the presenter's search, and each response
 * rebuilds quickSearchList, the flat list of headers, rows and show-more entries that the adapter
 * displays. Show-more requests merge further pages into tempQuickSearchData before the list is
 * rebuilt. Picking a row stores taskId and documentTaskParent and swaps the search area for a
 * summary of that record. Save hands both, with filePath, to the presenter, and onDocumentUploaded
 * reports ACTION_UPLOAD_COMPLETE to the activity.
 */
package com.zalderen.ui.upload_document;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderen.R;
import com.zalderen.data.model.BottomAction;
import com.zalderen.data.model.FileData;
import com.zalderen.data.model.QuickSearch;
import com.zalderen.data.model.QuickSearchResult;
import com.zalderen.data.model.UploadImageTask;
import com.zalderen.managers.helper.TaskDialogHelper;
import com.zalderen.ui.base.BaseActivity;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.leads.MarketHistoryView;
import com.zalderen.ui.leads.StatusBarView;
import com.zalderen.ui.tasks.BottomActionsFragment;
import com.zalderen.ui.tasks.TaskItemCallback;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.UtilsKt;
import com.zalderen.util.custom_views.NotificationAvatar;
import com.zalderen.util.rx.RxSearchObservable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Serves as the presenter's view, the adapter's click listener and the callback for the
 * bottom-sheet actions. init(), called from onViewCreated, creates the list and adapter. It must
 * run before any search result arrives and before onDestroyView, since both use those objects.
 */
public class UploadDocumentFragment extends BaseFragment implements IUploadDocumentView, QuickSearchAdapter.OnItemClickListener, TaskItemCallback {

    /**
     * Action sent to the hosting activity after a successful upload, with the extras
     * "extra_document_task_parent", "extra_file_path" and "extra_task_id" built in
     * onDocumentUploaded.
     */
    public static final String ACTION_UPLOAD_COMPLETE = "UploadDocumentFragment.action_upload_complete";
    /**
     * Views bound from fragment_upload_document. Some belong to the search area, some to the
     * chosen-file row with its buttons, and some to the record holders, of which
     * populateCorrectItem makes one visible.
     */
    @BindView(R.id.where_to_place_it_label)
    TextView whereToPlaceIt;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.rv_everything)
    RecyclerView rvEverything;
    @BindView(R.id.document_label)
    TextView documentLabel;
    @BindView(R.id.document_name)
    TextView documentName;
    @BindView(R.id.button_holder)
    LinearLayout buttonHolder;
    @BindView(R.id.btn_change)
    TextView btnChange;
    @BindView(R.id.search_info)
    TextView searchInfo;
    /**
     * The contact-prefixed status bar, history view and avatar are filled when a contact is
     * chosen. statusBarView and marketHistoryView further down are filled when a company is
     * chosen.
     */
    @BindView(R.id.search_contact_statusbarview)
    StatusBarView contactStatusBarView;
    @BindView(R.id.avatarImg)
    NotificationAvatar avatar;
    @BindView(R.id.contact_holder)
    RelativeLayout contactHolder;
    @BindView(R.id.company_label)
    TextView account;
    @BindView(R.id.selected_item_separator)
    View selectedItemSeparator;

    @BindView(R.id.search_appointment_desc)
    TextView searchAppointmentDescription;
    @BindView(R.id.search_appointment_date)
    TextView searchAppointmentDate;
    @BindView(R.id.search_appointment_infos)
    TextView searchAppointmentInfos;
    @BindView(R.id.search_order_desc)
    TextView searchOrderOpportunityDescription;
    @BindView(R.id.search_order_info)
    TextView searchOrderOpportunityInfo;
    @BindView(R.id.clientName)
    TextView contactClientName;
    @BindView(R.id.contactName)
    TextView contactName;
    @BindView(R.id.appointment_holder)
    LinearLayout appointmentHolder;
    @BindView(R.id.order_opportunity_holder)
    RelativeLayout orderOpportunityHolder;
    @BindView(R.id.company_holder)
    LinearLayout companyHolder;
    @BindView(R.id.separator)
    View separator;
    @BindView(R.id.status_bar)
    StatusBarView statusBarView;
    @BindView(R.id.marketing_history)
    MarketHistoryView marketHistoryView;
    @BindView(R.id.search_contact_markethistoryview)
    MarketHistoryView contactMarketHistoryView;

    /**
     * Injected in onCreate and attached in onViewCreated. Its composite disposable holds the
     * search subscription built in initQuickSearchObservable.
     */
    @Inject
    UploadDocumentPresenter<IUploadDocumentView, IUploadDocumentInteractor> uploadDocumentPresenter;


    /**
     * Path of the file to upload. It comes from the "extra_file_path" argument and is replaced
     * when the document picker or the camera returns a result.
     */
    private String filePath;
    /**
     * Built in initAdapter, so it is null until init has run. onSearchResultsFetched and
     * onDestroyView both assume it exists.
     */
    private QuickSearchAdapter quickSearchAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Created in init on the thread running onViewCreated. The search filter posts its delayed
     * list clearing through it.
     */
    private Handler handler;
    /**
     * Data of the latest first-page response. Fetch-more pages are appended into its lists, so
     * each rebuild starts from every row loaded so far.
     */
    private QuickSearch.Data tempQuickSearchData;
    /**
     * Flat row list shown by quickSearchAdapter. It is cleared and refilled in place by the
     * populate methods, then the adapter is notified.
     */
    private List<QuickSearchResult> quickSearchList;
    /**
     * Path recorded by takePhoto before the camera starts, so the result handler can show its file
     * name and take it as the file to upload.
     */
    private String currentPhotoPath;
    /**
     * Lower-case record type chosen in onItemClicked, such as "client" for a company. It is passed
     * to uploadFile and returned to the activity as an extra. It is null until a row is clicked.
     */
    private String documentTaskParent;
    /**
     * Id of the chosen record as reported by the adapter click. It stays 0 until a row is clicked.
     */
    private int taskId;

    /**
     * The bundle becomes the fragment arguments; onCreate reads only "extra_file_path" from it.
     */
    public static UploadDocumentFragment newInstance(Bundle bundle) {
        UploadDocumentFragment fragment = new UploadDocumentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onViewCreated uses the presenter.
        getFragmentComponent().inject(UploadDocumentFragment.this);

        // Without arguments or without the key, filePath stays null, and init then leaves the
        // document name label as the layout defines it.
        if (getArguments() != null) {
            String path = getArguments().getString("extra_file_path");
            if (getArguments().getString("extra_file_path") != null) {
                filePath = path;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hides the activity toolbar while this screen is shown; onDestroyView sends the matching
        // show action.
        TransactionUtils.sendActionToActivity("action_hide_toolbar", "UploadDocumentFragment", fragmentInteractionCallback);
        // The presenter is attached before init, so the search pipeline built there can call it.
        uploadDocumentPresenter.onAttach(this);
        init();
    }

    @Override
    public void onDestroyView() {
        TransactionUtils.sendActionToActivity("action_show_toolbar", "UploadDocumentFragment", fragmentInteractionCallback);
        // Undoes the addOnItemClickListener call made in initAdapter. It relies on init having
        // created the adapter.
        quickSearchAdapter.removeOnItemClickListener();
        super.onDestroyView();
    }

    /**
     * Both progress callbacks are empty, so presenter progress signals change nothing on this
     * screen.
     */
    @Override
    public void showProgress() {}

    @Override
    public void hideProgress() {}

    @Override
    public int getLayoutId() {
        return R.layout.fragment_upload_document;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 330 is treated as a picked document. AppUtils.fetchFilePath turns the returned
        // intent into a path, which replaces filePath even when empty, while the name label
        // changes only for a non-empty path.
        if (requestCode == 330 && resultCode == Activity.RESULT_OK) {
            String newFilePath = AppUtils.fetchFilePath(getContext(), data);
            filePath = newFilePath;
            if (!TextUtils.isEmpty(filePath)) {
                // The label shows the text after the last slash. For example,
                // "/sdcard/Download/report.pdf" gives cut 16 and "report.pdf". A path with no
                // slash gives cut -1, so substring(0) keeps the whole string.
                int cut = filePath.lastIndexOf("/");
                String result = newFilePath.substring(cut + 1);
                documentName.setText(result);
            }
        } else if (requestCode == 562 && resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(currentPhotoPath)){
            filePath = currentPhotoPath;
            int cut = currentPhotoPath.lastIndexOf("/");
            String result = currentPhotoPath.substring(cut + 1);
            documentName.setText(result);
        }
    }

    @Override
    public void onDocumentUploaded(FileData fileData) {
        // Only the uploaded file's name is logged. The extras carry this fragment's own selection
        // and filePath, not values taken from fileData.
        Timber.d("document uploaded %s", fileData.getFilename());
        Bundle extras = new Bundle();
        extras.putString("extra_document_task_parent", documentTaskParent);
        extras.putString("extra_file_path", filePath);
        extras.putInt("extra_task_id", taskId);
        // The presenter is passed along with the action, as in onCancelClick.
        TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_UPLOAD_COMPLETE, extras, uploadDocumentPresenter, fragmentInteractionCallback);
    }

    @Override
    public void onSearchResultsFetched(QuickSearch.Data quickSearchResults, boolean fetchMore, QuickSearchResult.QuickSearchResultType quickSearchResultType) {
        // Every response, first page or more, collapses the file row and moves the search label
        // up, so the results list takes the upper part of the screen.
        hideTopSection();
        if (!fetchMore) {
            // A first page replaces the stored data outright, dropping pages merged for an earlier
            // query. firstTime true gives each non-empty section a header, its rows and a
            // show-more entry. For example, 5 companies (total 12) and 3 contacts (total 3) give
            // 12 rows: header, 5 rows, show-more, header, 3 rows, show-more.
            tempQuickSearchData = quickSearchResults; // holds results for first fetch
            quickSearchList.clear();

            populateCompanies(quickSearchResults, false, null, true, quickSearchResultType);
            populateContacts(quickSearchResults, false, null, true, quickSearchResultType);
            populateAppointments(quickSearchResults, false, null, true, quickSearchResultType);
            populateOrders(quickSearchResults, false, null, true, quickSearchResultType);
            populateOpportunities(quickSearchResults, false, null, true, quickSearchResultType);
            quickSearchAdapter.notifyDataSetChanged();
        } else {
            // A fetch-more response rebuilds the whole list from tempQuickSearchData and adds the
            // new page only to the section named by quickSearchResultType. In the example above, a
            // COMPANY page of 5 with no contacts gives: header (12), 10 company rows, show-more,
            // header (3), 3 contact rows. Contacts lose their show-more entry because the new page
            // holds none.
            quickSearchList.clear();
            populateCompanies(tempQuickSearchData, true, quickSearchResults, false, quickSearchResultType);
            populateContacts(tempQuickSearchData, true, quickSearchResults, false, quickSearchResultType);
            populateAppointments(tempQuickSearchData, true, quickSearchResults, false, quickSearchResultType);
            populateOrders(tempQuickSearchData, true, quickSearchResults, false, quickSearchResultType);
            populateOpportunities(tempQuickSearchData, true, quickSearchResults, false, quickSearchResultType);
            quickSearchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClicked(int crmTaskId, QuickSearchResult quickSearchResult) {
        // Stored for every row type, before the type switch.
        taskId = crmTaskId;
        // Maps the row type to the parent name sent with the upload: COMPANY becomes "client", and
        // the others become their own lower-cased name. Any other type, such as a header, leaves
        // documentTaskParent unchanged while the screen still switches.
        switch (quickSearchResult.getQuickSearchResultType()) {
            case COMPANY:
                documentTaskParent = "Client".toLowerCase();
                break;
            case CONTACT:
                documentTaskParent = "Contact".toLowerCase();
                break;
            case APPOINTMENT:
                documentTaskParent = "Appointment".toLowerCase();
                break;
            case ORDER:
                documentTaskParent = "Order".toLowerCase();
                break;
            case OPPORTUNITY:
                documentTaskParent = "Opportunity".toLowerCase();
                break;
        }

        // Visibility is switched first; populateCorrectItem then reveals only the holder for the
        // chosen type.
        hideShowItemsWhenItemClicked();
        populateCorrectItem(quickSearchResult);
    }

    @Override
    public void onFetchMoreClicked(QuickSearchResult.QuickSearchResultType quickSearchResultType) {
        // The current query text is reused, so the extra page matches what is typed. The populate
        // methods merge extra rows only when onSearchResultsFetched later receives fetchMore true
        // with this same type.
        uploadDocumentPresenter.fetchMore(searchView.getQuery().toString(), quickSearchResultType);
    }

    private void init() {
        // The handler belongs to the looper of the thread running init, which is where the delayed
        // list clearing in the search filter runs.
        handler = new Handler();

        // Same last-slash rule as in onActivityResult: "/a/b.pdf" shows "b.pdf".
        if (!TextUtils.isEmpty(filePath)) {
            int cut = filePath.lastIndexOf("/");
            String result = filePath.substring(cut + 1);
            documentName.setText(result);
        }

        // The search pipeline is built before initAdapter. Its callbacks use quickSearchList and
        // quickSearchAdapter, which exist only once initAdapter has returned.
        initSearchView();
        initQuickSearchObservable();
        initAdapter();

        // Touching the list hides the keyboard. Returning false leaves the touch unconsumed, so
        // scrolling and row clicks still work.
        rvEverything.setOnTouchListener((view, motionEvent) -> {
            Utils.hideKeyboard(getContext(), rvEverything);
            return false;
        });
    }

    private void initSearchView() {
        // The search_plate, search_src_text, search_close_btn and search_mag_icon ids are looked
        // up inside the SearchView's own layout. The plate is made transparent, and the text, hint
        // and icons take the Background_G_100 colour.
        searchView.findViewById(R.id.search_plate).setBackgroundColor(Color.TRANSPARENT);
        ((EditText)searchView.findViewById(R.id.search_src_text)).setHintTextColor(getResources().getColor(R.color.Background_G_100));
        ((ImageView)searchView.findViewById(R.id.search_close_btn)).setColorFilter(getResources().getColor(R.color.Background_G_100));
        ((ImageView)searchView.findViewById(R.id.search_mag_icon)).setColorFilter(getResources().getColor(R.color.Background_G_100));
        ((EditText)searchView.findViewById(R.id.search_src_text)).setTextColor(getResources().getColor(R.color.Background_G_100));

        searchView.setQueryHint(getString(R.string.search));
    }

    private void initQuickSearchObservable() {
        // The subscription goes into the presenter's composite disposable and lives until that
        // container is cleared or disposed. switchMap discards the results of an older query once
        // newer text arrives, and reads the query again from searchView. An error reaching the
        // subscriber is logged and ends this subscription.
        uploadDocumentPresenter.getCompositeDisposable().add(
                RxSearchObservable.fromView(searchView)
                        .debounce(300, TimeUnit.MILLISECONDS)
                        .filter(text -> {
                            // Empty text sends no request. Instead, the list is cleared and the
                            // adapter refreshed 100 ms later through handler, so the change
                            // happens on the handler's thread rather than inside the filter.
                            if (text.isEmpty()) {
                                handler.postDelayed(() -> {
                                    quickSearchList.clear();
                                    quickSearchAdapter.notifyDataSetChanged();

                                }, 100);
                                return false;
                            } else
                                return true;
                        })
                        .switchMap(query -> uploadDocumentPresenter.fetchSearchResults(searchView.getQuery().toString()))
                        .subscribe(quickSearchResult -> {
                            // With fetchMore false the type argument is never compared, so
                            // SHOW_MORE here only fills the parameter.
                            onSearchResultsFetched(quickSearchResult, false, QuickSearchResult.QuickSearchResultType.SHOW_MORE);

                        }, throwable -> Timber.e("#initQuickSearchObservable(): %s", throwable.getMessage()))
        );
        AppUtils.handleKeyboardSearch(searchView);
    }

    private void initAdapter() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        // The same list object is passed to the adapter and later mutated in place by the populate
        // methods. The adapter is told about changes only through notifyDataSetChanged afterwards.
        quickSearchList = new ArrayList<>();
        quickSearchAdapter = new QuickSearchAdapter(getContext(), quickSearchList);
        // Row clicks come back through onItemClicked, which takes the picked record's id and
        // result.
        quickSearchAdapter.addOnItemClickListener(this);
        rvEverything.setLayoutManager(linearLayoutManager);
        rvEverything.setAdapter(quickSearchAdapter);

    }

    /**
     * Runs on every search response. It hides the file row and anchors whereToPlaceIt below
     * tv_upload_document_label. No method here removes that rule, so the label keeps this position
     * after hideShowItemsWhenChangeClicked.
     */
    private void hideTopSection() {
        documentLabel.setVisibility(View.GONE);
        documentName.setVisibility(View.GONE);
        btnChange.setVisibility(View.GONE);
        separator.setVisibility(View.GONE);

        // Editing the params object is not applied by itself; setLayoutParams hands it back to the
        // view so the new rule takes effect.
        RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams)whereToPlaceIt.getLayoutParams();
        params.addRule(RelativeLayout.BELOW, R.id.tv_upload_document_label);
        whereToPlaceIt.setLayoutParams(params);
    }

    /**
     * Shows the chosen-record state: list, search box and hints hidden, file row and buttonHolder
     * shown. The record's own holder is revealed afterwards by populateCorrectItem.
     */
    private void hideShowItemsWhenItemClicked() {
        rvEverything.setVisibility(View.GONE);
        buttonHolder.setVisibility(View.VISIBLE);
        searchInfo.setVisibility(View.GONE);
        searchView.setVisibility(View.GONE);
        whereToPlaceIt.setVisibility(View.GONE);
        documentLabel.setVisibility(View.VISIBLE);
        documentName.setVisibility(View.VISIBLE);
        btnChange.setVisibility(View.VISIBLE);
        separator.setVisibility(View.VISIBLE);
        selectedItemSeparator.setVisibility(View.VISIBLE);
    }

    /**
     * Returns to the search state, reversing hideShowItemsWhenItemClicked, and also hides all four
     * record holders so the next pick shows only its own. The list keeps its last results, and
     * taskId and documentTaskParent keep the previous pick until another row is clicked.
     */
    private void hideShowItemsWhenChangeClicked() {
        rvEverything.setVisibility(View.VISIBLE);
        buttonHolder.setVisibility(View.GONE);
        searchInfo.setVisibility(View.VISIBLE);
        searchView.setVisibility(View.VISIBLE);
        whereToPlaceIt.setVisibility(View.VISIBLE);
        documentLabel.setVisibility(View.GONE);
        documentName.setVisibility(View.GONE);
        btnChange.setVisibility(View.GONE);
        separator.setVisibility(View.GONE);
        selectedItemSeparator.setVisibility(View.GONE);

        companyHolder.setVisibility(View.GONE);
        contactHolder.setVisibility(View.GONE);
        appointmentHolder.setVisibility(View.GONE);
        orderOpportunityHolder.setVisibility(View.GONE);
    }

    /**
     * Fills the holder matching the result type. Text views are set only for non-empty values, so
     * an empty value leaves the text from an earlier pick in place.
     */
    private void populateCorrectItem(QuickSearchResult quickSearchResult) {
        // Declared outside the switch for use by the shared ORDER and OPPORTUNITY case.
        String clientName;
        switch (quickSearchResult.getQuickSearchResultType()) {
            case COMPANY:
                companyHolder.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(quickSearchResult.getName()))
                    account.setText(quickSearchResult.getName());
                // Each status bar pair passes the "has" and "had" flags resolved by
                // QuickSearchResult. The history view receives the visit, mail and form flags.
                statusBarView.bindSales(quickSearchResult.resolveHasOrder(), quickSearchResult.resolveHadOrder());
                statusBarView.bindOpportunities(quickSearchResult.resolveHasOpportunity(), quickSearchResult.resolveHadOpportunity());
                statusBarView.bindActivities(quickSearchResult.resolveHasActivity(), quickSearchResult.resolveHadActivity());
                marketHistoryView.bind(quickSearchResult.isHasVisit(), quickSearchResult.isHasMail(), quickSearchResult.isHasForm());
                break;
            case CONTACT:
                contactHolder.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(quickSearchResult.getName()))
                    contactName.setText(quickSearchResult.getName());
                // The avatar is built from the contact's email and name with size 40.
                avatar.setupGravatar(quickSearchResult.getEmail(), quickSearchResult.getName(), 40);
                contactStatusBarView.bindSales(quickSearchResult.resolveHasOrder(), quickSearchResult.resolveHadOrder());
                contactStatusBarView.bindOpportunities(quickSearchResult.resolveHasOpportunity(), quickSearchResult.resolveHadOpportunity());
                contactStatusBarView.bindActivities(quickSearchResult.resolveHasActivity(), quickSearchResult.resolveHadActivity());
                contactMarketHistoryView.bind(quickSearchResult.isHasVisit(), quickSearchResult.isHasMail(), quickSearchResult.isHasForm());

                // The client name is cleared when absent, so a previously chosen contact's company
                // does not remain.
                if (quickSearchResult.getClient() != null) {
                    contactClientName.setText(quickSearchResult.getClient().getName());
                } else {
                    contactClientName.setText("");
                }

                break;
            case APPOINTMENT:
                appointmentHolder.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(quickSearchResult.getDescription()))
                    searchAppointmentDescription.setText(quickSearchResult.getDescription());
                // Parses the end date with the "yyyy-MM-dd'T'HH:mm:ss'Z'" pattern and shows it as
                // "d MMM", the day number then the short month name. The client line is written
                // only when a client name exists.
                String newDate = DateUtils.formatDocumentStringDate("yyyy-MM-dd'T'HH:mm:ss'Z'", quickSearchResult.getEndDate(), "d MMM", "yyyy-MM-dd'T'HH:mm:ss'Z'");
                searchAppointmentDate.setText(newDate);
                if (quickSearchResult.getClient() != null && quickSearchResult.getClient().getName() != null) {
                    searchAppointmentInfos.setText(quickSearchResult.getClient().getName());
                }
                break;
            case ORDER:
            // Orders and opportunities share one holder and one info line. They differ only in the
            // parent name set by onItemClicked.
            case OPPORTUNITY:
                orderOpportunityHolder.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(quickSearchResult.getDescription()))
                    searchOrderOpportunityDescription.setText(quickSearchResult.getDescription());
                if (quickSearchResult.getClient() != null && !TextUtils.isEmpty(quickSearchResult.getClient().getName()))
                    clientName = quickSearchResult.getClient().getName();
                else
                    clientName = "";
                String stage;
                if (quickSearchResult.getStage() != null && !TextUtils.isEmpty(quickSearchResult.getStage().getName()))
                    stage = quickSearchResult.getStage().getName();
                else
                    stage = "";
                String currency;
                // Uses the record's currency through AppUtils.getCurrencyForOrder and falls back
                // to AppUtils.getCurrency() when the record has none.
                if (quickSearchResult.getCurrency() != null)
                    currency = AppUtils.getCurrencyForOrder(quickSearchResult.getCurrency());
                else
                    currency = AppUtils.getCurrency();
                // Builds the info line from the non-empty parts. For example, client "Client A",
                // value text "1200", currency "EUR" and stage "Won" give "Client A | 1200 EUR |
                // Won". Without the stage this becomes "Client A | 1200 EUR", and without the
                // client "1200 EUR | Won". When both are empty the line keeps its previous text.
                if (!clientName.isEmpty() && !stage.isEmpty())
                    searchOrderOpportunityInfo.setText(clientName.concat(" | ").concat(String.valueOf(quickSearchResult.getOrderValue()).concat(" ").concat(currency).concat(" | ").concat(stage)));
                else if (!clientName.isEmpty())
                    searchOrderOpportunityInfo.setText(clientName.concat(" | ").concat(String.valueOf(quickSearchResult.getOrderValue()).concat(" ").concat(currency)));
                else if (!stage.isEmpty())
                    searchOrderOpportunityInfo.setText(String.valueOf(quickSearchResult.getOrderValue()).concat(" ").concat(currency).concat(" | ").concat(stage));
                break;
        }
    }

    /**
     * Appends the company section to quickSearchList: a header, one row per company in
     * quickSearchResults, any extra-page rows, then a show-more entry. The whole section is
     * skipped when the base data has no client list, an empty one or no metadata, so a type
     * missing from the first page never receives later pages. The other four populate methods
     * follow the same steps for their own type.
     */
    private void populateCompanies(QuickSearch.Data quickSearchResults, boolean fetchMore, QuickSearch.Data quickSearchResultsMore, boolean firstTime, QuickSearchResult.QuickSearchResultType quickSearchResultType) {
        // companies
        if (quickSearchResults.getClient() != null &&
                quickSearchResults.getClient().getData() != null && !quickSearchResults.getClient().getData().isEmpty() &&
                quickSearchResults.getClient().getMetadata() != null) {
            // The header count is the metadata total reported with the data, not the number of
            // rows listed beneath it.
            QuickSearchResult auxQuickSearchResult = new QuickSearchResult(String.format(getString(R.string.task_header_count),
                    getString(R.string.companies_plural),
                    quickSearchResults.getClient().getMetadata().getTotal()),
                    true, QuickSearchResult.QuickSearchResultType.HEADER);
            quickSearchList.add(auxQuickSearchResult);

            // Each client becomes a COMPANY row carrying the status flags, addresses, users and
            // history flags that populateCorrectItem reads.
            for (int i = 0; i < quickSearchResults.getClient().getData().size(); i++) {
                auxQuickSearchResult = new QuickSearchResult(quickSearchResults.getClient().getData().get(i).getId(),
                        quickSearchResults.getClient().getData().get(i).getName(),
                        quickSearchResults.getClient().getData().get(i).isActive(),
                        quickSearchResults.getClient().getData().get(i).getHasActivity(),
                        quickSearchResults.getClient().getData().get(i).getHadActivity(),
                        quickSearchResults.getClient().getData().get(i).getHasOrder(),
                        quickSearchResults.getClient().getData().get(i).getHadOrder(),
                        quickSearchResults.getClient().getData().get(i).getHasOpportunity(),
                        quickSearchResults.getClient().getData().get(i).getHadOpportunity(),
                        QuickSearchResult.QuickSearchResultType.COMPANY,
                        quickSearchResults.getClient().getData().get(i).getAddresses(),
                        quickSearchResults.getClient().getData().get(i).getUsers(),
                        quickSearchResults.getClient().getData().get(i).isHasMail(),
                        quickSearchResults.getClient().getData().get(i).isHasForm(),
                        quickSearchResults.getClient().getData().get(i).isHasVisit());
                quickSearchList.add(auxQuickSearchResult);

            }

            // Extra rows are added only on the fetch-more path and only when the requested section
            // is COMPANY. On that path quickSearchResultsMore is the newly fetched page.
            if (fetchMore && quickSearchResultType.equals(QuickSearchResult.QuickSearchResultType.COMPANY)) {
                if (quickSearchResultsMore.getClient() != null &&
                        quickSearchResultsMore.getClient().getData() != null && !quickSearchResultsMore.getClient().getData().isEmpty() &&
                        quickSearchResultsMore.getClient().getMetadata() != null) {
                    for (int i = 0; i < quickSearchResultsMore.getClient().getData().size(); i++) {
                        auxQuickSearchResult = new QuickSearchResult(quickSearchResultsMore.getClient().getData().get(i).getId(),
                                quickSearchResultsMore.getClient().getData().get(i).getName(),
                                quickSearchResultsMore.getClient().getData().get(i).isActive(),
                                quickSearchResultsMore.getClient().getData().get(i).getHasActivity(),
                                quickSearchResultsMore.getClient().getData().get(i).getHadActivity(),
                                quickSearchResultsMore.getClient().getData().get(i).getHasOrder(),
                                quickSearchResultsMore.getClient().getData().get(i).getHadOrder(),
                                quickSearchResultsMore.getClient().getData().get(i).getHasOpportunity(),
                                quickSearchResultsMore.getClient().getData().get(i).getHadOpportunity(),
                                QuickSearchResult.QuickSearchResultType.COMPANY,
                                quickSearchResultsMore.getClient().getData().get(i).getAddresses(),
                                quickSearchResultsMore.getClient().getData().get(i).getUsers(),
                                quickSearchResultsMore.getClient().getData().get(i).isHasMail(),
                                quickSearchResultsMore.getClient().getData().get(i).isHasForm(),
                                quickSearchResultsMore.getClient().getData().get(i).isHasVisit());
                        quickSearchList.add(auxQuickSearchResult);
                        // Each extra item is also added to tempQuickSearchData, so the next
                        // rebuild lists it among the base rows and a further page lands after it.
                        // This runs after the base loop has finished, so that loop never sees the
                        // list grow.
                        tempQuickSearchData.getClient().getData().add(quickSearchResultsMore.getClient().getData().get(i));
                    }
                }
            }
            // A first page always ends the section with show-more. On a rebuild, the entry is kept
            // only if the new page contains companies, whichever type was requested.
            if (firstTime) {
                // The label fills show_more_task with the literal "5" and the lower-cased plural.
                // The entry carries COMPANY as the section it belongs to.
                auxQuickSearchResult = new QuickSearchResult(true,
                        String.format(getString(R.string.show_more_task),
                                String.valueOf(5),
                                getString(R.string.companies_plural).toLowerCase()),
                        QuickSearchResult.QuickSearchResultType.SHOW_MORE,
                        QuickSearchResult.QuickSearchResultType.COMPANY);
                quickSearchList.add(auxQuickSearchResult);
            } else {
                if (quickSearchResultsMore != null &&
                        quickSearchResultsMore.getClient() != null &&
                        quickSearchResultsMore.getClient().getData() != null && !quickSearchResultsMore.getClient().getData().isEmpty()) {
                    auxQuickSearchResult = new QuickSearchResult(true,
                            String.format(getString(R.string.show_more_task),
                                    String.valueOf(5),
                                    getString(R.string.companies_plural).toLowerCase()),
                            QuickSearchResult.QuickSearchResultType.SHOW_MORE,
                            QuickSearchResult.QuickSearchResultType.COMPANY);
                    quickSearchList.add(auxQuickSearchResult);
                }
            }
        }
    }

    /**
     * Same steps as populateCompanies, for contacts. Rows also carry the contact's client and
     * email, which populateCorrectItem uses for the client name and the avatar.
     */
    private void populateContacts(QuickSearch.Data quickSearchResults, boolean fetchMore, QuickSearch.Data quickSearchResultsMore, boolean firstTime, QuickSearchResult.QuickSearchResultType quickSearchResultType) {
        // contacts
        if (quickSearchResults.getContact() != null &&
                quickSearchResults.getContact().getData() != null && !quickSearchResults.getContact().getData().isEmpty() &&
                quickSearchResults.getContact().getMetadata() != null) {
            QuickSearchResult auxQuickSearchResult = new QuickSearchResult(String.format(getString(R.string.task_header_count),
                    getString(R.string.contacts_plural),
                    quickSearchResults.getContact().getMetadata().getTotal()),
                    true, QuickSearchResult.QuickSearchResultType.HEADER);
            quickSearchList.add(auxQuickSearchResult);

            for (int i = 0; i < quickSearchResults.getContact().getData().size(); i++) {
                auxQuickSearchResult = new QuickSearchResult(quickSearchResults.getContact().getData().get(i).getId(),
                        quickSearchResults.getContact().getData().get(i).getClient(),
                        quickSearchResults.getContact().getData().get(i).getName(),
                        quickSearchResults.getContact().getData().get(i).isActive(),
                        quickSearchResults.getContact().getData().get(i).getHasActivity(),
                        quickSearchResults.getContact().getData().get(i).getHadActivity(),
                        quickSearchResults.getContact().getData().get(i).getHasOrder(),
                        quickSearchResults.getContact().getData().get(i).getHadOrder(),
                        quickSearchResults.getContact().getData().get(i).getHasOpportunity(),
                        quickSearchResults.getContact().getData().get(i).getHadOpportunity(),
                        quickSearchResults.getContact().getData().get(i).isHasMail(),
                        quickSearchResults.getContact().getData().get(i).isHasForm(),
                        quickSearchResults.getContact().getData().get(i).isHasVisit(),
                        QuickSearchResult.QuickSearchResultType.CONTACT,
                        quickSearchResults.getContact().getData().get(i).getEmail(),
                        quickSearchResults.getContact().getData().get(i).getPhone(),
                        quickSearchResults.getContact().getData().get(i).getCellPhone(),
                        quickSearchResults.getContact().getData().get(i).getUserList());
                quickSearchList.add(auxQuickSearchResult);
            }

            // Extra rows are merged here only for a CONTACT fetch-more request.
            if (fetchMore && quickSearchResultType.equals(QuickSearchResult.QuickSearchResultType.CONTACT)) {
                if (quickSearchResultsMore.getContact() != null &&
                        quickSearchResultsMore.getContact().getData() != null && !quickSearchResultsMore.getContact().getData().isEmpty() &&
                        quickSearchResultsMore.getContact().getMetadata() != null) {
                    for (int i = 0; i < quickSearchResultsMore.getContact().getData().size(); i++) {
                        auxQuickSearchResult = new QuickSearchResult(quickSearchResultsMore.getContact().getData().get(i).getId(),
                                quickSearchResultsMore.getContact().getData().get(i).getClient(),
                                quickSearchResultsMore.getContact().getData().get(i).getName(),
                                quickSearchResultsMore.getContact().getData().get(i).isActive(),
                                quickSearchResultsMore.getContact().getData().get(i).getHasActivity(),
                                quickSearchResultsMore.getContact().getData().get(i).getHadActivity(),
                                quickSearchResultsMore.getContact().getData().get(i).getHasOrder(),
                                quickSearchResultsMore.getContact().getData().get(i).getHadOrder(),
                                quickSearchResultsMore.getContact().getData().get(i).getHasOpportunity(),
                                quickSearchResultsMore.getContact().getData().get(i).getHadOpportunity(),
                                quickSearchResultsMore.getContact().getData().get(i).isHasMail(),
                                quickSearchResultsMore.getContact().getData().get(i).isHasForm(),
                                quickSearchResultsMore.getContact().getData().get(i).isHasVisit(),
                                QuickSearchResult.QuickSearchResultType.CONTACT,
                                quickSearchResultsMore.getContact().getData().get(i).getEmail(),
                                quickSearchResultsMore.getContact().getData().get(i).getPhone(),
                                quickSearchResultsMore.getContact().getData().get(i).getCellPhone(),
                                quickSearchResultsMore.getContact().getData().get(i).getUserList());
                        quickSearchList.add(auxQuickSearchResult);
                        // Growing the stored contact list keeps these rows in every later rebuild.
                        tempQuickSearchData.getContact().getData().add(quickSearchResultsMore.getContact().getData().get(i));
                    }
                }
            }
            // Show-more is always added on a first page, and on a rebuild only if the new page
            // holds contacts.
            if (firstTime) {
                auxQuickSearchResult = new QuickSearchResult(true,
                        String.format(getString(R.string.show_more_task),
                                String.valueOf(5),
                                getString(R.string.contacts_plural).toLowerCase()),
                        QuickSearchResult.QuickSearchResultType.SHOW_MORE,
                        QuickSearchResult.QuickSearchResultType.CONTACT);
                quickSearchList.add(auxQuickSearchResult);
            } else {
                if (quickSearchResultsMore != null &&
                        quickSearchResultsMore.getContact() != null &&
                        quickSearchResultsMore.getContact().getData() != null && !quickSearchResultsMore.getContact().getData().isEmpty()) {
                    auxQuickSearchResult = new QuickSearchResult(true,
                            String.format(getString(R.string.show_more_task),
                                    String.valueOf(5),
                                    getString(R.string.contacts_plural).toLowerCase()),
                            QuickSearchResult.QuickSearchResultType.SHOW_MORE,
                            QuickSearchResult.QuickSearchResultType.CONTACT);
                    quickSearchList.add(auxQuickSearchResult);
                }
            }
        }
    }

    /**
     * Same steps as populateCompanies, for appointments. Rows carry description, date string,
     * client, users and activity type.
     */
    private void populateAppointments(QuickSearch.Data quickSearchResults, boolean fetchMore, QuickSearch.Data quickSearchResultsMore, boolean firstTime, QuickSearchResult.QuickSearchResultType quickSearchResultType) {
        // appointments
        if (quickSearchResults.getAppointment() != null &&
                quickSearchResults.getAppointment().getData() != null && !quickSearchResults.getAppointment().getData().isEmpty() &&
                quickSearchResults.getAppointment().getMetadata() != null) {
            QuickSearchResult auxQuickSearchResult = new QuickSearchResult(String.format(getString(R.string.task_header_count),
                    getString(R.string.appointments_plural),
                    quickSearchResults.getAppointment().getMetadata().getTotal()),
                    true, QuickSearchResult.QuickSearchResultType.HEADER);
            quickSearchList.add(auxQuickSearchResult);

            for (int i = 0; i < quickSearchResults.getAppointment().getData().size(); i++) {
                auxQuickSearchResult = new QuickSearchResult(quickSearchResults.getAppointment().getData().get(i).getId(),
                        quickSearchResults.getAppointment().getData().get(i).getDescription(),
                        quickSearchResults.getAppointment().getData().get(i).getStrDate(),
                        quickSearchResults.getAppointment().getData().get(i).getClient(),
                        quickSearchResults.getAppointment().getData().get(i).getUsers(),
                        quickSearchResults.getAppointment().getData().get(i).getActivityType(),
                        QuickSearchResult.QuickSearchResultType.APPOINTMENT);
                quickSearchList.add(auxQuickSearchResult);
            }

            // Extra rows are merged here only for an APPOINTMENT fetch-more request.
            if (fetchMore && quickSearchResultType.equals(QuickSearchResult.QuickSearchResultType.APPOINTMENT)) {
                if (quickSearchResultsMore.getAppointment() != null &&
                        quickSearchResultsMore.getAppointment().getData() != null && !quickSearchResultsMore.getAppointment().getData().isEmpty() &&
                        quickSearchResultsMore.getAppointment().getMetadata() != null) {
                    for (int i = 0; i < quickSearchResultsMore.getAppointment().getData().size(); i++) {
                        auxQuickSearchResult = new QuickSearchResult(quickSearchResultsMore.getAppointment().getData().get(i).getId(),
                                quickSearchResultsMore.getAppointment().getData().get(i).getDescription(),
                                quickSearchResultsMore.getAppointment().getData().get(i).getStrDate(),
                                quickSearchResultsMore.getAppointment().getData().get(i).getClient(),
                                quickSearchResultsMore.getAppointment().getData().get(i).getUsers(),
                                quickSearchResultsMore.getAppointment().getData().get(i).getActivityType(),
                                QuickSearchResult.QuickSearchResultType.APPOINTMENT);
                        quickSearchList.add(auxQuickSearchResult);
                        // Growing the stored appointment list keeps these rows in every later
                        // rebuild.
                        tempQuickSearchData.getAppointment().getData().add(quickSearchResultsMore.getAppointment().getData().get(i));
                    }
                }
            }
            // Show-more is always added on a first page, and on a rebuild only if the new page
            // holds appointments.
            if (firstTime) {
                auxQuickSearchResult = new QuickSearchResult(true,
                        String.format(getString(R.string.show_more_task),
                                String.valueOf(5),
                                getString(R.string.appointments_plural).toLowerCase()),
                        QuickSearchResult.QuickSearchResultType.SHOW_MORE,
                        QuickSearchResult.QuickSearchResultType.APPOINTMENT);
                quickSearchList.add(auxQuickSearchResult);
            } else {
                if (quickSearchResultsMore != null &&
                        quickSearchResultsMore.getAppointment() != null &&
                        quickSearchResultsMore.getAppointment().getData() != null && !quickSearchResultsMore.getAppointment().getData().isEmpty()) {
                    auxQuickSearchResult = new QuickSearchResult(true,
                            String.format(getString(R.string.show_more_task),
                                    String.valueOf(5),
                                    getString(R.string.appointments_plural).toLowerCase()),
                            QuickSearchResult.QuickSearchResultType.SHOW_MORE,
                            QuickSearchResult.QuickSearchResultType.APPOINTMENT);
                    quickSearchList.add(auxQuickSearchResult);
                }
            }
        }
    }

    /**
     * Same steps as populateCompanies, for orders. Rows carry the client, stage, currency and
     * order value used by the order info line.
     */
    private void populateOrders(QuickSearch.Data quickSearchResults, boolean fetchMore, QuickSearch.Data quickSearchResultsMore, boolean firstTime, QuickSearchResult.QuickSearchResultType quickSearchResultType) {
        // orders
        if (quickSearchResults.getOrder() != null &&
                quickSearchResults.getOrder().getData() != null && !quickSearchResults.getOrder().getData().isEmpty() &&
                quickSearchResults.getOrder().getMetadata() != null) {
            QuickSearchResult auxQuickSearchResult = new QuickSearchResult(String.format(getString(R.string.task_header_count),
                    getString(R.string.orders_plural),
                    quickSearchResults.getOrder().getMetadata().getTotal()),
                    true, QuickSearchResult.QuickSearchResultType.HEADER);
            quickSearchList.add(auxQuickSearchResult);

            for (int i = 0; i < quickSearchResults.getOrder().getData().size(); i++) {
                auxQuickSearchResult = new QuickSearchResult(quickSearchResults.getOrder().getData().get(i).getId(),
                        quickSearchResults.getOrder().getData().get(i).getDescription(),
                        quickSearchResults.getOrder().getData().get(i).getClient(),
                        quickSearchResults.getOrder().getData().get(i).getUser(),
                        quickSearchResults.getOrder().getData().get(i).getStage(),
                        quickSearchResults.getOrder().getData().get(i).getCurrency(),
                        quickSearchResults.getOrder().getData().get(i).getOrderValue(),
                        QuickSearchResult.QuickSearchResultType.ORDER);
                quickSearchList.add(auxQuickSearchResult);
            }

            // Extra rows are merged here only for an ORDER fetch-more request.
            if (fetchMore && quickSearchResultType.equals(QuickSearchResult.QuickSearchResultType.ORDER)) {
                if (quickSearchResultsMore.getOrder() != null &&
                        quickSearchResultsMore.getOrder().getData() != null && !quickSearchResultsMore.getOrder().getData().isEmpty() &&
                        quickSearchResultsMore.getOrder().getMetadata() != null) {
                    for (int i = 0; i < quickSearchResultsMore.getOrder().getData().size(); i++) {
                        auxQuickSearchResult = new QuickSearchResult(quickSearchResultsMore.getOrder().getData().get(i).getId(),
                                quickSearchResultsMore.getOrder().getData().get(i).getDescription(),
                                quickSearchResultsMore.getOrder().getData().get(i).getClient(),
                                quickSearchResultsMore.getOrder().getData().get(i).getUser(),
                                quickSearchResultsMore.getOrder().getData().get(i).getStage(),
                                quickSearchResultsMore.getOrder().getData().get(i).getCurrency(),
                                quickSearchResultsMore.getOrder().getData().get(i).getOrderValue(),
                                QuickSearchResult.QuickSearchResultType.ORDER);
                        quickSearchList.add(auxQuickSearchResult);
                        // Growing the stored order list keeps these rows in every later rebuild.
                        tempQuickSearchData.getOrder().getData().add(quickSearchResultsMore.getOrder().getData().get(i));
                    }
                }
            }
            // Show-more is always added on a first page, and on a rebuild only if the new page
            // holds orders.
            if (firstTime) {
                auxQuickSearchResult = new QuickSearchResult(true,
                        String.format(getString(R.string.show_more_task),
                                String.valueOf(5),
                                getString(R.string.orders_plural).toLowerCase()),
                        QuickSearchResult.QuickSearchResultType.SHOW_MORE,
                        QuickSearchResult.QuickSearchResultType.ORDER);
                quickSearchList.add(auxQuickSearchResult);
            } else {
                if (quickSearchResultsMore != null &&
                        quickSearchResultsMore.getOrder() != null &&
                        quickSearchResultsMore.getOrder().getData() != null && !quickSearchResultsMore.getOrder().getData().isEmpty()) {
                    auxQuickSearchResult = new QuickSearchResult(true,
                            String.format(getString(R.string.show_more_task),
                                    String.valueOf(5),
                                    getString(R.string.orders_plural).toLowerCase()),
                            QuickSearchResult.QuickSearchResultType.SHOW_MORE,
                            QuickSearchResult.QuickSearchResultType.ORDER);
                    quickSearchList.add(auxQuickSearchResult);
                }
            }
        }
    }

    /**
     * Same steps as populateOrders, but rows are typed OPPORTUNITY, so a click sets the parent to
     * "opportunity" while the shared order holder is shown.
     */
    private void populateOpportunities(QuickSearch.Data quickSearchResults, boolean fetchMore, QuickSearch.Data quickSearchResultsMore, boolean firstTime, QuickSearchResult.QuickSearchResultType quickSearchResultType) {
        // opportunities
        if (quickSearchResults.getOpportunity() != null &&
                quickSearchResults.getOpportunity().getData() != null && !quickSearchResults.getOpportunity().getData().isEmpty() &&
                quickSearchResults.getOpportunity().getMetadata() != null) {
            QuickSearchResult auxQuickSearchResult = new QuickSearchResult(String.format(getString(R.string.task_header_count),
                    getString(R.string.opportunities_plural),
                    quickSearchResults.getOpportunity().getMetadata().getTotal()),
                    true, QuickSearchResult.QuickSearchResultType.HEADER);
            quickSearchList.add(auxQuickSearchResult);

            for (int i = 0; i < quickSearchResults.getOpportunity().getData().size(); i++) {
                auxQuickSearchResult = new QuickSearchResult(quickSearchResults.getOpportunity().getData().get(i).getId(),
                        quickSearchResults.getOpportunity().getData().get(i).getDescription(),
                        quickSearchResults.getOpportunity().getData().get(i).getClient(),
                        quickSearchResults.getOpportunity().getData().get(i).getUser(),
                        quickSearchResults.getOpportunity().getData().get(i).getStage(),
                        quickSearchResults.getOpportunity().getData().get(i).getCurrency(),
                        quickSearchResults.getOpportunity().getData().get(i).getOrderValue(),
                        QuickSearchResult.QuickSearchResultType.OPPORTUNITY);
                quickSearchList.add(auxQuickSearchResult);
            }
            // Extra rows are merged here only for an OPPORTUNITY fetch-more request.
            if (fetchMore && quickSearchResultType.equals(QuickSearchResult.QuickSearchResultType.OPPORTUNITY)) {
                if (quickSearchResultsMore.getOpportunity() != null &&
                        quickSearchResultsMore.getOpportunity().getData() != null && !quickSearchResultsMore.getOpportunity().getData().isEmpty() &&
                        quickSearchResultsMore.getOpportunity().getMetadata() != null) {
                    for (int i = 0; i < quickSearchResultsMore.getOpportunity().getData().size(); i++) {
                        auxQuickSearchResult = new QuickSearchResult(quickSearchResultsMore.getOpportunity().getData().get(i).getId(),
                                quickSearchResultsMore.getOpportunity().getData().get(i).getDescription(),
                                quickSearchResultsMore.getOpportunity().getData().get(i).getClient(),
                                quickSearchResultsMore.getOpportunity().getData().get(i).getUser(),
                                quickSearchResultsMore.getOpportunity().getData().get(i).getStage(),
                                quickSearchResultsMore.getOpportunity().getData().get(i).getCurrency(),
                                quickSearchResultsMore.getOpportunity().getData().get(i).getOrderValue(),
                                QuickSearchResult.QuickSearchResultType.OPPORTUNITY);
                        quickSearchList.add(auxQuickSearchResult);
                        // Growing the stored opportunity list keeps these rows in every later
                        // rebuild.
                        tempQuickSearchData.getOpportunity().getData().add(quickSearchResultsMore.getOpportunity().getData().get(i));
                    }
                }
            }

            // Show-more is always added on a first page, and on a rebuild only if the new page
            // holds opportunities.
            if (firstTime) {
                auxQuickSearchResult = new QuickSearchResult(true,
                        String.format(getString(R.string.show_more_task),
                                String.valueOf(5),
                                getString(R.string.opportunities_plural).toLowerCase()),
                        QuickSearchResult.QuickSearchResultType.SHOW_MORE,
                        QuickSearchResult.QuickSearchResultType.OPPORTUNITY);
                quickSearchList.add(auxQuickSearchResult);
            } else {
                if (quickSearchResultsMore != null &&
                        quickSearchResultsMore.getOpportunity() != null &&
                        quickSearchResultsMore.getOpportunity().getData() != null && !quickSearchResultsMore.getOpportunity().getData().isEmpty()) {
                    auxQuickSearchResult = new QuickSearchResult(true,
                            String.format(getString(R.string.show_more_task),
                                    String.valueOf(5),
                                    getString(R.string.opportunities_plural).toLowerCase()),
                            QuickSearchResult.QuickSearchResultType.SHOW_MORE,
                            QuickSearchResult.QuickSearchResultType.OPPORTUNITY);
                    quickSearchList.add(auxQuickSearchResult);
                }
            }
        }
    }

    @Override
    public void onTaskItem(BottomAction taskItem) {
        // Chosen actions from the bottom sheet opened by onChangeClick arrive here; any id other
        // than the two below is ignored.
        switch (taskItem.getId()) {
            case "task_take_photo":
                takePhoto();
                break;
            case "task_browse_phone":
                // Its result is handled in onActivityResult only if it returns with request code
                // 330.
                AppUtils.browsePhone(getActivity(), getContext());
                break;
        }
    }

    private void takePhoto(){
        // The camera is started only when AppUtils.takePicture returns an intent. The photo path
        // is stored first, so the 562 branch of onActivityResult can read it.
        UploadImageTask imageTask = AppUtils.takePicture(getActivity(), getContext());
        if (imageTask.getIntent() != null){
            currentPhotoPath = imageTask.getCurrentPhotoPath();
            startActivityForResult(imageTask.getIntent(), 562);
        }
    }

    @OnClick(R.id.btn_change)
    void onChangeClick() {
        // The upload options sheet opens on Android 11 (API level R) and later, or when
        // WRITE_EXTERNAL_STORAGE is already granted. Otherwise the hosting BaseActivity is asked
        // for that permission with request code 558, and this method shows no sheet; the user must
        // tap again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || UtilsKt.isPermissionGranted(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            BottomActionsFragment fragment = BottomActionsFragment.newInstance(TaskDialogHelper.documentUploadOptions(getContext()), this);
            fragment.show(getChildFragmentManager(), fragment.getTag());
        } else {
            ((BaseActivity) getActivity()).requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 558);
        }
    }

    @OnClick(R.id.btn_cancel)
    void onCancelClick() {
        // Sends the back action and hands the presenter to
        // TransactionUtils.sendActionToActivityAndClearDisposable, as onDocumentUploaded does.
        TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", "UploadDocumentFragment", uploadDocumentPresenter, fragmentInteractionCallback);
    }

    @OnClick(R.id.btn_save)
    void onSaveClick() {
        // Before any row is picked, documentTaskParent is null and taskId 0. filePath is null if
        // no argument, pick or photo supplied one.
        uploadDocumentPresenter.uploadFile(documentTaskParent, taskId, filePath);
    }

    @OnClick(R.id.btn_change_company)
    void onChangeFromCompany() {
        // Each of the four change buttons in the record holders returns to the search state the
        // same way.
        hideShowItemsWhenChangeClicked();
    }

    @OnClick(R.id.btn_change_contact)
    void onChangeFromContact() {
        hideShowItemsWhenChangeClicked();
    }

    @OnClick(R.id.btn_change_appointment)
    void onChangeFromAppointment() {
        hideShowItemsWhenChangeClicked();
    }

    @OnClick(R.id.btn_change_other)
    void onChangeFromOrderOpportunity() {
        hideShowItemsWhenChangeClicked();
    }

    /**
     * Both participant callbacks are empty, so calls to them have no effect on this screen.
     */
    @Override
    public void onCallParticipantClick(String number) {

    }

    @Override
    public void onEmailParticipantClick(String email) {

    }
}
