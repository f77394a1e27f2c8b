/*
 * Holds two tabs under a collapsible header: files at position 0 and e-signatures at position 1,
 * both built from the same arguments bundle. The search box feeds a debounced query to the filter
 * method of both tabs. Each tab reports its item count through onCount, and the header subtitle is
 * rebuilt from the two counts. While the view exists, the activity's toolbar is hidden and the
 * status bar is adjusted; onDestroyView reverses both, unlocks the drawers and clears the
 * presenter's disposables, which drops the search subscription.
 */
package com.zalderen.ui.company.document;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.viewpager.widget.ViewPager;

import com.zalderen.R;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.event.DrawerEvent;
import com.zalderen.data.remote.api.RxTransformers;
import com.zalderen.ui.base.CollapsibleHeaderViewPagerFragment;
import com.zalderen.ui.company.document.documents.DocumentCompanyFragment;
import com.zalderen.ui.company.document.esigns.EsignCompanyFragment;
import com.zalderen.util.AppUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.custom_views.FabView;
import com.zalderen.util.rx.RxSearchObservable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

import timber.log.Timber;

public class DocumentCompanyHolderFragment extends CollapsibleHeaderViewPagerFragment implements IDocumentCompanyHolderView, IDocumentsCountListener {

    /**
     * onCount compares only against FILTER_TYPE_DOCUMENTS, so any other value is counted as
     * e-signatures.
     */
    public final static int FILTER_TYPE_DOCUMENTS = 0;
    public final static int FILTER_TYPE_ESIGNS = 1;

    /**
     * Field-injected in onCreate; its composite disposable owns the search subscription until
     * onDestroyView clears it.
     */
    @Inject
    DocumentCompanyHolderPresenter<IDocumentCompanyHolderView, IDocumentCompanyHolderInteractor> documentCompanyPresenter;

    private TextView titleLabel;
    private TextView subtitleLabel;
    private SearchView searchView;
    /**
     * Picks whose name goes in the back title: the account when true, the contact when false.
     */
    private boolean isCompany;
    private Account.Out.Data account;
    private Contact.Out.Data contact;
    /**
     * Stays null until the matching tab first reports a count, so that section is left out of the
     * subtitle.
     */
    private Integer documentsCount = null;
    private Integer esignsCount = null;
    /**
     * Created in init before initSearchView, because the search filter posts the delayed empty
     * search on it.
     */
    private Handler handler;

    public DocumentCompanyHolderFragment() {
    }

    public static DocumentCompanyHolderFragment newInstance(Bundle bundle) {
        DocumentCompanyHolderFragment fragment = new DocumentCompanyHolderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run here, before onViewCreated and onResume use the presenter.
        getFragmentComponent().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.goBackOverride(getView(), searchView, documentCompanyPresenter, fragmentInteractionCallback, "DocumentCompanyHolderFragment");
    }

