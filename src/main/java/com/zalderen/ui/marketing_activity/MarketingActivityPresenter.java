/*
 * Drives a marketing activity dashboard. Each public method turns a period code into a date window
 * and builds a query map with BuilderFilter and Template. It runs that query through the
 * interactor with NetworkRequest.perform and hands the resulting counts, trends or ranked lists to
 * the view. Most result handlers first drop the response when no view is attached, and most error
 * handlers hide progress and pass the error through handleApiError to onApiError. Several methods
 * start a second request inside the first one's success handler: to retry over a wider window, to
 * compare with an earlier window, or to fetch a second list that is shown alongside the first. The
 * only mutable field, totalEmails, is written by fetchGroupMailKpi just before it calls
 * fetchMailRates, which divides by it; the nested SortedFixedIntArrayList ranks counts with their
 * labels so the top entries can be read from its end.
 */
package com.zalderen.ui.marketing_activity;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.FormData;
import com.zalderen.data.model.MostItem;
import com.zalderen.data.model.OnlineAdsModel;
import com.zalderen.data.model.OnlineAdsReport;
import com.zalderen.data.model.OnlineAdsSite;
import com.zalderen.data.model.RejectCompanyModel;
import com.zalderen.data.model.ResetClientScoreModel;
import com.zalderen.data.model.WebsitePage;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.model.filter.website.Buckets;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;
import com.zalderen.util.AppUtils;
import com.zalderen.util.Utils;

import io.reactivex.disposables.CompositeDisposable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Interval;

import timber.log.Timber;

/**
 * Generic over the view and interactor interfaces, so getView() and getInteractor() return those
 * types and the presenter can be used with any implementations of them.
 */
