/*
 * Loads the three kinds of event list for the view. Each fetch builds a filter map, calls the
 * interactor's eventsList and hands the page to the view's onEvents. For a non-empty page it then
 * requests social stats for all of the page's ids and hands them to onEventSocialStats. Every
 * request is added to the base presenter's composite disposable, and every callback first checks
 * that a view is still attached. Errors go to the view's onApiError through handleApiError, tagged
 * with the method name. The shorter overloads fill in offset 0 and a null query.
 */
package com.zalderen.ui.events.main.list;

import android.text.TextUtils;

import com.zalderen.data.model.event.Event;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;
import com.zalderen.ui.events.EventsConstants;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.StringUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class EventsListPresenter<V extends IEventsListView, I extends IEventsListInteractor> extends BasePresenter<V, I> implements IEventsListPresenter<V, I>, EventsConstants {

    /**
     * Page size, sent as the limit of every list request.
     */
    private static final int EVENTS_COUNT = 50;

    @Inject
    public EventsListPresenter(I interactor, CompositeDisposable compositeDisposable) {
        super(interactor, compositeDisposable);
    }

    @Override
    public void fetchEvents(int type) {
        fetchEvents(type, 0);
    }

    @Override
    public void fetchEvents(int type, int offset) {
        fetchEvents(type, offset, null);
    }

    // 0: launched, 1: drafts, 2: passed
    @Override
    public void fetchEvents(int type, int offset, String query) {
        // A type that matches none of the three constants starts no request.
        switch (type) {
            case TYPE_LAUNCHED:
                fetchLaunched(offset, query);
                break;
            case TYPE_DRAFT:
                fetchDrafts(offset, query);
                break;
            case TYPE_PASSED:
                fetchPassed(offset, query);
                break;
        }
    }

    @Override
    public void fetchLaunched(int offset) {
        fetchLaunched(offset, null);
    }

    @Override
    public void fetchDrafts(int offset) {
        fetchDrafts(offset, null);
    }

    @Override
    public void fetchPassed(int offset) {
        fetchPassed(offset, null);
    }

    @Override
    public void fetchLaunched(int offset, String query) {
        getCompositeDisposable().add(NetworkRequest.perform(
                getInteractor().eventsList(getLaunchedArgs(offset, EVENTS_COUNT, query)),
                wrapper -> {
                    // Results can arrive after onDetach. Returning here keeps them off a detached
                    // view.
                    if (isViewNotAttached()) return;
                    getView().onEvents(wrapper.getData(), wrapper.getMetadata());
                    // Stats are requested only after onEvents has filled the view's list, and not
                    // at all for an empty page, so no request is made with an empty id string.
                    if (!wrapper.getData().isEmpty()) fetchEventStats(wrapper.getData());
                },
                e -> {
                    if (isViewNotAttached()) return;
                    getView().onApiError(handleApiError(e, "fetchLaunched()"));
                }
        ));
    }

    @Override
    public void fetchDrafts(int offset, String query) {
        getCompositeDisposable().add(NetworkRequest.perform(
                getInteractor().eventsList(getDraftsArgs(offset, EVENTS_COUNT, query)),
                wrapper -> {
                    if (isViewNotAttached()) return;
                    getView().onEvents(wrapper.getData(), wrapper.getMetadata());
                    if (!wrapper.getData().isEmpty()) fetchEventStats(wrapper.getData());
                },
                e -> {
                    if (isViewNotAttached()) return;
                    getView().onApiError(handleApiError(e, "fetchDrafts()"));
                }
        ));
    }

    @Override
    public void fetchPassed(int offset, String query) {
        getCompositeDisposable().add(NetworkRequest.perform(
                getInteractor().eventsList(getPassedArgs(offset, EVENTS_COUNT, query)),
                wrapper -> {
                    if (isViewNotAttached()) return;
                    getView().onEvents(wrapper.getData(), wrapper.getMetadata());
                    if (!wrapper.getData().isEmpty()) fetchEventStats(wrapper.getData());
                },
                e -> {
                    if (isViewNotAttached()) return;
                    getView().onApiError(handleApiError(e, "fetchPassed()"));
                }
        ));
    }

    @Override
    public void fetchEventStats(List<Event> events) {
        List<String> ids = new ArrayList<>();
        for (Event event : events) {
            ids.add(String.valueOf(event.getId()));
        }

        // For events with ids 4, 9 and 12 this gives "4,9,12", one stats request for the whole
        // page.
        String idsStr = StringUtils.join(ids, ',');

        getCompositeDisposable().add(NetworkRequest.perform(
                getInteractor().eventSocialStats(idsStr),
                out -> {
                    if (isViewNotAttached()) return;
                    getView().onEventSocialStats(out.getData());
                },
                e -> {
                    if (isViewNotAttached()) return;
                    getView().onApiError(handleApiError(e, "fetchEventStats()"));
                }
        ));
    }

    public Map<String, Object> getLaunchedArgs(int offset, int limit, String query) {
        // The current date from DateUtils, formatted with a literal +00:00 suffix. It is the
        // boundary between launched and passed events.
        String date = DateUtils.getDateFormat("yyyy-MM-dd'T'HH:mm:ss+00:00", AppUtils.getDefaultLocale().getLanguage()).format(DateUtils.getDate());
        // Launched means not a draft and dated at or after now.
        BuilderFilter builder = BuilderFilter.from()
                .put("limit", limit)
                .put("offset", offset)
                .put("q", Template.acv("draft", "eq", false))
                .put("q", Template.acv("date", "gte", date))
                .put("sort", Template.as("date", "Z"));
        // A null or empty query adds no search filter.
        if (!TextUtils.isEmpty(query)) builder = appendSearchQuery(builder, query);
        return builder.to();
    }

    public Map<String, Object> getDraftsArgs(int offset, int limit, String query) {
        // Drafts are filtered only on draft = true, with no date bound, so both past and future
        // drafts appear.
        BuilderFilter builder = BuilderFilter.from()
                .put("limit", limit)
                .put("offset", offset)
                .put("q", Template.acv("draft", "eq", true))
                .put("sort", Template.as("draft", "Z"))
                .put("sort", Template.as("date", "Z"));
        if (!TextUtils.isEmpty(query)) builder = appendSearchQuery(builder, query);
        return builder.to();
    }

    public Map<String, Object> getPassedArgs(int offset, int limit, String query) {
        String date = DateUtils.getDateFormat("yyyy-MM-dd'T'HH:mm:ss+00:00", AppUtils.getDefaultLocale().getLanguage()).format(DateUtils.getDate());
        // Passed mirrors launched on the date: not a draft and dated strictly before now. An event
        // dated exactly now therefore counts as launched.
        BuilderFilter builder = BuilderFilter.from()
                .put("limit", limit)
                .put("offset", offset)
                .put("q", Template.acv("draft", "eq", false))
                .put("q", Template.acv("date", "lt", date))
                .put("sort", Template.as("draft", "Z"))
                .put("sort", Template.as("date", "Z"));
        if (!TextUtils.isEmpty(query)) builder = appendSearchQuery(builder, query);
        return builder.to();
    }

    // matches the query against either the name or the internal name
    private BuilderFilter appendSearchQuery(BuilderFilter builder, String query) {
        // Each inner array holds one condition, and the two conditions are joined under
        // Template.or. The src operator is applied to the raw query text.
        builder.put("q", Template.or(Template.q(new Object[]{
                new Object[]{Template.acv("name", "src", query)},
                new Object[]{Template.acv("internalName", "src", query)}
        })));
        return builder;
    }
}
