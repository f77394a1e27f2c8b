/*
 * Hosts a swipeable pager of visit details. Each page is a WebsiteDetailsFragment built from one
 * Visit in the inherited items list, and the shared header shows the current visit's start date
 * and a close button. The presenter is injected in onCreate. In onViewCreated the presenter is
 * attached and the activity is asked to hide its toolbar, and onDestroyView reverses both steps.
 * Each time a page comes into view, onPage rewrites the header and rebinds the close button, which
 * sends a back action to the activity.
 */
package com.zalderen.ui.website.website_details.holder;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zalderen.R;
import com.zalderen.data.model.Visit;
import com.zalderen.ui.base.SwipableDetailsFragment;
import com.zalderen.ui.website.website_details.details.WebsiteDetailsFragment;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.TransactionUtils;

import javax.inject.Inject;

import org.parceler.Parcels;

public class WebsiteDetailsHolderFragment extends SwipableDetailsFragment<Visit, WebsiteDetailsHolderPresenter> implements IWebsiteDetailsHolderView {

    /**
     * Bundle key under which createFragment stores each page's Parceler-wrapped Visit.
     */
    public static final String WEBSITE_LIST_KEY = "website_list_key";

    private TextView buttonClose;
    private TextView tvLabel;
    private TextView tvToolbarDescription;

    public WebsiteDetailsHolderFragment() {
    }

    /**
     * The given bundle becomes the fragment's arguments; this method does not read or copy it.
     */
    public static WebsiteDetailsHolderFragment newInstance(Bundle bundle) {
        WebsiteDetailsHolderFragment fragment = new WebsiteDetailsHolderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Java leaves this field null until injection in onCreate, so the view callbacks below rely on
     * onCreate having run first.
     */
    @Inject
    WebsiteDetailsHolderPresenter<IWebsiteDetailsHolderView, IWebsiteDetailsHolderInteractor> websiteDetailsHolderPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onViewCreated, which calls onAttach on this presenter.
        getFragmentComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the show-toolbar action in onDestroyView so the activity's toolbar comes
        // back when this screen's views are destroyed.
        TransactionUtils.sendActionToActivity("action_hide_toolbar", "WebsiteDetailsHolderFragment", fragmentInteractionCallback);
        websiteDetailsHolderPresenter.onAttach(this);
        // The pager background and the status bar use the same color resource, so they stay
        // matched.
        getSwipableHolder().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.marketing_color));

        setStatusBarColor(getResources().getColor(R.color.marketing_color));
    }

    @Override
    public void onDestroyView() {
        // Undoes onViewCreated: the toolbar is restored and the presenter detached before the base
        // class tears down the views.
        TransactionUtils.sendActionToActivity("action_show_toolbar", "WebsiteDetailsHolderFragment", fragmentInteractionCallback);
        websiteDetailsHolderPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    protected Fragment createFragment(int position) {
        // Each page gets a fresh bundle holding only its own visit, found by the pager position in
        // the inherited items list, so the position must be within that list.
        Bundle bundle = new Bundle();
        bundle.putParcelable(WEBSITE_LIST_KEY, Parcels.wrap(items.get(position)));
        return WebsiteDetailsFragment.newInstance(bundle);
    }

    @Override
    protected void onPage(Visit item) {
        populateItems(item);
    }

    @Override
    protected void bindHeaderViews() {
        // These ids must exist in the layout from getHeaderLayout, because findViewById returns
        // null for a missing id and the later setText or setOnClickListener call would then fail.
        buttonClose = getHeader().findViewById(R.id.btn_close);
        tvLabel = getHeader().findViewById(R.id.toolbar_label);
        tvToolbarDescription = getHeader().findViewById(R.id.toolbar_description);
    }

    private void populateItems(Visit visit) {
        // A visit with no start date shows an empty date in the header.
        if (visit.getStartDate() != null) {
            // The pattern prints the day without a leading zero (day 5 gives "5") and the month as
            // a short name in the app's default locale.
            tvToolbarDescription.setText(DateUtils.dateToString(visit.getStartDate(), "d MMM yyyy", AppUtils.getDefaultLocaleString()));
        } else {
            tvToolbarDescription.setText("");
        }
        // Runs on every page change; a view keeps only one click listener, so each call replaces
        // the previous one instead of adding another.
        setOnClickListener();
    }

    private void setOnClickListener() {
        // The presenter is passed along with the back action so the helper can act on it when the
        // activity is told to go back.
        buttonClose.setOnClickListener(view ->
                TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", "WebsiteDetailsHolderFragment", websiteDetailsHolderPresenter, fragmentInteractionCallback));
    }

    @Override
    protected void fetchItems(int[] itemIds) {

    }

    @Override
    protected int getHeaderLayout() {
        return R.layout.toolbar_website_visit_details_holder;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