public class MarketingActivityPresenter<V extends IMarketingActivityView, I extends IMarketingActivityInteractor>
        extends BasePresenter<V, I> implements IMarketingActivityPresenter<V, I> {

    /**
     * Period codes taken by the fetch methods. Each switch matches LAST_MONTH, LAST_YEAR and
     * LAST_WEEK explicitly, while PERIOD_LAST_DAY and any other int fall to the default branch,
     * which covers one day back from now.
     */
    public static final int PERIOD_LAST_WEEK = 0;
    public static final int PERIOD_LAST_MONTH = 1;
    public static final int PERIOD_LAST_YEAR = 2;
    public static final int PERIOD_LAST_DAY = 3;
    
    /**
     * Number of sent group mails for the current period. fetchGroupMailKpi stores it, and
     * fetchMailRates uses it as its divisor. It starts at -1, and the rate handlers only divide
     * when it is above zero, so a rate request answered before any count has arrived, or after a
     * count of zero, reports 0.
     */
    private int totalEmails = -1;

    /**
     * Injected constructor. It passes both dependencies to BasePresenter, and the methods below
     * reach them through getInteractor() and getCompositeDisposable().
     */
    @Inject
    public MarketingActivityPresenter(I interactor, CompositeDisposable compositeDisposable) {
        super(interactor, compositeDisposable);
    }

    /**
     * Loads unassigned leads with scoreTotal of at least 1 from the last 7 days, sorted on
     * scoreTotal with the "Z" direction. If that window yields no leads, the same query is
     * repeated over the last 31 days, and whatever it returns, even an empty list, goes to
     * onUnassignedLeads. assignLead and emptyScore call this again after they succeed, so the
     * shown list reflects their change.
     */
    @Override
    public void fetchUnassignedLeads() {
        // Both windows end at now. The 31-day one is built up front so the nested success handler
        // can capture it as an effectively final local.
        Interval interval = new Interval(DateTime.now().minusDays(7), DateTime.now());
        Interval fallbackInterval = new Interval(DateTime.now().minusDays(31), DateTime.now());

        DateTime start = interval.getStart();
        // DateTime.toString() gives an ISO-8601 timestamp, so element 0 of the split on "T" is
        // only the calendar date and the time of day is not sent in the filter.
        String[] sStart = start.toString().split("T");
        DateTime end = interval.getEnd();
        String[] sEnd = end.toString().split("T");

        // One "q" entry is put per condition: a score of at least 1, assignedSalesperson equal to
        // "none", and a date on or between the two window bounds.
        Map<String, Object> mapLeads = BuilderFilter.from()
                .put("q", Template.acv("scoreTotal", "gte", 1))
                .put("q", Template.acv("assignedSalesperson", "eq", "none"))
                .put("q", Template.acv("date", "gte", sStart[0]))
                .put("q", Template.acv("date", "lte", sEnd[0]))
                .put("sort", Template.as("scoreTotal", "Z")).to();

        // Added to the composite disposable so this request can be disposed together with the
        // presenter's other work.
        getCompositeDisposable().add(
                NetworkRequest.perform(
                        getInteractor().leads(true, mapLeads, 50, 0),
                        leadModelResponseWrapper -> {
                            // The view may have been detached while the request was running; in
                            // that case the response is dropped and no view method is called.
                            if (isViewNotAttached())
                                return;
                            // A non-empty result is shown directly. An empty one is not shown but
                            // triggers the wider 31-day query instead.
                            if (leadModelResponseWrapper.getData().size() > 0) {
                                getView().onUnassignedLeads(leadModelResponseWrapper);
                            } else {
                                DateTime start1 = fallbackInterval.getStart();
                                String[] sStart1 = start1.toString().split("T");
                                DateTime end1 = fallbackInterval.getEnd();
                                String[] sEnd1 = end1.toString().split("T");

                                Map<String, Object> mapLeads1 = BuilderFilter.from()
                                        .put("q", Template.acv("scoreTotal", "gte", 1))
                                        .put("q", Template.acv("assignedSalesperson", "eq", "none"))
                                        .put("q", Template.acv("date", "gte", sStart1[0]))
                                        .put("q", Template.acv("date", "lte", sEnd1[0]))
                                        .put("sort", Template.as("scoreTotal", "Z")).to();

                                // Fallback query with identical conditions and sort; only the two
                                // date bounds come from the 31-day window.
                                NetworkRequest.perform(
                                        getInteractor().leads(true, mapLeads1, 50, 0),
                                        leadModelResponseWrapper1 -> {
                                            if (isViewNotAttached())
                                                return;
                                            getView().onUnassignedLeads(leadModelResponseWrapper1);
                                        }, throwable -> {
                                            if (isViewNotAttached())
                                                return;
                                            // Progress is hidden first, then the error converted
                                            // by handleApiError, tagged with the method name, goes
                                            // to onApiError.
                                            getView().hideProgress();
                                            getView().onApiError(handleApiError(throwable, "fetchUnassignedLeads()"));
                                        });
                            }

                        }, throwable -> {
                            if (isViewNotAttached())
                                return;
                            // A failure of the first query is logged and reported to the view.
                            Timber.e("#fetchUnassignedLeads(): %s", throwable.getMessage());
                            getView().hideProgress();
                            getView().onApiError(handleApiError(throwable, "fetchUnassignedLeads()"));
                        }));
    }

    /**
     * Fetches users with active equal to 1, sorted on name with the "A" direction.
     */
    @Override
    public void fetchUsers() {
        Map<String, Object> mapUsers = BuilderFilter.from()
                .put("q", Template.acv("active", "eq", 1))
                .put("sort", Template.as("name", "A")).to();

        getCompositeDisposable().add(
                NetworkRequest.perform(
                        getInteractor().users(mapUsers),
                        responseWrapper -> {
                            if (isViewNotAttached())
                                return;
                            // The returned data passes through filterApiKeysFromUsers, and only
                            // the list it returns reaches onUsers.
                            List userList = filterApiKeysFromUsers(responseWrapper.getData());
                            getView().onUsers(userList);
                        }, throwable -> {
                            if (isViewNotAttached())
                                return;
                            getView().hideProgress();
                            getView().onApiError(handleApiError(throwable, "fetchUsers()"));
                        }));
    }

    /**
     * Assigns the lead of clientId to userId. On success the unassigned-leads list is reloaded. On
     * failure only onApiError is called; progress is not hidden here.
     */
    @Override
    public void assignLead(int userId, int clientId) {
        // The "from" text is the localized R.string.from, a space, and the name of getSelf() from
        // the shared preference manager. It is read on the calling thread when the request is
        // built.
        String from = App.getInstance().getApplicationContext().getString(R.string.from) + " " + App.getInstance().getSharedPreferenceManager().getSelf().getName();
        getCompositeDisposable().add(
                NetworkRequest.perform(getInteractor().assignLead(clientId, new AssignModel.In(userId, from)),
                out -> {
                    if (isViewNotAttached())
                        return;
                    fetchUnassignedLeads();
                }, throwable -> {
                    if (isViewNotAttached())
                        return;
                    getView().onApiError(handleApiError(throwable, "assignLead()"));
                }));
    }

    /**
     * Resets the score of clientId. The request model receives clientId, the user id of
     * getSelf()'s client from shared preferences, and false.
     */
    @Override
    public void emptyScore(int clientId) {
        getCompositeDisposable().add(
                NetworkRequest.perform(getInteractor().resetClientScore(new ResetClientScoreModel.RequestModel(
                        clientId, App.getInstance().getSharedPreferenceManager().getSelf().getClient().getUserId(), false)),
                responseWrapper -> {
                    if (isViewNotAttached())
                        return;
                    // Reloading reapplies the scoreTotal >= 1 filter, so a lead whose score drops
                    // below 1 after the reset no longer appears.
                    fetchUnassignedLeads();
                }, throwable -> {
                    if (isViewNotAttached())
                        return;
                    getView().hideProgress();
                    getView().onApiError(handleApiError(throwable, "emptyScore()"));
                }));
    }

    /**
     * Sends a reject request for the company given by id, name and dunsNo. Only the request is
     * passed to NetworkRequest.perform, with no success or error handler, so this method produces
     * no view callback.
     */
    public void addToRejectList(int id, String name, String dunsNo) {
        getCompositeDisposable().add(
                NetworkRequest.perform(getInteractor().rejectCompany(
                new RejectCompanyModel.RequestModel(id, name, dunsNo))));
    }

    /**
     * Shows progress, then starts two independent requests over the same window: form submissions
     * by regDate, and visits by startDate. They run in parallel and report through
     * onKPIOverviewForms and onKPIOverviewVisits in whichever order they finish. Each uses only
     * the metadata total of its response.
     */
    @Override
    public void fetchKPI(int period) {
        // Without an attached view there is nothing to show progress on, so no request is started.
        if (isViewNotAttached())
            return;
        getView().showProgress();

        Interval interval;
        // Example: PERIOD_LAST_WEEK spans one week before now up to now. PERIOD_LAST_DAY, like any
        // unknown code, takes the default branch and spans one day.
        switch (period) {
            case PERIOD_LAST_MONTH:
                interval = new Interval(DateTime.now().minusMonths(1), DateTime.now());
                break;
            case PERIOD_LAST_YEAR:
                interval = new Interval(DateTime.now().minusYears(1), DateTime.now());
                break;
            case PERIOD_LAST_WEEK:
                interval = new Interval(DateTime.now().minusWeeks(1), DateTime.now());
                break;
            default:
                interval = new Interval(DateTime.now().minusDays(1), DateTime.now());
                break;

        }

        DateTime start = interval.getStart();
        String[] sStart = start.toString().split("T");
        DateTime end = interval.getEnd();
        String[] sEnd = end.toString().split("T");

        // Form submissions are filtered only by regDate within the window.
        Map<String, Object> queryMap = BuilderFilter.from()
                .put("q", Template.acv("regDate", "gte", sStart[0]))
                .put("q", Template.acv("regDate", "lte", sEnd[0]))
                .to();

        getCompositeDisposable().add(NetworkRequest.perform(
                getInteractor().formSubmit(queryMap),
                responseWrapper -> {
                    if (isViewNotAttached())
                        return;
                    getView().onKPIOverviewForms(responseWrapper.getMetadata().getTotal());
                }, throwable -> {
                    if (isViewNotAttached())
                        return;
                    getView().hideProgress();
                    getView().onApiError(handleApiError(throwable, "fetchKpi()"));
                }));

        // Visits counted here must have a client set (client ne null) and a score of at least 1.
        // fetchVisitsKpi, fetchFirstVisitsKpi and fetchMostVisitsSources use the same pair of
        // conditions.
        Map<String, Object> queryMapVisits = BuilderFilter.from()
                .put("q", Template.acv("startDate", "gte", sStart[0]))
                .put("q", Template.acv("startDate", "lte", sEnd[0]))
                .put("q", Template.acv("client", "ne", null))
                .put("q", Template.acv("score", "gte", 1))
                .to();

        getCompositeDisposable().add(NetworkRequest.perform(
                getInteractor().visitsNumberGeneric(queryMapVisits),
                responseWrapper -> {
                    if (isViewNotAttached())
                        return;
                    getView().onKPIOverviewVisits(responseWrapper.getMetadata().getTotal());
                }, throwable -> {
                    if (isViewNotAttached())
                        return;
                    getView().hideProgress();
                    getView().onApiError(handleApiError(throwable, "fetchKPI()"));
                }));
    }

    /**
     * Counts outgoing mails in the window whose groupMailId is above 0, and reports the metadata
     * total through onKPIOverviewMails.
     */
    @Override
    public void fetchEmailCampaigns(int period) {
        Interval interval;
        switch (period) {
            case PERIOD_LAST_MONTH:
                interval = new Interval(DateTime.now().minusMonths(1), DateTime.now());
                break;
            case PERIOD_LAST_YEAR:
                interval = new Interval(DateTime.now().minusYears(1), DateTime.now());
                break;
            case PERIOD_LAST_WEEK:
                interval = new Interval(DateTime.now().minusWeeks(1), DateTime.now());
                break;
            default:
                interval = new Interval(DateTime.now().minusDays(1), DateTime.now());
                break;

        }

        BuilderFilter.from();
        DateTime start = interval.getStart();
        String[] sStart = start.toString().split("T");
        DateTime end = interval.getEnd();
        String[] sEnd = end.toString().split("T");

        // The two "f" entries, name and id, are added to the map alongside the four "q"
        // conditions.
        Map<String, Object> mapCampaigns = BuilderFilter.from()
                .put("q", Template.acv("date", "gte", sStart[0]))
                .put("q", Template.acv("date", "lte", sEnd[0]))
                .put("q", Template.acv("type", "eq", "out"))
                .put("q", Template.acv("groupMailId", "gt", 0))
                .put("f", "name")
                .put("f", "id").to();

        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().getMailCount(mapCampaigns),
                        response -> {
                            if (isViewNotAttached())
                                return;
                            getView().onKPIOverviewMails(response.getMetadata().getTotal());
                        }, throwable -> {
                            if (isViewNotAttached())
                                return;
                            getView().hideProgress();
                            getView().onApiError(handleApiError(throwable, "fetchEmailCampaigns()"));
                        }));
    }

    /**
     * Reports the number of scored visits with a client in the current window, together with a
     * percentage trend against a comparison window. The comparison request is only sent once the
     * current count has arrived, because its handler needs both totals. For week, month and year
     * the comparison window is the span directly before the current one.
     */
    @Override
    public void fetchVisitsKpi(int period) {
        String[] sStart;
        String[] sEnd;
        String[] sStart1;
        String[] sEnd1;

        Interval interval;
        Interval interval1;

        // Example for PERIOD_LAST_WEEK: the current window is now minus one week to now, and the
        // comparison window is now minus two weeks to now minus one week, so the two meet at the
        // one-week mark.
        switch (period) {
            case PERIOD_LAST_MONTH:
                interval = new Interval(DateTime.now().minusMonths(1), DateTime.now());
                interval1 = new Interval(DateTime.now().minusMonths(2), DateTime.now().minusMonths(1));
                break;
            case PERIOD_LAST_YEAR:
                interval = new Interval(DateTime.now().minusYears(1), DateTime.now());
                interval1 = new Interval(DateTime.now().minusYears(2), DateTime.now().minusYears(1));
                break;
            case PERIOD_LAST_WEEK:
                interval = new Interval(DateTime.now().minusWeeks(1), DateTime.now());
                interval1 = new Interval(DateTime.now().minusWeeks(2), DateTime.now().minusWeeks(1));
                break;
            default:
                interval = new Interval(DateTime.now().minusDays(1), DateTime.now());
                // In the default branch the current window is one day long, while the comparison
                // window is the month that ended one month ago, so the two spans differ in length.
                interval1 = new Interval(DateTime.now().minusMonths(2), DateTime.now().minusMonths(1));
                break;
        }

        DateTime start = interval.getStart();
        sStart = start.toString().split("T");
        DateTime end = interval.getEnd();
        sEnd = end.toString().split("T");

        DateTime start1 = interval1.getStart();
        sStart1 = start1.toString().split("T");
        DateTime end1 = interval1.getEnd();
        sEnd1 = end1.toString().split("T");
        // Bounds come from element 0 of each split, the date part only. The comparison bounds
        // sStart1 and sEnd1 are assigned once above, so the nested handler can capture them.
        Map<String, Object> queryMap = BuilderFilter.from()
                .put("q", Template.acv("startDate", "gte", sStart[0]))
                .put("q", Template.acv("startDate", "lte", sEnd[0]))
                .put("q", Template.acv("client", "ne", null))
                .put("q", Template.acv("score", "gte", 1))
                .to();

        getCompositeDisposable().add(
                NetworkRequest.perform(
                        getInteractor().visitsNumberGeneric(queryMap),
                        responseWrapper -> {
                            if (isViewNotAttached())
                                return;
                            // The comparison query repeats the current conditions with the earlier
                            // window's dates. It is built inside the handler, so it is only
                            // created after the current count succeeded.
                            Map<String, Object> queryMapT = BuilderFilter.from()
                                    .put("q", Template.acv("startDate", "gte", sStart1[0]))
                                    .put("q", Template.acv("startDate", "lte", sEnd1[0]))
                                    .put("q", Template.acv("client", "ne", null))
                                    .put("q", Template.acv("score", "gte", 1))
                                    .to();
                            NetworkRequest.perform(
                                    getInteractor().visitsNumberGeneric(queryMapT),
                                    responseWrapper1 -> {
                                        if (isViewNotAttached())
                                            return;
                                        // A zero total in the comparison window would make the
                                        // division below divide by zero, so in that case the fixed
                                        // value 100000000 is passed instead of a computed trend.
                                        if (responseWrapper1.getMetadata().getTotal() == 0) {
                                            getView().onKPIVisitsNb(responseWrapper.getMetadata().getTotal(), 100000000);
                                        } else {
                                            // The int difference is cast to float before the
                                            // division, so the result keeps its fraction. For
                                            // example, 30 now and 20 before give (30 - 20) / 20 =
                                            // 0.5, sent as 50, while 10 now and 20 before give
                                            // -0.5, sent as -50.
                                            float trend = (float) (responseWrapper.getMetadata().getTotal() - responseWrapper1.getMetadata().getTotal()) / responseWrapper1.getMetadata().getTotal();
                                            getView().onKPIVisitsNb(responseWrapper.getMetadata().getTotal(), trend * 100);
                                        }
                                    }, throwable -> {
                                        if (isViewNotAttached())
                                            return;
                                        getView().hideProgress();
                                        getView().onApiError(handleApiError(throwable, "fetchVisitsKpi()"));
                                    });

                        }, throwable -> {
                            if (isViewNotAttached())
                                return;
                            getView().hideProgress();
                            getView().onApiError(handleApiError(throwable, "fetchVisitsKpi()"));
                        })
        );
    }

    /**
     * Uses the same two-step current-versus-comparison flow and the same windows as
     * fetchVisitsKpi. Here it counts form submissions by regDate through formSubmitsNbGeneric and
     * reports through onKPIFormsNb.
     */
    @Override
    public void fetchFormsNbKpi(int period) {
        String[] sStart;
        String[] sEnd;
        String[] sStart1;
        String[] sEnd1;

        Interval interval;
        Interval interval1;

        switch (period) {
            case PERIOD_LAST_MONTH:
                interval = new Interval(DateTime.now().minusMonths(1), DateTime.now());
                interval1 = new Interval(DateTime.now().minusMonths(2), DateTime.now().minusMonths(1));
                break;
            case PERIOD_LAST_YEAR:
                interval = new Interval(DateTime.now().minusYears(1), DateTime.now());
                interval1 = new Interval(DateTime.now().minusYears(2), DateTime.now().minusYears(1));
                break;
            case PERIOD_LAST_WEEK:
                interval = new Interval(DateTime.now().minusWeeks(1), DateTime.now());
                interval1 = new Interval(DateTime.now().minusWeeks(2), DateTime.now().minusWeeks(1));
                break;
            default:
                interval = new Interval(DateTime.now().minusDays(1), DateTime.now());
                interval1 = new Interval(DateTime.now().minusMonths(2), DateTime.now().minusMonths(1));
                break;
        }

        DateTime start = interval.getStart();
        sStart = start.toString().split("T");
        DateTime end = interval.getEnd();
        sEnd = end.toString().split("T");

        DateTime start1 = interval1.getStart();
        sStart1 = start1.toString().split("T");
        DateTime end1 = interval1.getEnd();
        sEnd1 = end1.toString().split("T");

        // No client or score conditions apply here; regDate within the window is the only filter,
        // for both the current and the comparison query.
        Map<String, Object> queryMap = BuilderFilter.from()
                .put("q", Template.acv("regDate", "gte", sStart[0]))
                .put("q", Template.acv("regDate", "lte", sEnd[0]))
                .to();

        getCompositeDisposable().add(
                NetworkRequest.perform(
                        getInteractor().formSubmitsNbGeneric(queryMap),
                        responseWrapper -> {
                            if (isViewNotAttached())
                                return;
                            Map<String, Object> queryMapT = BuilderFilter.from()
                                    .put("q", Template.acv("regDate", "gte", sStart1[0]))
                                    .put("q", Template.acv("regDate", "lte", sEnd1[0]))
                                    .to();
                            NetworkRequest.perform(
                                    getInteractor().formSubmitsNbGeneric(queryMapT),
                                    responseWrapper1 -> {
                                        if (isViewNotAttached())
                                            return;
                                        // Same zero rule as for visits: no earlier submissions
                                        // means 100000000 is sent instead of dividing by zero.
                                        if (responseWrapper1.getMetadata().getTotal() == 0) {
                                            getView().onKPIFormsNb(responseWrapper.getMetadata().getTotal(), 100000000);
                                        } else {
                                            // Example: 12 submissions now and 8 before give (12 -
                                            // 8) / 8 = 0.5, reported as 50.
                                            float trend = (float) (responseWrapper.getMetadata().getTotal() - responseWrapper1.getMetadata().getTotal()) / responseWrapper1.getMetadata().getTotal();
                                            getView().onKPIFormsNb(responseWrapper.getMetadata().getTotal(), trend * 100);
                                            getView().onKPIFormsNb(responseWrapper.getMetadata().getTotal(), trend * 100);
                                        }
                                    }, throwable -> {
                                        if (isViewNotAttached())
                                            return;
                                        getView().hideProgress();
                                        getView().onApiError(handleApiError(throwable, "fetchFormsNbKpi()"));
                                    });

                        }, throwable -> {
                            if (isViewNotAttached())
                                return;
                            getView().hideProgress();
                            getView().onApiError(handleApiError(throwable, "fetchFormsNbKpi()"));
                        })
        );
    }

    /**
     * Builds two ranked lists for onFormsList. The first holds lead sources of form submissions in
     * the window, each shown as a share of the overall document count. The second holds the forms
     * with the most submits. The forms request only starts after the sources have been ranked, so
     * both lists reach the view in one call; if either request fails, onApiError is called and no
     * list is shown.
     */
    @Override
    public void fetchMostForms(int period) {
        Interval interval;
        switch (period) {
            case PERIOD_LAST_MONTH:
                interval = new Interval(DateTime.now().minusMonths(1), DateTime.now());
                break;
            case PERIOD_LAST_YEAR:
                interval = new Interval(DateTime.now().minusYears(1), DateTime.now());
                break;
            case PERIOD_LAST_WEEK:
                interval = new Interval(DateTime.now().minusWeeks(1), DateTime.now());
                break;
            default:
                interval = new Interval(DateTime.now().minusDays(1), DateTime.now());
                break;

        }

        DateTime start = interval.getStart();
        String[] sStart = start.toString().split("T");
        DateTime end = interval.getEnd();
        String[] sEnd = end.toString().split("T");

        Map<String, Object> queryMap = BuilderFilter.from()
                .put("q", Template.acv("regDate", "gte", sStart[0]))
                .put("q", Template.acv("regDate", "lte", sEnd[0]))
                .to();
        getCompositeDisposable().add(
                NetworkRequest.perform(
                        getInteractor().leadSourceForms(queryMap),
                        leadSource -> {
                            if (isViewNotAttached())
                                return;
                            SortedFixedIntArrayList BestSources = null;
                            List<Buckets> buckets = null;
                            // Any level of the aggregation response may be missing. buckets stays
                            // null unless the whole chain is present, and BestSources is only
                            // created in that case.
                            if (leadSource.getData() != null && leadSource.getData().getType() != null
                                    && leadSource.getData().getType().getAggs() != null
                                    && leadSource.getData().getType().getAggs().getBuckets() != null) {
                                buckets = leadSource.getData().getType().getAggs().getBuckets();
                                // Capacity is the number of nested source buckets, so every
                                // entry added by the loop below fits.
                                int nestedCount = 0;
                                // Example: outer buckets holding 3 and 4 source buckets give a
                                // capacity of 7.
                                for (Buckets outer : buckets)
                                    nestedCount += outer.getSource().getBuckets().size();
                                BestSources = new SortedFixedIntArrayList(nestedCount);
                            }

                            // The overall doc count is the denominator of each percentage below.
                            // It is only read when buckets were found; otherwise 0 is used, but
                            // BestSources then stays null and no percentage is computed.
                            int no_of_visits = buckets != null ? leadSource.getData().getType().getDoc_count() : 0;
                            // Flattens the two-level buckets. Each inner source bucket is inserted
                            // with its doc count and key, so the same key under two outer buckets
                            // becomes two separate entries.
                            if (!AppUtils.isNullOrEmpty(buckets)) {
                                for (int j = 0; j < buckets.size(); j++) {
                                    List<Buckets> buckets2 = buckets.get(j).getSource().getBuckets();
                                    for (Buckets bucket : buckets2)
                                        BestSources.add(bucket.getDocCount(), bucket.getKey());
                                }
                            }

                            ArrayList<MostItem> listSources = new ArrayList<>();
                            if (BestSources != null) {
                                // BestSources is ascending, so walking down from the last index
                                // reads the largest counts first. The lower bound size - 11 lets
                                // up to eleven entries through, and the i < 0 check stops the walk
                                // when the list is shorter, including at once when it is empty.
                                for (int i = BestSources.getList().size() - 1; i >= BestSources.getList().size() - 11; i--) {
                                    if (i < 0) {
                                        break;
                                    }
                                    DecimalFormat df = new DecimalFormat("##.##");
                                    // Example: a source with a doc count of 25 out of 200 gives 25
                                    // * 100f / 200 = 12.5. That value is formatted with the
                                    // "##.##" pattern through Utils.formatNumber and gets "%"
                                    // appended. The 100f makes the arithmetic float, so small
                                    // shares are not truncated to 0.
                                    listSources.add(new MostItem(BestSources.getListNames().get(i), Utils.formatNumber(df, BestSources.getList().get(i) * 100f / no_of_visits) + "%"));
                                }
                            }

                            // The forms query sorts on submits with the "Z" direction and has a
                            // limit of 10. It carries no date condition, so this list does not
                            // change with the chosen period.
                            Map<String, Object> queryMapForms = BuilderFilter.from()
                                    .put("sort", Template.as("submits", "Z"))
                                    .put("limit", 10)
                                    .to();
                            NetworkRequest.perform(
                                    getInteractor().forms(queryMapForms),
                                    formListResponse -> {
                                        if (isViewNotAttached())
                                            return;
                                        List<FormData> formsList = formListResponse.getData();
                                        // The list is sorted ascending by submits here and then
                                        // read from the end, so mostForms runs from most to fewest
                                        // submits whatever order the server used. Counts are
                                        // shortened with Utils.roundBigNumber for display.
                                        Collections.sort(formsList, (lhs, rhs) -> lhs.getSubmits() >= rhs.getSubmits() ? 1 : -1);
                                        ArrayList<MostItem> mostForms = new ArrayList<>();
                                        for (int i = formsList.size() - 1; i >= 0; i--) {
                                            mostForms.add(new MostItem(formsList.get(i).getName(), Utils.roundBigNumber(formsList.get(i).getSubmits())));
                                        }
                                        getView().onFormsList(listSources, mostForms);
                                    }, throwable -> {
                                        if (isViewNotAttached())
                                            return;
                                        getView().hideProgress();
                                        getView().onApiError(handleApiError(throwable, "fetchMostForms()"));
                                    });

                        }, throwable -> {
                            if (isViewNotAttached())
                                return;
                            getView().hideProgress();
                            getView().onApiError(handleApiError(throwable, "fetchMostForms()"));
                        })
        );
    }

    /**
     * Fetches ads through onlineAdsMost and then ad sites through onlineAdsSitesMost, and sends
     * both lists to onAdsList. Neither request depends on a period. The ads are sorted in the
     * first handler and captured by the second, which builds both MostItem lists.
     */
    @Override
    public void fetchMostAds() {
        getCompositeDisposable().add(NetworkRequest.perform(
                getInteractor().onlineAdsMost(),
                responseWrapper -> {
                    List<OnlineAdsModel> onlineAdsModels = responseWrapper.getData();
                    // Sorts ascending by impressions. The loop below reads the list from its end,
                    // so the ads are shown from most to fewest impressions.
                    Collections.sort(onlineAdsModels, (lhs, rhs) -> lhs.getImpressions() >= rhs.getImpressions() ? 1 : -1);
                    NetworkRequest.perform(
                            getInteractor().onlineAdsSitesMost(),
                            responseWrapper1 -> {
                                if (isViewNotAttached())
                                    return;
                                List<OnlineAdsSite> sites = responseWrapper1.getData();
                                Collections.sort(sites, (lhs, rhs) -> lhs.getImpressions() >= rhs.getImpressions() ? 1 : -1);
                                ArrayList<MostItem> listAds = new ArrayList<>();
                                // Both loops walk the ascending lists from their last index, so
                                // the first item in each list has the most impressions; counts go
                                // through Utils.roundBigNumber.
                                for (int i = onlineAdsModels.size() - 1; i >= 0; i--)
                                    listAds.add(new MostItem(onlineAdsModels.get(i).getName(), Utils.roundBigNumber(onlineAdsModels.get(i).getImpressions())));
                                ArrayList<MostItem> listSites = new ArrayList<>();
                                for (int i = sites.size() - 1; i >= 0; i--)
                                    listSites.add(new MostItem(sites.get(i).getSite(), Utils.roundBigNumber(sites.get(i).getImpressions())));
                                getView().onAdsList(listAds, listSites);
                            }, throwable -> {
                                if (isViewNotAttached())
                                    return;
                                getView().hideProgress();
                                getView().onApiError(handleApiError(throwable, "fetchMostAds()"));
                            });
                }, throwable -> {
                    if (isViewNotAttached())
                        return;
                    getView().hideProgress();
                    getView().onApiError(handleApiError(throwable, "fetchMostAds()"));
                })
        );
    }

    /**
     * Sums clicks and impressions over all report rows dated inside the window and reports the two
     * totals through separate view calls. An empty data list gives 0 for both.
     */
    @Override
    public void fetchOnlineAdsKpi(int period) {
        Interval interval;
        switch (period) {
            case PERIOD_LAST_MONTH:
                interval = new Interval(DateTime.now().minusMonths(1), DateTime.now());
                break;
            case PERIOD_LAST_YEAR:
                interval = new Interval(DateTime.now().minusYears(1), DateTime.now());
                break;
            case PERIOD_LAST_WEEK:
                interval = new Interval(DateTime.now().minusWeeks(1), DateTime.now());
                break;
            default:
                interval = new Interval(DateTime.now().minusDays(1), DateTime.now());
                break;

        }

        DateTime start = interval.getStart();
        String[] sStart = start.toString().split("T");
        DateTime end = interval.getEnd();
        String[] sEnd = end.toString().split("T");

        Map<String, Object> queryMap = BuilderFilter.from()
                .put("q", Template.acv("date", "gte", sStart[0]))
                .put("q", Template.acv("date", "lte", sEnd[0]))
                .to();

        getCompositeDisposable().add(NetworkRequest.perform(
                getInteractor().onlineAdsReportNumbers(queryMap),
                onlineAdsReport -> {
                    if (isViewNotAttached())
                        return;
                    int totalClicks = 0;
                    int totalImps = 0;
                    // Totals are plain ints accumulated row by row, and both view calls happen
                    // only after every row has been added.
                    for (OnlineAdsReport.Data report: onlineAdsReport.getData()) {
                        totalClicks += report.getClicks();
                        totalImps += report.getImpressions();
                    }
                    getView().onOnlineAdvertisingClicksNb(totalClicks);
                    getView().onOnlineAdvertisingImpressionsNb(totalImps);
                }, throwable -> {
                    if (isViewNotAttached())
                        return;
                    getView().hideProgress();
                    getView().onApiError(handleApiError(throwable, "fetchOnlineAdsKpi()"));
                    })
        );
    }

    /**
     * Uses the same current-versus-comparison flow and the same windows as fetchVisitsKpi, limited
     * to visits with isFirst equal to 1, and reports through onKPIFirstVisits.
     */
    @Override
    public void fetchFirstVisitsKpi(int period) {
        String[] sStart;
        String[] sEnd;
        String[] sStart1;
        String[] sEnd1;

        Interval interval;
        Interval interval1;

        switch (period) {
            case PERIOD_LAST_MONTH:
                interval = new Interval(DateTime.now().minusMonths(1), DateTime.now());
                interval1 = new Interval(DateTime.now().minusMonths(2), DateTime.now().minusMonths(1));
                break;
            case PERIOD_LAST_YEAR:
                interval = new Interval(DateTime.now().minusYears(1), DateTime.now());
                interval1 = new Interval(DateTime.now().minusYears(2), DateTime.now().minusYears(1));
                break;
            case PERIOD_LAST_WEEK:
                interval = new Interval(DateTime.now().minusWeeks(1), DateTime.now());
                interval1 = new Interval(DateTime.now().minusWeeks(2), DateTime.now().minusWeeks(1));
                break;
            default:
                interval = new Interval(DateTime.now().minusDays(1), DateTime.now());
                interval1 = new Interval(DateTime.now().minusMonths(2), DateTime.now().minusMonths(1));
                break;

        }

        DateTime start = interval.getStart();
        sStart = start.toString().split("T");
        DateTime end = interval.getEnd();
        sEnd = end.toString().split("T");

        DateTime start1 = interval1.getStart();
        sStart1 = start1.toString().split("T");
        DateTime end1 = interval1.getEnd();
        sEnd1 = end1.toString().split("T");

        Map<String, Object> queryMap = BuilderFilter.from()
                .put("q", Template.acv("startDate", "gte", sStart[0]))
                .put("q", Template.acv("startDate", "lte", sEnd[0]))
                .put("q", Template.acv("client", "ne", null))
                .put("q", Template.acv("score", "gte", 1))
                .put("q", Template.acv("isFirst", "eq", 1))
                .to();

        getCompositeDisposable().add(
                NetworkRequest.perform(
                        getInteractor().visitsNumberGeneric(queryMap),
                        responseWrapper -> {
                            if (isViewNotAttached())
                                return;

                            // The comparison query has the same five conditions as the current
                            // one, only listed in a different order, with the earlier window's
                            // dates.
                            Map<String, Object> queryMapT = BuilderFilter.from()
                                    .put("q", Template.acv("startDate", "gte", sStart1[0]))
                                    .put("q", Template.acv("startDate", "lte", sEnd1[0]))
                                    .put("q", Template.acv("client", "ne", null))
                                    .put("q", Template.acv("isFirst", "eq", 1))
                                    .put("q", Template.acv("score", "gte", 1))
                                    .to();
                            NetworkRequest.perform(
                                    getInteractor().visitsNumberGeneric(queryMapT),
                                    responseWrapper1 -> {
                                        if (isViewNotAttached())
                                            return;
                                        // Example: zero first visits in the comparison window
                                        // sends 100000000. With 15 now and 5 before, the trend is
                                        // (15 - 5) / 5 = 2, sent as 200.
                                        if (responseWrapper1.getMetadata().getTotal() == 0) {
                                            getView().onKPIFirstVisits(responseWrapper.getMetadata().getTotal(), 100000000);
                                        } else {
                                            float trend = (float) (responseWrapper.getMetadata().getTotal() - responseWrapper1.getMetadata().getTotal()) / responseWrapper1.getMetadata().getTotal();
                                            getView().onKPIFirstVisits(responseWrapper.getMetadata().getTotal(), trend * 100);
                                        }
                                    }, throwable -> {
                                        if (isViewNotAttached())
                                            return;
                                        getView().hideProgress();
                                        getView().onApiError(handleApiError(throwable, "fetchFirstVisitsKpi()"));
                                    });
                        }, throwable -> {
                            if (isViewNotAttached())
                                return;
                            getView().hideProgress();
                            getView().onApiError(handleApiError(throwable, "fetchFirstVisitsKpi()"));
                        })
        );
    }

    /**
     * Builds two lists for onVisitsList. The first holds the lead sources of scored visits with a
     * client in the window, as shares of the overall doc count and ordered by share. The second
     * holds the pages from pagesTop5, ordered by page impressions. As in fetchMostForms, the pages
     * request starts only after the sources are ready, so both lists arrive in one view call.
     */
    @Override
    public void fetchMostVisitsSources(int period) {
        Interval interval;
        switch (period) {
            case PERIOD_LAST_MONTH:
                interval = new Interval(DateTime.now().minusMonths(1), DateTime.now());
                break;
            case PERIOD_LAST_YEAR:
                interval = new Interval(DateTime.now().minusYears(1), DateTime.now());
                break;
            case PERIOD_LAST_WEEK:
                interval = new Interval(DateTime.now().minusWeeks(1), DateTime.now());
                break;
            default:
                interval = new Interval(DateTime.now().minusDays(1), DateTime.now());
                break;

        }

        DateTime start = interval.getStart();
        String[] sStart = start.toString().split("T");
        DateTime end = interval.getEnd();
        String[] sEnd = end.toString().split("T");

        Map<String, Object> mapRequest = BuilderFilter.from()
                .put("q", Template.acv("client", "ne", null))
                .put("q", Template.acv("score", "gte", 1))
                .put("q", Template.acv("startDate", "gte", sStart[0]))
                .put("q", Template.acv("startDate", "lte", sEnd[0]))
                .to();
        getCompositeDisposable().add(
                NetworkRequest.perform(
                        getInteractor().leadSourceVisits(mapRequest),
                        leadSource -> {
                            if (isViewNotAttached())
                                return;
                            List<Buckets> buckets = null;
                            if (leadSource.getData() != null && leadSource.getData().getType() != null
                                    && leadSource.getData().getType().getAggs() != null
                                    && leadSource.getData().getType().getAggs().getBuckets() != null)
                                buckets = leadSource.getData().getType().getAggs().getBuckets();

                            // Unlike fetchMostForms, all sources are kept here, not only the top
                            // ones. The doc count is the denominator only when buckets were found;
                            // with no buckets the loop is skipped.
                            int no_of_visits = buckets != null ? leadSource.getData().getType().getDoc_count() : 0;
                            ArrayList<MostItem> listSources = new ArrayList<>();
                            DecimalFormat df = new DecimalFormat("##.##");
                            if (!AppUtils.isNullOrEmpty(buckets)) {
                                for (int j = 0; j < buckets.size(); j++) {
                                    List<Buckets> buckets2 = buckets.get(j).getSource().getBuckets();
                                    for (Buckets bucket : buckets2) {
                                        // Example: 40 visits out of 160 gives 40 * 100f / 160 =
                                        // 25.0. That number is formatted for the label with "%"
                                        // appended, and the raw float is also stored through
                                        // setPercentF so the list can be sorted numerically rather
                                        // than by text.
                                        MostItem mostItem = new MostItem(bucket.getKey(), Utils.formatNumber(df, bucket.getDocCount() * 100f / no_of_visits) + "%");
                                        mostItem.setPercentF(bucket.getDocCount() * 100f / no_of_visits);
                                        listSources.add(mostItem);
                                    }
                                }
                            }
                            // The comparator returns -1 when lhs has the greater or equal share,
                            // so listSources ends up in descending order of share.
                            Collections.sort(listSources, (lhs, rhs) -> lhs.getPercentF() >= rhs.getPercentF() ? -1 : 1);

                            // The pages query holds only a sort on pageImpression with the "Z"
                            // direction and no date bounds, so this list is the same for every
                            // period.
                            Map<String, Object> query = BuilderFilter.from().put("sort", Template.as("pageImpression", "Z")).to();
                            NetworkRequest.perform(
                                    getInteractor().pagesTop5(query),
                                    pagesList -> {
                                        if (isViewNotAttached())
                                            return;
                                        List<WebsitePage> mostPages = pagesList.getData();
                                        // Pages are re-ranked locally by inserting each impression
                                        // count with its name into a SortedFixedIntArrayList sized
                                        // to exactly the number of pages, so each page fits.
                                        SortedFixedIntArrayList mostPagesList = new SortedFixedIntArrayList(mostPages.size());
                                        for (WebsitePage page: mostPages)
                                            mostPagesList.add(page.getPageImpression(), page.getName());

                                        ArrayList<MostItem> onSiteList = new ArrayList<>();
                                        // Reading the ascending list from its last index gives
                                        // pages from most to fewest impressions. The loop bound is
                                        // mostPages.size(), which equals the capacity of
                                        // mostPagesList.
                                        for (int i = mostPages.size() - 1; i >= 0; i--)
                                            onSiteList.add(new MostItem(mostPagesList.getListNames().get(i), Utils.roundBigNumber(mostPagesList.getList().get(i))));

                                        getView().onVisitsList(listSources, onSiteList);
                                    }, throwable -> {
                                        if (isViewNotAttached())
                                            return;
                                        getView().hideProgress();
                                        getView().onApiError(handleApiError(throwable, "fetchMostVisitsSources()"));
                                    });
                        }, throwable -> {
                            if (isViewNotAttached())
                                return;
                            getView().hideProgress();
                            getView().onApiError(handleApiError(throwable, "fetchMostVisitsSources()"));
                        })
        );

    }

    /**
     * Starts two parallel counts for the window: outgoing group mails, and mail campaigns with
     * status SENT by sendDate. The mail count is shown, stored in totalEmails and then used to
     * start fetchMailRates for the same period, so in this flow the rate requests are sent only
     * after their divisor is set.
     */
    @Override
    public void fetchGroupMailKpi(int period) {
        Interval interval;
        switch (period) {
            case PERIOD_LAST_MONTH:
                interval = new Interval(DateTime.now().minusMonths(1), DateTime.now());
                break;
            case PERIOD_LAST_YEAR:
                interval = new Interval(DateTime.now().minusYears(1), DateTime.now());
                break;
            case PERIOD_LAST_WEEK:
                interval = new Interval(DateTime.now().minusWeeks(1), DateTime.now());
                break;
            default:
                interval = new Interval(DateTime.now().minusDays(1), DateTime.now());
                break;

        }

        DateTime start = interval.getStart();
        String[] sStart = start.toString().split("T");
        DateTime end = interval.getEnd();
        String[] sEnd = end.toString().split("T");

        // limit 0 is put along with the conditions, and only the metadata total of the response is
        // read. Here the group mail condition is a separate groupMailId entry with the text
        // "gt:0", as in fetchMailRates and fetchMailUnsubUndelivered.
        Map<String, Object> mapMailsCount = BuilderFilter.from().put("limit", 0)
                .put("q", Template.acv("date", "gte", sStart[0]))
                .put("q", Template.acv("date", "lte", sEnd[0]))
                .put("groupMailId", "gt:0")
                .put("q", Template.acv("type", "eq", "out"))
                .to();

        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().getMailCount(mapMailsCount),
                response -> {
                    if (isViewNotAttached())
                        return;
                    getView().onKPIGroupMailSentNb(response.getMetadata().getTotal());
                    // totalEmails has to be written before fetchMailRates is called, because the
                    // rate handlers read it as their divisor.
                    totalEmails = response.getMetadata().getTotal();
                    fetchMailRates(period);
                }, throwable -> {
                    if (isViewNotAttached())
                        return;
                    getView().hideProgress();
                    getView().onApiError(handleApiError(throwable, "fetchGroupMailKpi()"));
                }));

        BuilderFilter mapMailCampaigns = BuilderFilter.from();

        Map<String, Object> mailCampaigns = mapMailCampaigns
                .put("q", Template.acv("sendDate", "gte", sStart[0]))
                .put("q", Template.acv("sendDate", "lte", sEnd[0]))
                .put("q", Template.acv("status","eq", new String[]{"SENT"}))
                .to();

        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().mailCampaignsCount(mailCampaigns),
                response -> {
                    if (isViewNotAttached())
                        return;
                    getView().onKPIGroupMailNum(response.getMetadata().getTotal());
                }, throwable -> {
                    if (isViewNotAttached())
                        return;
                    getView().hideProgress();
                    getView().onApiError(handleApiError(throwable, "fetchGroupMailKpi()"));
                }));
    }

    /**
     * Requests in parallel two counts of outgoing group mails in the window: those with a
     * lastReadDate and those with a lastClickDate. Each count is divided by totalEmails to give
     * the open rate and the click rate. The results are fractions, not percentages, and are 0 when
     * totalEmails is not positive. totalEmails is read when each response arrives, not when the
     * method is called.
     */
    @Override
    public void fetchMailRates(int period) {
        Interval interval;
        switch (period) {
            case PERIOD_LAST_MONTH:
                interval = new Interval(DateTime.now().minusMonths(1), DateTime.now());
                break;
            case PERIOD_LAST_YEAR:
                interval = new Interval(DateTime.now().minusYears(1), DateTime.now());
                break;
            case PERIOD_LAST_WEEK:
                interval = new Interval(DateTime.now().minusWeeks(1), DateTime.now());
                break;
            default:
                interval = new Interval(DateTime.now().minusDays(1), DateTime.now());
                break;
        }

        DateTime start = interval.getStart();
        String[] sStart = start.toString().split("T");
        DateTime end = interval.getEnd();
        String[] sEnd = end.toString().split("T");

        // Opened mails are those whose lastReadDate is not null; apart from that, the conditions
        // match the sent-mail count in fetchGroupMailKpi.
        Map<String, Object> mapMailsOpened = BuilderFilter.from().put("limit", 0)
                .put("q", Template.acv("lastReadDate", "ne", null))
                .put("q", Template.acv("type", "eq", "out"))
                .put("q", Template.acv("date", "gte", sStart[0]))
                .put("q", Template.acv("date", "lte", sEnd[0]))
                .put("groupMailId", "gt:0")
                .to();

        getCompositeDisposable().add(
                NetworkRequest.perform(getInteractor().getMailCount(mapMailsOpened),
                        response -> {
                            if (isViewNotAttached())
                                return;
                            // Example: 200 sent mails and 50 opened give 50 / 200 = 0.25. The
                            // float cast keeps the fraction, which int division would turn into 0.
                            float openedTotal = 0;
                            if (totalEmails > 0)
                                openedTotal = (float) response.getMetadata().getTotal() / totalEmails;
                            getView().onOpenMailRate(openedTotal);
                        }, throwable -> {
                            if (isViewNotAttached())
                                return;
                            getView().onApiError(handleApiError(throwable, "fetchMailRates()"));
                        }));


        // Clicked mails are those whose lastClickDate is not null; the other conditions are the
        // same as for opened mails.
        Map<String, Object> mapMailsClicked = BuilderFilter.from().put("limit", 0)
                .put("q", Template.acv("lastClickDate", "ne", null))
                .put("q", Template.acv("type", "eq", "out"))
                .put("q", Template.acv("date", "gte", sStart[0]))
                .put("q", Template.acv("date", "lte", sEnd[0]))
                .put("groupMailId", "gt:0")
                .to();
        getCompositeDisposable().add(
                NetworkRequest.perform(
                        getInteractor().getMailCount(mapMailsClicked),
                        response -> {
                            if (isViewNotAttached())
                                return;
                            // Example: 200 sent and 8 clicked give a click rate of 0.04.
                            float clickedTotal = 0;
                            if (totalEmails > 0)
                                clickedTotal = (float) response.getMetadata().getTotal() / totalEmails;
                            getView().onClickMailRate(clickedTotal);
                        }, throwable -> {
                            if (isViewNotAttached())
                                return;
                            getView().hideProgress();
                            getView().onApiError(handleApiError(throwable, "fetchMailRates()"));
                        }));
    }

    /**
     * Counts in parallel the outgoing group mails in the window that have an event of type unsub
     * and those with an event of type err. They are reported through onUnsubbedEmailNb and
     * onUndeliveredEmailNb as raw totals that do not use totalEmails.
     */
    @Override
    public void fetchMailUnsubUndelivered(int period) {
        Interval interval;
        switch (period) {
            case PERIOD_LAST_MONTH:
                interval = new Interval(DateTime.now().minusMonths(1), DateTime.now());
                break;
            case PERIOD_LAST_YEAR:
                interval = new Interval(DateTime.now().minusYears(1), DateTime.now());
                break;
            case PERIOD_LAST_WEEK:
                interval = new Interval(DateTime.now().minusWeeks(1), DateTime.now());
                break;
            default:
                interval = new Interval(DateTime.now().minusDays(1), DateTime.now());
                break;
        }

        DateTime start = interval.getStart();
        String[] sStart = start.toString().split("T");
        DateTime end = interval.getEnd();
        String[] sEnd = end.toString().split("T");

        // The events.type condition selects mails with an unsub event; the remaining conditions
        // match the other mail counts.
        Map<String, Object> mapMailsUnsub = BuilderFilter.from().put("limit", 0)
                .put("q", Template.acv("events.type", "eq", "unsub"))
                .put("q", Template.acv("type", "eq", "out"))
                .put("q", Template.acv("date", "gte", sStart[0]))
                .put("q", Template.acv("date", "lte", sEnd[0]))
                .put("groupMailId", "gt:0")
                .to();
        getCompositeDisposable().add(
                NetworkRequest.perform(getInteractor().getMailCount(mapMailsUnsub),
                response -> {
                    if (isViewNotAttached())
                        return;
                    getView().onUnsubbedEmailNb(response.getMetadata().getTotal());
                }, throwable -> {
                    if (isViewNotAttached())
                        return;
                    getView().hideProgress();
                    getView().onApiError(handleApiError(throwable, "fetchMailUnsubUndelivered()"));
                }));

        // Same query as the unsubscribe count, except that events.type must be err.
        Map<String, Object> mapMailsUndelivered = BuilderFilter.from().put("limit", 0)
                .put("q", Template.acv("events.type", "eq", "err"))
                .put("q", Template.acv("type", "eq", "out"))
                .put("q", Template.acv("date", "gte", sStart[0]))
                .put("q", Template.acv("date", "lte", sEnd[0]))
                .put("groupMailId", "gt:0")
                .to();
        getCompositeDisposable().add(
                NetworkRequest.perform(getInteractor().getMailCount(mapMailsUndelivered),
                response -> {
                    if (isViewNotAttached())
                        return;
                    getView().onUndeliveredEmailNb(response.getMetadata().getTotal());
                }, throwable -> {
                    if (isViewNotAttached())
                        return;
                    getView().hideProgress();
                    getView().onApiError(handleApiError(throwable, "fetchMailUnsubUndelivered()"));
                }));
    }

    /**
     * Fixed-size list kept in ascending order; -1 marks an empty slot.
     */
    public class SortedFixedIntArrayList {
        /**
         * Three lists whose length is fixed at construction. list holds the counts and listNames
         * the label at the same index; both are filled by add(int, String). listMostItems is
         * separate and is filled only by add(MostItem).
         */
        ArrayList<Integer> list;
        ArrayList<String> listNames;
        ArrayList<MostItem> listMostItems;

        /**
         * Every slot starts as a placeholder: -1 in list, an empty string in listNames, and a
         * MostItem built from "" and -1 values in listMostItems. add only replaces elements, so
         * the capacity stays the length given here, and with a length of 0 every add does nothing.
         */
        public SortedFixedIntArrayList(int length) {
            list = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                list.add(-1);
            }
            listNames = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                listNames.add("");
            }
            listMostItems = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                listMostItems.add(new MostItem("", "-1", -1, -1, -1));
            }
        }

        /**
         * Inserts in ascending order. The scan skips each slot whose value is less than or equal
         * to number, then either fills the first empty slot or shifts the tail right by one and
         * writes at i. Example with capacity 3: add 5 gives [5, -1, -1], add 2 shifts to [2, 5,
         * -1], and add 7 lands in the empty slot for [2, 5, 7]. Names move with their numbers.
         */
        public void add(int number, String name) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) == -1) {
                    list.set(i, number);
                    listNames.set(i, name);
                    break;
                } else {
                    // Equal numbers continue past existing ones, so ties keep insertion order and
                    // the newer equal value ends up after the older.
                    if (number >= list.get(i)) {
                        continue;
                    } else {
                        // The shift copies from the end towards i, so each element is moved before
                        // its old slot is overwritten. The last slot's element is discarded, and
                        // it is a -1 placeholder as long as the list is not full. When every slot
                        // is filled and number is at least the largest value, the loop ends
                        // without storing anything.
                        for (int j = list.size() - 1; j > i; j--) {
                            list.set(j, list.get(j - 1));
                            listNames.set(j, listNames.get(j - 1));
                        }
                        list.set(i, number);
                        listNames.set(i, name);
                        break;
                    }
                }
            }
        }

        /**
         * Same insertion rules as add(int, String), applied to listMostItems with
         * MostItem.getNumber() as the key. A slot counts as empty when its item's number is -1.
         */
        public void add(MostItem mostItem) {
            int number = mostItem.getNumber();
            for (int i = 0; i < listMostItems.size(); i++) {
                if (listMostItems.get(i).getNumber() == -1) {
                    listMostItems.set(i, mostItem);
                    break;
                } else {
                    if (number >= listMostItems.get(i).getNumber()) {
                        continue;
                    } else {
                        for (int j = listMostItems.size() - 1; j > i; j--) {
                            listMostItems.set(j, listMostItems.get(j - 1));
                        }
                        listMostItems.set(i, mostItem);
                        break;
                    }
                }
            }
        }

        /**
         * The getters return the internal lists themselves, so a caller's changes are seen by this
         * object and by later add calls.
         */
        public ArrayList<String> getListNames() {
            return listNames;
        }

        public ArrayList<Integer> getList() {
            return list;
        }

        public ArrayList<MostItem> getListMostItems() {
            return listMostItems;
        }
    }
}