    @Override
    protected void addFragments() {
        // The order of these two calls sets the tab positions that search, onActivityResult and
        // the page listener rely on: 0 for files, 1 for e-signatures.
        adapter.addFrag(DocumentCompanyFragment.newInstance(getArguments()), getString(R.string.files));
        adapter.addFrag(EsignCompanyFragment.newInstance(getArguments()), getString(R.string.esigns));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected String getCollapsibleTitle() {
        return getString(R.string.documents);
    }

    @Override
    protected String getFilterKey() {
        return null;
    }

    @Override
    protected int getHeaderLayout() {
        return R.layout.header_company_tab_list;
    }

    @Override
    protected boolean displayFilterIcon() {
        return false;
    }

    @Override
    protected boolean displayDrawerIcon() {
        return false;
    }

    @Override
    protected Integer getHeaderBackgroundColor() {
        return null;
    }

    @Override
    protected void bindHeaderViews(View view) {
        titleLabel = view.findViewById(R.id.title_label);
        subtitleLabel = view.findViewById(R.id.subtitle_label);
        searchView = view.findViewById(R.id.search_view);
    }

    @Override
    protected void extractBundle() {
        // Every key is optional: a missing company or contact leaves that field null, and
        // getBoolean returns false for a missing flag.
        if (getArguments() != null) {
            if (getArguments().getParcelable("extra_company") != null) {
                account = Parcels.unwrap(getArguments().getParcelable("extra_company"));
            }

            if (getArguments().getParcelable("extra_contact") != null) {
                contact = Parcels.unwrap(getArguments().getParcelable("extra_contact"));
            }

            isCompany = getArguments().getBoolean("extra_is_company");
        }
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onDestroyView() {
        // Undoes the toolbar and status-bar actions sent in init.
        TransactionUtils.sendActionToActivity("action_show_toolbar", "DocumentCompanyHolderFragment", fragmentInteractionCallback);
        TransactionUtils.sendActionToActivity("action_restore_status_bar", "DocumentCompanyHolderFragment", fragmentInteractionCallback);
        // Releases the drawer lock set by handleDrawerEvent.
        AppUtils.lockDrawers(false, this);
        // clear disposes the search subscription so no search reaches a destroyed view, and the
        // composite can still be used again afterwards.
        documentCompanyPresenter.getCompositeDisposable().clear();
        super.onDestroyView();
    }

    @Override
    public void onCount(int count, int filterType) {
        if (filterType == FILTER_TYPE_DOCUMENTS) {
            documentsCount = count;
        } else {
            esignsCount = count;
        }

        StringBuilder sbSubtitle = new StringBuilder();
        // With 3 files reported and no e-sign count yet, the subtitle is the files label, a middle
        // dot and 3; a later e-sign count of 1 appends " - ", the e-signs label, a middle dot and
        // 1.
        if (documentsCount != null) {
            sbSubtitle.append(getString(R.string.files).concat(" "));
            sbSubtitle.append(getString(R.string.middle_dot).concat(" "));
            sbSubtitle.append(documentsCount);
        }

        if (documentsCount != null && esignsCount != null) {
            sbSubtitle.append(" - ");
        }

        if (esignsCount != null) {
            sbSubtitle.append(getString(R.string.esigns).concat(" "));
            sbSubtitle.append(getString(R.string.middle_dot).concat(" "));
            sbSubtitle.append(esignsCount);
        }

        subtitleLabel.setText(sbSubtitle.toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these three request codes with RESULT_OK are forwarded, and only to the files tab;
        // instantiateItem returns the fragment already at position 0, or creates it through the
        // adapter if none exists.
        if ((requestCode == 330 || requestCode == 451 || requestCode == 562)
                && resultCode == Activity.RESULT_OK) {
            DocumentCompanyFragment documentCompanyFragment = (DocumentCompanyFragment) viewPager.getAdapter().instantiateItem(viewPager, 0);
            documentCompanyFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onFilterChange() {}

    public FabView getFabView() {
        return fabView;
    }

    private void init() {
        TransactionUtils.sendActionToActivity("action_hide_toolbar", "DocumentCompanyHolderFragment", fragmentInteractionCallback);
        TransactionUtils.sendActionToActivity("action_adjust_status_bar", "DocumentCompanyHolderFragment", fragmentInteractionCallback);
        // Attach the view before anything else calls the presenter.
        documentCompanyPresenter.onAttach(this);
        // Falls back to an empty title when the chosen account or contact did not arrive in the
        // arguments.
        toolbarBackTitle.setText(isCompany ? account == null ? "" : account.getName() : contact == null ? "" : contact.getName());
        titleLabel.setText(getString(R.string.documents));

        handler = new Handler(); // used to delay search callback
        initSearchView();

        // Shows the FAB on the files tab and hides it on the e-signatures tab; other positions
        // leave it as it is.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    fabView.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    fabView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initSearchView() {
        // Colour 0 is fully transparent ARGB, which removes the search plate background.
        searchView.findViewById(R.id.search_plate).setBackgroundColor(0);
        EditText editText = searchView.findViewById(R.id.search_src_text);
        editText.setHintTextColor(getResources().getColor(R.color.white));
        searchView.setQueryHint(getString(R.string.search_documents_hint));

        // Non-empty text is debounced by 300 ms, lower-cased and trimmed, so "  Invoice " becomes
        // "invoice". Empty text is dropped from the stream and instead triggers search("") 300 ms
        // later through the handler. Text made only of spaces passes the filter and is trimmed to
        // "". An error is logged, and after it the subscription receives no more text.
        documentCompanyPresenter.getCompositeDisposable().add(RxSearchObservable.fromView(searchView)
                .debounce(300, TimeUnit.MILLISECONDS)
                .filter(s -> {
                    if(s.isEmpty()) {
                        handler.postDelayed(() -> search(""), 300);
                        return false;
                    }
                    return true;
                })
                .map(s -> s.toLowerCase().trim())
                .compose(RxTransformers.applySchedulers())
                .subscribe(this::search, e -> Timber.d("initSearchView %s", e.getMessage())));

        AppUtils.handleKeyboardSearch(searchView);
    }

    /**
     * Applies the same query to both tabs, so switching tabs keeps the filter in place.
     */
    private void search(String query) {
        DocumentCompanyFragment documentsFragment = (DocumentCompanyFragment) viewPager.getAdapter().instantiateItem(viewPager, 0);
        documentsFragment.filter(query);

        EsignCompanyFragment esignsFragment = (EsignCompanyFragment) viewPager.getAdapter().instantiateItem(viewPager, 1);
        esignsFragment.filter(query);
    }

    /**
     * Every drawer event, whatever it carries, locks the drawers on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDrawerEvent(DrawerEvent drawerEvent) {
        AppUtils.lockDrawers(true, this);
    }
}
