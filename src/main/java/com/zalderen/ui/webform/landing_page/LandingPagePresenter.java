/*
 * Fetches one page of landing pages and passes it to the attached view. fetchLandingPages builds a
 * query map of filters, a sort, the offset and a page size of 20. It sends the map through the
 * interactor and NetworkRequest.perform. The resulting disposable is added to the shared
 * CompositeDisposable. The reply handler and the error handler both end by calling hideRefresh.
 */
package com.zalderen.ui.webform.landing_page;

import com.zalderen.common.App;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;
import com.zalderen.util.Sorter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import timber.log.Timber;

public class LandingPagePresenter<V extends ILandingPageView, I extends ILandingPageInteractor>
        extends BasePresenter<V, I> implements ILandingPagePresenter<V, I> {

    @Inject
    public LandingPagePresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }

    @Override
    public void fetchLandingPages(int offset) {
        // The selected sort type is read but not applied; results are always sorted by last submit date
        int selectedSortForms = App.getInstance().getSharedPreferenceManager().getSelectedSortForms();
        // The stored preference is used as an index into FORMS_SORT, so it must lie within that
        // array's bounds or this line throws.
        Sorter.SortType sortType = Sorter.FORMS_SORT[selectedSortForms];
        // The offset given here is handed back to the view with the reply, so the view can tell a
        // first page from a later one.
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().forms(BuilderFilter.from()
                .put("includePrefs", true)
                .put("q", Template.acv("isArchived", "eq", false))
                .put("q", Template.acv("landingPageBody", "ne", null))
                .put("q", Template.acv("action.action", "ne", "EventRegistration"))
                .put("sort", Template.as("last_submit_date", "Z"))
                .put("offset", offset)
                .put("limit", 20)
                .to()
        ), response -> {
            // Replies that arrive after the view has detached are dropped.
            if (isViewNotAttached()) return;
            getView().onLandingPagesFetched(response.getData(), response.getMetadata().getTotal(), offset);
            getView().hideRefresh();
        }, error -> {
            if (isViewNotAttached()) return;
            Timber.e("#fetchLandingPages(): %s", error.getMessage());
            // The error is logged and converted by handleApiError for the view, and hideRefresh
            // still runs afterwards so the refresh indicator stops.
            getView().onApiError(handleApiError(error, "fetchLandingPages()"));
            getView().hideRefresh();
        }));
    }
}
