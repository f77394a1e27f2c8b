/*
 * Loads a page of events for a company or a contact, removes unwanted entries, and gives the list
 * and the server total to the view. getEventParams supplies the filter. The request stream records
 * the total, flattens each response's data, drops entries with a null or SIGNALS type, and
 * collects the rest into one list. On error, the empty view shows only for the first page.
 */
package com.zalderen.ui.company.events;

import com.zalderen.data.model.event.EventModel;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class CompanyEventsPresenter<V extends ICompanyEventsView, I extends ICompanyEventsInteractor> extends BasePresenter<V, I> implements ICompanyEventsPresenter<V, I> {

    @Inject
    public CompanyEventsPresenter(I interactor, CompositeDisposable compositeDisposable) {
        super(interactor, compositeDisposable);
    }

    @Override
    public void fetchEventList(boolean isContacts, int entityId, int offset) {
        if (!isViewNotAttached())
            getView().showProgress();

        // A one-element array lets the lambda store the total. It holds the server's metadata
        // total, not the count left after filtering. For example, a total of 35 with 3 SIGNALS
        // entries in a page of 20 gives 17 items and a total of 35.
        final int[] total = {0};
        // The null-type filter runs before equals is called on the type, so an entry without a
        // type never reaches the SIGNALS check.
        getCompositeDisposable().add(NetworkRequest.perform(
                getInteractor().fetchEventsList(getEventParams(entityId, isContacts).to(), 20, offset)
                        .doOnNext(eventModel -> total[0] = eventModel.getMetadata().getTotal())
                        .flatMapIterable(EventModel::getData)
                        .filter(data -> data.getEntityType() != null)
                        .filter(data -> !data.getEntityType().equals(EventModel.Data.Type.SIGNALS))
                        .toList(),
                eventList -> {
                    if (isViewNotAttached())
                        return;

                    getView().hideProgress();
                    getView().onEventList(eventList, total[0]);
                    // A successful load always hides the empty view, even when filtering leaves
                    // the list empty.
                    getView().showEmptyView(false);
                },
                throwable -> {
                    if (isViewNotAttached())
                        return;

                    getView().onApiError(handleApiError(throwable, "fetchEventList()"));
                    getView().hideProgress();
                    // An error on a later page keeps the rows already shown instead of switching
                    // to the empty view.
                    getView().showEmptyView(offset == 0);
                }
        ));

    }

    /**
     * Matches the entity on "contacts.id" or "client.id", excludes entityType Client, requires
     * feed to equal null, keeps dates up to now, and sorts on date.
     */
    private BuilderFilter getEventParams(int entityId, boolean isContacts) {
        // The offset is written as literal text, so the string always ends in +00:00, whatever
        // time zone the formatter uses.
        String todaysDate = DateUtils.getDateFormat("yyyy-MM-dd'T'HH:mm:ss+00:00", AppUtils.getDefaultLocaleString())
                .format(DateUtils.getDate());

        return BuilderFilter.from()
                .put("q", Template.acv((isContacts ? "contacts.id" : "client.id"), "eq", entityId))
                .put("q", Template.acv("entityType", "ne", "Client"))
                .put("q", Template.acv("feed", "eq", null))
                .put("q", Template.acv("date", "lte", todaysDate))
                .put("sort", Template.as("date", "Z"));
    }


}
