/*
 * Turns tab count requests into eventsList calls and hands the total from the response metadata to
 * the view. Each fetch builds a filter map with offset 0 and limit 0, and only metadata.total is
 * read. Launched means non-draft events dated from now on, drafts means draft events, and passed
 * means non-draft events dated before now. A non-empty search adds a clause matching name or
 * internalName. Each subscription goes into the shared CompositeDisposable, and its callbacks do
 * nothing once the view is detached.
 */
package com.zalderen.ui.events.main.holder;

import android.text.TextUtils;

import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;
import com.zalderen.ui.events.EventsConstants;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

import javax.inject.Inject;

public class EventListsHolderPresenter<V extends IEventListsHolderView, I extends IEventListsHolderInteractor>
        extends BasePresenter<V, I> implements IEventListsHolderPresenter<V, I>, EventsConstants {

    @Inject
    public EventListsHolderPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }

    @Override
    public void fetchLaunchedCount() {
        // A null query fails the TextUtils.isEmpty check in the args builder, so no search clause
        // is added.
        fetchLaunchedCount(null);
    }

    @Override
    public void fetchDraftsCount() {
        fetchDraftsCount(null);
    }

    @Override
    public void fetchPassedCount() {
        fetchPassedCount(null);
    }

    @Override
    public void fetchLaunchedCount(String searchQuery) {
        // The request is kept in the base presenter's CompositeDisposable together with the other
        // fetches.
        getCompositeDisposable().add(
            NetworkRequest.perform(getInteractor().eventsList( getLaunchedArgs(0, 0, searchQuery) ),
                    response -> {
                        // The response can arrive after onDetach, so it is dropped when no view is
                        // attached.
                        if(isViewNotAttached()) return;

                        // Only the total is used, so the request asks for limit 0 and no rows are
                        // needed.
                        getView().onLaunchedCount(response.getMetadata().getTotal());
                    },
                    error -> {
                        if(isViewNotAttached()) return;

                        getView().onApiError(handleApiError(error, "fetchLaunchedCount()"));
                    }
            )
        );
    }

    @Override
    public void fetchDraftsCount(String searchQuery) {
        getCompositeDisposable().add(
            NetworkRequest.perform(getInteractor().eventsList( getDraftsArgs(0, 0, searchQuery) ),
                    response -> {
                        if(isViewNotAttached()) return;

                        getView().onDraftsCount(response.getMetadata().getTotal());
                    },
                    error -> {
                        if(isViewNotAttached()) return;

                        getView().onApiError(handleApiError(error, "fetchDraftsCount()"));
                    }
            )
        );
    }

    @Override
    public void fetchPassedCount(String searchQuery) {
        getCompositeDisposable().add(
            NetworkRequest.perform(getInteractor().eventsList( getPassedArgs(0, 0, searchQuery) ),
                    response -> {
                        if(isViewNotAttached()) return;

                        getView().onPassedCount(response.getMetadata().getTotal());
                    },
                    error -> {
                        if(isViewNotAttached()) return;

                        getView().onApiError(handleApiError(error, "fetchPassedCount()"));
                    }
            )
        );
    }

    public Map<String, Object> getLaunchedArgs(int offset, int limit, String searchQuery) {
        // "today" is taken separately in getLaunchedArgs and getPassedArgs, so the gte boundary
        // and the lt boundary can differ by the time between the two calls.
        String today = DateUtils.getDateFormat("yyyy-MM-dd'T'HH:mm:ss+00:00", AppUtils.getDefaultLocale().getLanguage()).format( DateUtils.getDate() );

        BuilderFilter builder = BuilderFilter.from()
                .put("limit", limit)
                .put("offset", offset)
                .put("q", Template.acv("draft", "eq", false))
                .put("q", Template.acv("date", "gte", today))
                .put("sort", Template.as("date", "Z"));

        // A null or empty query leaves the filter unsearched.
        if(!TextUtils.isEmpty(searchQuery))
            appendSearchQuery(builder, searchQuery);

        return builder.to();
    }

    public Map<String, Object> getDraftsArgs(int offset, int limit, String searchQuery) {
        BuilderFilter builder = BuilderFilter.from()
                .put("limit", limit)
                .put("offset", offset)
                .put("q", Template.acv("draft", "eq", true))
                .put("sort", Template.as("draft", "Z"))
                .put("sort", Template.as("date", "Z"));

        // Unlike the launched and passed filters, drafts has no date condition, so drafts of any
        // date are counted.
        if(!TextUtils.isEmpty(searchQuery))
            appendSearchQuery(builder, searchQuery);

        return builder.to();
    }

    public Map<String, Object> getPassedArgs(int offset, int limit, String searchQuery) {
        String today = DateUtils.getDateFormat("yyyy-MM-dd'T'HH:mm:ss+00:00", AppUtils.getDefaultLocale().getLanguage()).format( DateUtils.getDate() );

        BuilderFilter builder = BuilderFilter.from()
                .put("limit", limit)
                .put("offset", offset)
                .put("q", Template.acv("draft", "eq", false))
                .put("q", Template.acv("date", "lt", today))
                .put("sort", Template.as("draft", "Z"))
                .put("sort", Template.as("date", "Z"));

        if(!TextUtils.isEmpty(searchQuery))
            appendSearchQuery(builder, searchQuery);

        return builder.to();
    }

    private BuilderFilter appendSearchQuery(BuilderFilter builder, String searchQuery) {
        // One search text is matched with "src" against both name and internalName, joined by OR,
        // so an event matches if either field does.
        builder.put("q", Template.or(Template.q(
                new Object[] { Template.acv("name", "src", searchQuery)},
                new Object[] { Template.acv("internalName", "src", searchQuery)}
        )));
        return builder;
    }
}
