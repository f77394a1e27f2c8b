/*
 * Presenter for the activities screen: it turns the view's current filter parameters into query
 * maps, runs them through the interactor with NetworkRequest.perform, and sends results or API
 * errors back to the view. fetchActivitiesReports combines open and closed per-user counts and
 * then loads the users those counts name. refresh loads a page of activities and, on success,
 * starts a second request that counts overdue open ones. Each callback returns early when no view
 * is attached, since the view may be gone by the time a response arrives.
 */
package com.zalderen.ui.activities;

import com.zalderen.data.model.Filter;
import com.zalderen.data.model.ParameterConstants;
import com.zalderen.data.model.activity.ActivitiesReport;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.filters.FilterParameters;
import com.zalderen.ui.base.BasePresenter;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ActivitiesPresenter<V extends IActivitiesView, I extends IActivitiesInteractor> extends BasePresenter<V, I> implements IActivitiesPresenter<V, I> {

    @Inject
    ActivitiesPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }

    @Override
    public void fetchActivitiesReports() {
        // The report observable issues three requests: open counts, closed counts, then users.
        // Only the finished report reaches the view, and a failure anywhere in the chain goes to
        // the error callback.
        getCompositeDisposable().add(NetworkRequest.perform(getReportsWithUsersObservable(),
                activitiesReport -> {
                    if (isViewNotAttached()) return;

                    getView().onActivitiesReport(activitiesReport);
                },
                throwable -> {
                    if (isViewNotAttached()) return;

                    getView().onApiError(handleApiError(throwable, "fetchActivitiesReport()"));
                }));
    }

    @Override
    public void refresh(int offset) {
        if (isViewNotAttached()) return;

        // startRefresh runs before the request, and both callbacks call finishRefresh, so the
        // indicator stops whether the request succeeds or fails.
        getView().startRefresh();
        // Requests one page of 20 starting at offset; with pages of 20, offset 40 asks for the
        // third page.
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().refresh(prepareActivitiesParameters(offset, 20, false)),
                receivedWrapper -> {
                    if (isViewNotAttached()) return;

                    getView().finishRefresh();
                    getView().onActivities(receivedWrapper.getData(), receivedWrapper.getMetadata());

                    // The overdue count starts only after a successful page load and gets this
                    // response's total, so the view receives both numbers in one call.
                    fetchDelayedActivitiesCount(receivedWrapper.getMetadata().getTotal());
                },
                throwable -> {
                    if (isViewNotAttached()) return;

                    getView().onApiError(handleApiError(throwable, "refresh()"));
                    getView().finishRefresh();
                }));

    }

    @Override
    public void deleteActivity(int id) {
        // No callbacks are given, so nothing about the deletion is reported to the view from here.
        NetworkRequest.perform(getInteractor().deleteActivity(id));
    }

    private Observable<ActivitiesReport> getReportsCountObservable() {
        // zip emits a report only after both the open request (first) and the closed request
        // (second) have emitted. If either fails, the combined observable fails.
        return Observable.zip(getInteractor().getActivitiesReports(getReportCountArgs(true)),
                getInteractor().getActivitiesReports(getReportCountArgs(false)),
                (openedWrapper, closedWrapper) -> new ActivitiesReport(openedWrapper.getData(), closedWrapper.getData()));
    }

    private Observable<ActivitiesReport> getReportsWithUsersObservable() {
        // The user ids come from the counts, so the users request can only start after both count
        // requests return.
        return getReportsCountObservable().flatMap(activitiesReport -> getUsersByIds(activitiesReport, activitiesReport.getUserIds()));
    }

    private Observable<ActivitiesReport> getUsersByIds(final ActivitiesReport activityReport, final List<Long> ids) {
        return getInteractor().users(prepareUsersParameters(ids))
                .map(receivedWrapper -> {
                    // Fills in the report in place and returns it, so the value emitted is the
                    // same object the zip built.
                    activityReport.setUsers(receivedWrapper.getData());
                    return activityReport;
                });
    }

    private Map<String, Object> getReportCountArgs(boolean isOpen) {
        // Reads the filters from the view with no attached check, so this must run while a view is
        // attached.
        FilterParameters params = getView().getFilterParameters();
        BuilderFilter rf = BuilderFilter.from();
        String field, queryVal, queryOp;
        // A terms aggregation on user.id, named user and ordered by count descending, returns
        // per-user counts with the busiest user first.
        JSONObject agg = new JSONObject();
        JSONObject order = new JSONObject();

        try {
            agg.put("type", "terms");
            agg.put("field", "user.id");
            agg.put("aggName", "user");
            order.put("value", "_count");
            order.put("sort", "desc");
            agg.put("order", order);

            String type = params.getParamOrNull("activity_type");
            String users = params.getParamOrNull("users");
            rf.put("aggs", agg.toString());
            rf.put("sort", Template.as("date", "Z"))
                    .put("user.id", users, false)
                    .put("activityType.id", type);

            // Open counts take activities with no closeDate and bound their date; closed counts
            // take activities that have a closeDate and bound closeDate instead.
            if (isOpen) {
                field = "date";
                rf.put("closeDate", Filter.eq("null"), false);
            } else {
                field = "closeDate";
                rf.put("closeDate", Filter.ne("null"), false);
            }

            if (params.hasParam("status")) {
                // Any status other than open maps to ne, meaning closeDate is not null.
                queryOp = params.getParam("status").equals("open") ? "eq" : "ne";
                rf.put("q", Template.acv("closeDate", queryOp, null));
            }

            if (params.hasLteDate("date")) {
                queryOp = "lte";
                queryVal = params.getLteDate("date");
                rf.put("q", Template.acv(field, queryOp, queryVal));
            }

            if (params.hasGteDate("date")) {
                queryOp = "gte";
                queryVal = params.getGteDate("date");
                rf.put("q", Template.acv(field, queryOp, queryVal));
            }

            return rf.to();
        } catch (JSONException e) {
            Timber.e("#getReportCountArgs(): %s", e.getMessage());
            // On a JSON error the caller gets null instead of a query map.
            return null;
        }
    }

    /**
     * The result is handed to the view tagged with the same userId and isOpen, so the view can
     * place it.
     */
    public void fetchUserActivities(int userId, boolean isOpen) {
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().refresh(getFilterForUserActivities(userId, isOpen)),
                activityWrapper -> {
                    if (isViewNotAttached()) return;

                    getView().onUserActivities(userId, isOpen, activityWrapper.getData());

                },
                throwable -> {
                    if (isViewNotAttached()) return;

                    getView().onApiError(handleApiError(throwable, "fetchUserActivities()"));
                }));
    }

    private Map<String, Object> getFilterForUserActivities(int userId, boolean isOpen) {
        FilterParameters params = getView().getFilterParameters();
        String field, queryVal, queryOp;
        BuilderFilter rf = BuilderFilter.from();
        // An open request matches closeDate equal to null and a closed request matches the
        // opposite; appointments are excluded and the results are sorted by date.
        rf.put("activityType.id", params.getParamOrNull("activity_type"), false)
                .put("q", Template.acv("closeDate", isOpen ? "eq" : "ne", null))
                .put("sort", Template.as("date", "Z"))
                .put("isAppointment", false)
                .put("user.id", userId);

        if (params.hasParam("status")) {
            queryOp = params.getParam("status").equals("open") ? "eq" : "ne";
            rf.put("q", Template.acv("closeDate", queryOp, null));
        }

        if (params.hasLteDate("date")) {
            queryOp = "lte";
            queryVal = params.getLteDate("date");
            // As in the report counts, the date range applies to date for open activities and to
            // closeDate for closed ones.
            field = isOpen ? "date" : "closeDate";
            rf.put("q", Template.acv(field, queryOp, queryVal));
        }

        if (params.hasGteDate("date")) {
            queryOp = "gte";
            queryVal = params.getGteDate("date");
            field = isOpen ? "date" : "closeDate";
            rf.put("q", Template.acv(field, queryOp, queryVal));
        }

        return rf.to();
    }

    private Map<String, Object> prepareActivitiesParameters(int offset, int limit, boolean isDelayed) {
        FilterParameters params = getView().getFilterParameters();
        BuilderFilter rf = BuilderFilter.from();
        String activityType = params.getParamOrNull("activity_type");
        String users = params.getParamOrNull("users");
        // Every page keeps only activities whose id is not null and that are not appointments,
        // sorted by date.
        rf.put("activityType.id", activityType, false)
                .put("q", Template.acv("id", "ne", null))
                .put("q", Template.acv("isAppointment", "eq", false))
                .put("sort", Template.as("date", "Z"))
                .put("user.id", users)
                .put("offset", offset)
                .put("limit", limit);

        if (params.hasParam("status")) {
            rf.put("q", Template.acv("closeDate", params.getParam("status").equals("open") ? "eq" : "ne", null));
        }

        if (params.hasParam("prioritized") && params.getParam("prioritized").equals("yes")) {
            // Only prioritized=yes adds a filter, which keeps activities whose priority equals 3;
            // any other value adds nothing.
            rf.put("q", Template.acv(ParameterConstants.PRIORITY, "eq", 3));
        }

        if (params.hasLteDate("date")) {
            rf.put("q", Template.acv("date", "lte", params.getLteDate("date")));
        }

        if (params.hasGteDate("date")) {
            rf.put("q", Template.acv("date", "gte", params.getGteDate("date")));
        }

        // The upper bound is midnight today in the zone of the DateTime built from
        // DateUtils.getDate(). withZone(UTC) changes only the zone, not the instant passed to the
        // formatter.
        if (isDelayed) {
            // Open activities dated before the start of today (UTC)
            rf.put("q", Template.acv("date", "lte", DateUtils.getDateFormat("yyyy-MM-dd'T'HH:mm:ss+00:00", AppUtils.getDefaultLocaleString()).format(new DateTime(DateUtils.getDate()).withTimeAtStartOfDay().withZone(DateTimeZone.UTC).toDate())));
            rf.put("q", Template.acv("closeDate", "eq", null));
        }
        return rf.to();
    }

    private Map<String, Object> prepareUsersParameters(List<Long> ids) {
        // Users must be active or ghost (either flag equal to 1) and have an id in the given list;
        // the results are sorted by name.
        return BuilderFilter.from()
                .put("q", Template.or(Template.q(
                        new Template.ACV[]{Template.acv("active", "eq", 1)},
                        new Template.ACV[]{Template.acv("ghost", "eq", 1)})))
                .put("q", Template.acv("id", "eq", ids))
                .put("sort", "name", false)
                .to();
    }

    private void fetchDelayedActivitiesCount(int total) {
        // Uses offset 0, limit 0 and the overdue filters, and reads only the metadata total. For
        // example, a page total of 57 with 12 overdue gives onActivitiesCount(57, 12).
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().refresh(prepareActivitiesParameters(0, 0, true)),
                receivedWrapper -> {
                    if (isViewNotAttached()) return;

                    getView().onActivitiesCount(total, receivedWrapper.getMetadata().getTotal());
                },
                throwable -> {
                    if (isViewNotAttached()) return;

                    getView().onApiError(handleApiError(throwable, "fetchDelayedActivitiesCount()"));
                }));
    }
}
