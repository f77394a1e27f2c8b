/*
 * Presents a calendar of appointments. It fetches them from the interactor in several ways, hands
 * the results to the attached ICalendarView, and turns per-user counts into chart events on the
 * EventBus. Each request is built from the view's FilterParameters through BuilderFilter, run with
 * NetworkRequest.perform, and added to the shared CompositeDisposable; every callback returns
 * early when the view is detached. The timeline path starts at refresh, which loads forward from
 * now, falls back to loadBeforeData when nothing lies ahead, and then loads a window of months;
 * finishLoading closes each step by updating the loading flags and the view's refresh controls.
 * For charts, loadUsers must first fill the user list and id map, because fetchUserAppointments
 * and the grouping helpers read them.
 */
package com.zalderen.ui.calendar;

import android.content.Context;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Filter;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.Self;
import com.zalderen.data.model.TodayAndEndOfWeek;
import com.zalderen.data.model.User;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.model.event.AddActivityChartDataEvent;
import com.zalderen.data.model.event.OpenCountEvent;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.filters.FilterDateHelper;
import com.zalderen.filters.FilterParameters;
import com.zalderen.filters.FilterValue;
import com.zalderen.ui.base.BasePresenter;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.NumberFormatUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * The view is held as the generic V, so each use casts getView() to ICalendarView to reach the
 * calendar callbacks.
 */
public class CalendarPresenter<V extends ICalendarView, I extends ICalendarInteractor> extends BasePresenter<V, I> implements ICalendarPresenter<V, I> {

    /**
     * Page size for the timeline requests and the offset-paged filter requests;
     * loadSeveralMonthData asks for up to 1000 instead.
     */
    private static final int BATCH_SIZE = 100;
    private static final String DATE = "date";

    /**
     * Per-bucket counts for the chart, keyed by "Q1".."Q4" or by short month names. A
     * LinkedHashMap keeps insertion order, so events are posted in quarter or calendar-month
     * order.
     */
    private Map<String, Integer> createdValues = new LinkedHashMap<>();
    /**
     * Companion to createdValues with the same keys, reset together with it; the closed-activity
     * list is counted here.
     */
    private Map<String, Integer> plannedValues = new LinkedHashMap<>();
    /**
     * Set by loadUsers; its size is the number of per-user responses a grouping round waits for
     * before it posts chart events.
     */
    private List<User> users;
    /**
     * Id-to-user lookup used to name the chart bar in the per-user grouping. loadUsers only adds
     * to it, so entries from earlier searches remain.
     */
    private Map<Integer, User> usersMap = new HashMap<>();
    /**
     * Sticky flag: finishLoading turns it on after the first non-empty result, and only reset()
     * turns it off.
     */
    private boolean dataWasLoaded = false;
    private boolean loading = false;
    /**
     * Counts the user responses received in the current grouping round. It goes back to zero when
     * the round posts its events, which makes the next call start a fresh round.
     */
    private int usersCount = 0;

    /**
     * Fixed when the presenter is built, so every later date window is measured from construction
     * time, not from the moment of the request.
     */
    private DateTime now;
    private Self.Out.Data self;
    private Date today;
    private Context context;

    /**
     * Captures the reference date, the signed-in user's data from shared preferences, and the
     * application context used for placeholder strings.
     */
    @Inject
    CalendarPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);

        this.now = new DateTime(DateUtils.getDate());
        this.self = App.getInstance().getSharedPreferenceManager().getSelf();
        this.today = DateUtils.getDate();
        this.context = App.getInstance().getApplicationContext();

    }

    /**
     * Loads up to BATCH_SIZE appointments from now onward, sorted ascending because only a lower
     * bound is given. Whatever this returns, a three-months-back, four-months-forward window is
     * then requested too.
     */
    @Override
    public void refresh() {
        // The request is built here, before loading is set, and runs only once perform subscribes.
        Observable<ResponseWrapper<Appointment.Out.Data>> observable = getInteractor().appointments(prepareParameters(now, null, BATCH_SIZE));
        loading = true;
        getCompositeDisposable().add(NetworkRequest.perform(observable, (wrapperItemResponse) -> {
            if(isViewNotAttached()) return;
            List<Appointment.Out.Data> data = wrapperItemResponse.getData();
            if (data == null || data.isEmpty()) {
                // Nothing lies ahead, so the latest day before now is loaded and placed at the
                // head of the list.
                loadBeforeData();
            } else {
                ((ICalendarView) getView()).setData(data);
                finishLoading(data);
            }
            // This runs on both branches, so the month window is always loaded after a successful
            // response.
            loadSeveralMonthData(3, 4);
        }, error -> {
            if(isViewNotAttached()) return;
            ((ICalendarView) getView()).onApiError(handleApiError(error, "refresh()"));
            // The error path still calls finishLoading, with an empty list, so the loading flag
            // and the refresh controls are reset.
            finishLoading(Collections.emptyList());
        }));
    }

    /**
     * Builds one page of the filter-driven query: BATCH_SIZE rows starting at offset. The date
     * bounds are sent as yyyy-MM-dd, and the appointment type is matched on activityType.id.
     */
    private Map<String,Object> prepareFilterParameters(int offset) {
        FilterParameters filterParameters = ((ICalendarView) getView()).getFilterParameters();
        FilterValue filterDate = filterParameters.getFilterValue(DATE);
        FilterValue filterUsers = filterParameters.getFilterValue("users");

        BuilderFilter builderFilter = BuilderFilter.from();
        builderFilter.put("limit", BATCH_SIZE);
        builderFilter.put("offset", offset);
        // The order is descending by date only when the date filter has both a lower and an upper
        // bound; otherwise it is ascending.
        if (filterParameters.hasLteDate(DATE) && filterParameters.hasGteDate(DATE)) {
            builderFilter.put("sort", "-" + DATE);
        } else {
            builderFilter.put("sort", DATE);
        }

        if (filterParameters.hasParam("users")) {
            builderFilter.put("q", Template.acv("user.id", "eq", filterParameters.getParamAsIntArray("users")));
        }

        if (filterParameters.hasParam("appointment_type")) {
            builderFilter.put("q", Template.acv("activityType.id", "eq", filterParameters.getParamAsIntArray("appointment_type")));
        }

        if (filterParameters.hasLteDate(DATE))
            builderFilter.put("q", Template.acv(DATE, "lte",
                    FilterDateHelper.toDateFormat(filterParameters.getLteDate(DATE), "yyyy-MM-dd")));
        if (filterParameters.hasGteDate(DATE))
            builderFilter.put("q", Template.acv(DATE, "gte",
                    FilterDateHelper.toDateFormat(filterParameters.getGteDate(DATE), "yyyy-MM-dd")));

        return builderFilter.to();

    }

    /**
     * Finds where today falls in a fetched week and returns its index. When no appointment is
     * dated today, it appends a placeholder to the list passed in, which mutates the list the view
     * receives. An empty list returns a TodayAndEndOfWeek with nothing set.
     */
    private TodayAndEndOfWeek findAndScrollToToday(List<Appointment.Out.Data> data){
        TodayAndEndOfWeek todayAndEndOfWeek = new TodayAndEndOfWeek();
        boolean isTodayFound = false;
        boolean isPastDate = true;
        // today is refreshed from DateUtils here, so the comparison uses the current date and not
        // the one captured at construction.
        if(!data.isEmpty()){
            today = DateUtils.getDate();
            int todayIndex = 0;
            for (int i = 0; i < data.size(); i++) {
                Appointment.Out.Data appointment = data.get(i);
                // Appointments without a date are ignored for both the today match and the past
                // check.
                if(appointment.getDate() != null){
                    if(DateUtils.compareDate(appointment.getDate(), today) == 0){
                        todayAndEndOfWeek.setTodayIndex(i);
                        isTodayFound = true;
                        // The scan stops at the first match, so the index is the earliest position
                        // with today's date.
                        break;
                    }else if(!DateUtils.isPassedDate(appointment.getDate())){
                        // A single dated appointment that is not reported as passed is enough to
                        // switch to the fake-today branch. If no appointment has a date,
                        // isPastDate stays true.
                        isPastDate = false;
                    }
                }
            }
            if(!isTodayFound){
                // No appointment today: add a placeholder entry so the list can show it
                if(isPastDate) {
                    // Every appointment is in the past: the placeholder takes the first item's
                    // date, is flagged as nothing left for the week, and marks the result as end
                    // of week without a today index.
                    Appointment.Out.Data appointment = new Appointment.Out.Data();
                    appointment.setNothingLeftForTheWeek(true);
                    appointment.setDescription(context.getString(R.string.no_meetings_today));
                    appointment.setDate(data.get(0).getDate());
                    // Placeholder ids sit just below Integer.MAX_VALUE, and the synthetic user
                    // carries the signed-in client's name.
                    appointment.setId(Integer.MAX_VALUE - 1);
                    User user = new User();
                    user.setName(self.getClient().getName());
                    user.setId(Integer.MAX_VALUE - 2);
                    List<User> users = new ArrayList<>();
                    users.add(user);
                    appointment.setUsers(users);
                    data.add(appointment);
                    todayAndEndOfWeek.setEndOfTheWeek(true);
                } else {
                    // Some appointments lie ahead: a fake-today entry dated today is appended at
                    // the end of the list.
                    Appointment.Out.Data appointment = new Appointment.Out.Data();
                    appointment.setFakeToday(true);
                    appointment.setDescription(context.getString(R.string.no_meetings_today));
                    appointment.setDate(today);
                    appointment.setId(Integer.MAX_VALUE - 1);
                    User user = new User();
                    user.setName(self.getClient().getName());
                    user.setId(Integer.MAX_VALUE - 2);
                    List<User> users = new ArrayList<>();
                    users.add(user);
                    appointment.setUsers(users);
                    data.add(appointment);

                    // This rescan finds the appended entry's position. No real item matched today
                    // in the first pass, so the first match here is the placeholder, for example
                    // index 5 in a list that had 5 items.
                    for (int i = 0; i < data.size(); i++) {
                        appointment = data.get(i);

                        if(appointment.getDate() == null){
                            continue;
                        } else if (DateUtils.compareDate(appointment.getDate(), today) == 0) {
                            todayAndEndOfWeek.setTodayIndex(i);
                            return todayAndEndOfWeek;
                        }
                    }
                }
            }

        }
        return todayAndEndOfWeek;
    }

    /**
     * Fetches one page for the current filters. shouldClear tells the view whether to replace or
     * append.
     */
    @Override
    public void refreshPerSelectedFilter(int offset, boolean shouldClear) {

        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().appointments(prepareFilterParameters(offset))
                        .map(ResponseWrapper::getData),
                list -> {
            if(isViewNotAttached()) return;
                    FilterParameters filterParameters = ((ICalendarView) getView()).getFilterParameters();
                    FilterValue filterDate = filterParameters.getFilterValue(DATE);

                    TodayAndEndOfWeek todayAndEndOfWeek = null;

                    // The today lookup runs only for the "current_week" date filter with a single
                    // user; in every other case the view receives null.
                    if(filterDate != null && filterDate.getKey() != null && filterDate.getKey().equalsIgnoreCase("current_week")
                             && filterParameters.isSingleUser()){
                        todayAndEndOfWeek = findAndScrollToToday(list);
                    }

                    ((ICalendarView) getView()).onAppointmentsFetched(list, shouldClear, todayAndEndOfWeek);

                }, error -> {

            if(isViewNotAttached()) return;
                    ((ICalendarView) getView()).onApiError(handleApiError(error, "refreshPerSelectedFilter()"));
                }));
    }

    /**
     * Starts a quarter round: both maps are cleared and refilled with Q1..Q4 at zero, in order,
     * and the user counter goes back to zero.
     */
    private void resetQuartersGrouping() {
        plannedValues.clear();
        createdValues.clear();
        usersCount = 0;
        for (int i = 0; i < 4; i++) {
            createdValues.put("Q" + (i + 1), 0);
            plannedValues.put("Q" + (i + 1), 0);
        }
    }

    /**
     * Adds one user's activities to the quarter buckets. The first call of a round resets the
     * maps, and the call that brings usersCount up to users.size() posts one chart event per
     * quarter, even for empty quarters, then ends the round.
     */
    private void manageQuartersGrouping(List<Appointment.Out.Data> closedActivities, List<Appointment.Out.Data> plannedActivities) {
        if (usersCount == 0) {
            resetQuartersGrouping();
        }
        usersCount++;

        for (Appointment.Out.Data activity : plannedActivities) {
            // Example: a March timestamp gives month index 2, getQuarterFromMonth returns 1, and
            // the key is "Q1".
            String quarter = "Q" + getQuarterFromMonth(getMonthFromTimeStamp(activity.getDate().getTime()));
            int values = createdValues.get(quarter);
            // The planned list goes into createdValues and the closed list into plannedValues. The
            // chart event pairs them in that order.
            createdValues.replace(quarter, ++values);
        }

        for (Appointment.Out.Data activity : closedActivities) {
            String quarter = "Q" + getQuarterFromMonth(getMonthFromTimeStamp(activity.getDate().getTime()));
            int values = plannedValues.get(quarter);
            plannedValues.replace(quarter, ++values);
        }

        // Completion depends only on the number of calls, so every user response must arrive for
        // the round to post its events and call finishRefresh.
        if (usersCount == users.size()) {
            for (Map.Entry<String, Integer> entry : createdValues.entrySet()) {
                EventBus.getDefault().post(new AddActivityChartDataEvent(entry.getValue(),
                        plannedValues.get(entry.getKey()), entry.getKey()));
            }
            ((ICalendarView) getView()).finishRefresh();
            usersCount = 0;
        }
    }


    /**
     * Replaces the view's data with one unpaged request filtered by user, type and regDate bounds.
     * The bounds are passed as the raw filter values, not reformatted.
     */
    @Override
    public void loadAppointments() {
        FilterParameters filterParameters = ((ICalendarView) getView()).getFilterParameters();

        BuilderFilter builderFilter = BuilderFilter.from()
                .put("sort", Template.as(DATE, "Z"));

        if (filterParameters.hasParam("users")) {
            builderFilter.put("q", Template.acv("user.id", "eq", filterParameters.getParamAsIntArray("users")));
        }

        if (filterParameters.hasParam("appointment_type")) {
            builderFilter.put("q", Template.acv("appointmentType.id", "eq", filterParameters.getParamAsIntArray("appointment_type")));
        }

        if (filterParameters.hasLteDate(DATE))
            builderFilter.put("q", Template.acv("regDate", "lte", filterParameters.getLteDate(DATE)));
        if (filterParameters.hasGteDate(DATE))
            builderFilter.put("q", Template.acv("regDate", "gte", filterParameters.getGteDate(DATE)));


        loading = true;
        Map<String, Object> params = builderFilter.to();
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().appointments(params),
                wrapper -> {
                    if(isViewNotAttached()) return;
                    List<Appointment.Out.Data> list = wrapper.getData();
                    ((ICalendarView) getView()).setData(list);
                    finishLoading(list);
                }, error -> {
                    if(isViewNotAttached()) return;
                    ((ICalendarView) getView()).onApiError(handleApiError(error, "loadAppointments()"));
                    finishLoading(Collections.emptyList());
                }));
    }

    /**
     * Works like the quarter grouping but buckets by short month name. The keys must come from the
     * same getMonthName call and locale as resetMonthGrouping; otherwise get() finds no key.
     */
    private void manageMonthsGrouping(List<Appointment.Out.Data> closedActivities, List<Appointment.Out.Data> plannedActivities) {
        if (usersCount == 0) {
            resetMonthGrouping();
        }
        usersCount++;

        for (Appointment.Out.Data activity : plannedActivities) {
            String monthName = getMonthName(getMonthFromTimeStamp(activity.getDate().getTime()), AppUtils.getDefaultLocaleString(), true);
            int values = createdValues.get(monthName);
            createdValues.replace(monthName, ++values);
        }

        for (Appointment.Out.Data activity : closedActivities) {
            String monthName = getMonthName(getMonthFromTimeStamp(activity.getDate().getTime()), AppUtils.getDefaultLocaleString(), true);
            int values = plannedValues.get(monthName);
            plannedValues.replace(monthName, ++values);
        }

        if (usersCount == users.size()) {
            for (Map.Entry<String, Integer> entry : createdValues.entrySet()) {
                // Unlike quarters, months with zero in both maps are left out of the chart.
                if (entry.getValue() != 0 || plannedValues.get(entry.getKey()) != 0) { /* Avoid month with no created and planned values */
                    EventBus.getDefault().post(new AddActivityChartDataEvent(entry.getValue(),
                            plannedValues.get(entry.getKey()), entry.getKey()));
                }
            }
            ((ICalendarView) getView()).finishRefresh();
            usersCount = 0;
        }
    }

    /**
     * Builds one user's chart data from two chained requests. The first is bounded on regDate and
     * its rows count as planned; the second runs only after the first succeeds, is bounded on
     * date, and its rows count as closed. The result then goes to the grouping selected by
     * group_by.
     */
    @Override
    public void fetchUserAppointments(int id, boolean updateGraph) {
        FilterParameters filterParameters = ((ICalendarView) getView()).getFilterParameters();

        BuilderFilter builder = BuilderFilter.from()
                .put("sort", Template.as(DATE, "Z"))
                .put("user.id", id, false);

        if (filterParameters.hasParam("appointment_type")) {
            builder.put("q", Template.acv("appointmentType.id", "eq", filterParameters.getParamAsIntArray("appointment_type")));
        }

        if (filterParameters.hasLteDate(DATE))
            builder.put("q", Template.acv("regDate", "lte", filterParameters.getLteDate(DATE)));
        if (filterParameters.hasGteDate(DATE))
            builder.put("q", Template.acv("regDate", "gte", filterParameters.getGteDate(DATE)));


        loading = true;
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().appointments(builder.to()),
                wrapper -> {
                    if(isViewNotAttached()) return;
                    List<Appointment.Out.Data> list = wrapper.getData();
                    List<Appointment.Out.Data> plannedAppointments = new ArrayList<>();
                    // The copy is used only as the size source for finishLoading.
                    plannedAppointments.addAll(list);
                    BuilderFilter builder1 = BuilderFilter.from()
                            .put("sort", Template.as(DATE, "Z"))
                            .put("user.id", id, false);

                    if (filterParameters.hasParam("appointment_type")) {
                        builder1.put("q", Template.acv("appointmentType.id", "eq", filterParameters.getParamAsIntArray("appointment_type")));
                    }

                    if (filterParameters.hasLteDate(DATE))
                        builder1.put("q", Template.acv(DATE, "lte", filterParameters.getLteDate(DATE)));
                    if (filterParameters.hasGteDate(DATE))
                        builder1.put("q", Template.acv(DATE, "gte", filterParameters.getGteDate(DATE)));

                    getCompositeDisposable().add(NetworkRequest.perform(getInteractor().appointments(builder1.to()), wrapper1 -> {
                        if(isViewNotAttached()) return;
                        List<Appointment.Out.Data> list1 = wrapper1.getData();
                        List<Appointment.Out.Data> closedAppointments = new ArrayList<>();
                        closedAppointments.addAll(list1);

                        String groupBy;
                        if (filterParameters.hasParam("group_by"))
                            groupBy = filterParameters.getParam("group_by");
                        else
                            groupBy = "group_by_user";

                        // With no group_by parameter the default is per user: one event with both
                        // counts, labelled with the name from usersMap. That name is there only if
                        // loadUsers already stored this id.
                        if (groupBy.equals("group_by_user"))
                            EventBus.getDefault().
                                    post(new AddActivityChartDataEvent(list.size(), list1.size(), usersMap.get(id).getName()));
                        else if (groupBy.equals("group_by_month"))
                            manageMonthsGrouping(closedAppointments, list);
                        else
                            manageQuartersGrouping(closedAppointments, list);


                    }, error -> {
                        if(isViewNotAttached()) return;
                        ((ICalendarView) getView()).onApiError(handleApiError(error, "fetchUserAppointments()"));
                    }));
                    // This runs as soon as the second request is scheduled, not after it
                    // completes, so the loading flag clears before the closed counts arrive.
                    finishLoading(plannedAppointments);
                }, error -> {
                    if(isViewNotAttached()) return;
                    ((ICalendarView) getView()).onApiError(handleApiError(error, "fetchUserAppointments()"));
                    finishLoading(Collections.emptyList());
                }));
    }

    /**
     * Loads a block of whole months around now. Example: now is 15 May and the call is (3, 4): gte
     * becomes 1 February, and lte becomes 15 September moved to 1 September minus one day, which
     * is 31 August.
     */
    @Override
    public void loadSeveralMonthData(int prevMonth, int forwardMonth) {
        DateTime gte = now.minusMonths(prevMonth).withDayOfMonth(1);
        DateTime lte = now.plusMonths(forwardMonth).withDayOfMonth(1).minusDays(1);
        // This range is allowed up to 1000 rows, not BATCH_SIZE.
        Observable<ResponseWrapper<Appointment.Out.Data>> observable = getInteractor().appointments(prepareParameters(gte, lte, 1_000));
        loading = true;
        getCompositeDisposable().add(NetworkRequest.perform(observable, (wrapperItemResponse) -> {
            if(isViewNotAttached()) return;

            List<Appointment.Out.Data> data = wrapperItemResponse.getData();
            if (data == null || data.isEmpty()) {
                // A retry happens only when both spans are under six months. The retry with (6, 6)
                // fails this test, so it cannot recurse again.
                if (prevMonth < 6 && forwardMonth < 6) {
                    loadSeveralMonthData(6, 6);
                } else {
                    ((ICalendarView) getView()).setData(new ArrayList<>());
                    // data may be null here, so an empty list is substituted before finishLoading
                    // reads its size.
                    finishLoading(data != null ? data : Collections.emptyList());
                }
            } else {
                ((ICalendarView) getView()).addCalendarData(data);
                finishLoading(data);
            }
        }, error -> {
            if(isViewNotAttached()) return;
            ((ICalendarView) getView()).onApiError(handleApiError(error, "loadSeveralMonthData()"));
            finishLoading(Collections.emptyList());
        }));

    }

    /**
     * Searches users by name, stores the filtered result as the grouping population, and then
     * reloads the counts.
     */
    @Override
    public void loadUsers(String text) {
        Map<String, Object> params = prepareUsersParameters(text);
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().users(params), wrapper -> {
            if(isViewNotAttached()) return;
            users = filterApiKeysFromUsers(wrapper.getData());
            for(User user : users) {
                this.usersMap.put(user.getId(), user);
            }
            loadCount();
        }, error -> {
            if(isViewNotAttached()) return;
            ((ICalendarView) getView()).onApiError(handleApiError(error, "loadUsers()"));
        }));
    }

    /**
     * Posts two OpenCountEvents from two report aggregations over nestedUser.id, sorted by count
     * descending. The first uses regDate bounds and is flagged true; the second uses date bounds
     * and is flagged false.
     */
    @Override
    public void loadCount() {

        FilterParameters filterParameters = ((ICalendarView) getView()).getFilterParameters();

        BuilderFilter builderReports = BuilderFilter.from();
        JSONObject aggs = new JSONObject();
        JSONObject order;
        // If building the first aggregation JSON throws, the exception is logged and no request is
        // sent at all.
        try {
            aggs.put("type", "terms");
            aggs.put("field", "nestedUser.id");
            aggs.put("aggName", "user");
            order = new JSONObject();
            order.put("value", "_count");
            order.put("sort", "desc");
            aggs.put("order", order);

            builderReports.put("sort", Template.as(DATE, "Z"));

            if (filterParameters.hasParam("users")) {
                builderReports.put("q", Template.acv("user.id", "eq", filterParameters.getParamAsIntArray("users")));
            }

            if (filterParameters.hasParam("appointment_type")) {
                builderReports.put("q", Template.acv("appointmentType.id", "eq", filterParameters.getParamAsIntArray("appointment_type")));
            }

            if (filterParameters.hasLteDate(DATE))
                builderReports.put("q", Template.acv("regDate", "lte", filterParameters.getLteDate(DATE)));
            if (filterParameters.hasGteDate(DATE))
                builderReports.put("q", Template.acv("regDate", "gte", filterParameters.getGteDate(DATE)));

            builderReports.put("aggs", aggs.toString());

            getCompositeDisposable().add(NetworkRequest.perform(getInteractor().getAppointmentsReports(builderReports.to()), (result -> {
                if(isViewNotAttached()) return;
                        EventBus.getDefault().post(new OpenCountEvent(result.getData().getUser().getDoc_count(), true));

                        // The second query starts only inside the first one's success callback, so
                        // the false-flagged count never arrives before the true-flagged one.
                        BuilderFilter builderReports2 = BuilderFilter.from();
                        JSONObject aggs2 = new JSONObject();
                        JSONObject order2;
                        try {
                            aggs2.put("type", "terms");
                            aggs2.put("field", "nestedUser.id");
                            aggs2.put("aggName", "user");
                            order2 = new JSONObject();
                            order2.put("value", "_count");
                            order2.put("sort", "desc");
                            aggs2.put("order", order2);
                        } catch (JSONException e) {
                            Timber.e("#loadCount(): %s", e.getMessage());
                        }

                        builderReports2.put("sort", Template.as(DATE, "Z"));

                        if (filterParameters.hasParam("users")) {
                            builderReports2.put("q", Template.acv("user.id", "eq", filterParameters.getParamAsIntArray("users")));
                        }

                        if (filterParameters.hasParam("appointment_type")) {
                            builderReports2.put("q", Template.acv("appointmentType.id", "eq", filterParameters.getParamAsIntArray("appointment_type")));
                        }

                        if (filterParameters.hasLteDate(DATE))
                            builderReports2.put("q", Template.acv(DATE, "lte", filterParameters.getLteDate(DATE)));
                        if (filterParameters.hasGteDate(DATE))
                            builderReports2.put("q", Template.acv(DATE, "gte", filterParameters.getGteDate(DATE)));

                        builderReports2.put("aggs", aggs2.toString());

                        NetworkRequest.perform(getInteractor().getAppointmentsReports(builderReports2.to()), (result2 -> {
                            if(isViewNotAttached()) return;
                            EventBus.getDefault().post(new OpenCountEvent(result2.getData().getUser().getDoc_count(), false));
                        }), error -> {
                            if(isViewNotAttached()) return;
                            ((ICalendarView) getView()).onApiError(handleApiError(error, "loadCount()"));
                        });
                    }),
                    error -> {
                        if(isViewNotAttached()) return;
                        ((ICalendarView) getView()).onApiError(handleApiError(error, "loadCount()"));
                    }));
        } catch (JSONException e) {
            Timber.e("#loadCount(): %s", e.getMessage());
        }
    }

    /**
     * Loads up to BATCH_SIZE appointments up to now, sorted newest first. It then keeps only the
     * leading run that shares the newest date and puts those rows at the head of the view.
     */
    @Override
    public void loadBeforeData() {
        Observable<ResponseWrapper<Appointment.Out.Data>> observable = getInteractor().appointments(prepareParameters(null, now, BATCH_SIZE));
        loading = true;
        getCompositeDisposable().add(NetworkRequest.perform(observable, (wrapperItemResponse) -> {
            if(isViewNotAttached()) return;
            List<Appointment.Out.Data> data = wrapperItemResponse.getData();
            if (data == null || data.isEmpty()) {
                // Nothing is found before now either, so this falls through to the month window.
                // Reached from refresh, this means a second month-window request alongside the one
                // refresh starts itself.
                loadSeveralMonthData(3, 4);
            } else {
                Date latestDate = data.get(0).getDate();
                List<Appointment.Out.Data> sameDateAppointments = new ArrayList<>();
                for (Appointment.Out.Data appointment : data) {
                    // Because the rows are sorted newest first, the first different date ends the
                    // run. Example: dates 12, 12, 9 give two rows.
                    if (DateUtils.compareDate(latestDate, appointment.getDate()) == 0) {
                        sameDateAppointments.add(appointment);
                    } else {
                        break;
                    }
                }
                ((ICalendarView) getView()).addDataToHead(sameDateAppointments);
                finishLoading(data);
            }
        }, error -> {
            if(isViewNotAttached()) return;
            ((ICalendarView) getView()).onApiError(handleApiError(error, "loadBeforeData()"));
            finishLoading(Collections.emptyList());
        }));
    }

    public boolean isDataWasLoaded() {
        return dataWasLoaded;
    }

    /**
     * Clears loaded state and view data and re-enables pull-to-refresh, which finishLoading turns
     * off.
     */
    public void reset() {
        dataWasLoaded = false;
        ((ICalendarView) getView()).enableRefresh(true);
        ((ICalendarView) getView()).clearData();
    }

    /**
     * Fills both maps with the twelve months at zero, in calendar order, using the same short-name
     * keys that manageMonthsGrouping looks up.
     */
    private void resetMonthGrouping() {
        plannedValues.clear();
        createdValues.clear();
        usersCount = 0;
        for (int i = 0; i < 12; i++) {
            createdValues.put(getMonthName(i, AppUtils.getDefaultLocaleString(), true), 0);
            plannedValues.put(getMonthName(i, AppUtils.getDefaultLocaleString(), true), 0);
        }
    }

    /**
     * Formats a zero-based month with %tb (short) or %tB (full) in the locale resolved from
     * countryCode.
     */
    private String getMonthName(int month, String countryCode, boolean shortName) {
        String monthDisplayName = "%tB";
        if (shortName) {
            monthDisplayName = "%tb";
        }

        Locale loc = NumberFormatUtils.resolveLocale(countryCode);
        Calendar cal = Calendar.getInstance(loc);
        cal.set(Calendar.MONTH, month);
        // Setting day 1 after the month stops a current day such as the 31st from rolling the date
        // into the next month when the Calendar resolves its fields.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return String.format(loc, monthDisplayName, cal);
    }

    private int getMonthFromTimeStamp(long timeStamp) {

        DateTime dateTime = new DateTime(timeStamp);
        // Joda months run from 1 to 12; subtracting 1 matches the zero-based Calendar.MONTH
        // indices used by getMonthName and getQuarterFromMonth.
        return dateTime.getMonthOfYear() - 1;
    }

    // month is zero-based
    private int getQuarterFromMonth(int month) {
        // Example: month 4 (May) is not below 3 but is below 6, so it falls in quarter 2.
        if (month < 3) {
            return 1;
        } else if (month < 6) {
            return 2;
        } else if (month < 9) {
            return 3;
        } else {
            return 4;
        }
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Matches users whose name fits searchText and who are either active or ghost; the two AND
     * groups are joined by OR.
     */
    private Map<String, Object> prepareUsersParameters(String searchText) {
        BuilderFilter builder = BuilderFilter.from();
        builder.put("q", Template.or(
                Template.q(new Template.ACV[][]{
                        {
                                Template.acv("active", "eq", 1),
                                Template.acv("name", "src", searchText)
                        },
                        {
                                Template.acv("ghost", "eq", 1),
                                Template.acv("name", "src", searchText)
                        }
                }))
        );
        builder.put("sort", "name", false);
        return builder.to();
    }

    /**
     * Called at the end of every load path, error paths included. It clears the loading flag,
     * stops the refresh indicator, turns off pull-to-refresh, and enables loading on demand.
     */
    private void finishLoading(List<Appointment.Out.Data> data) {
        // An empty result never clears the flag once it has been set.
        dataWasLoaded = dataWasLoaded || data.size() > 0;
        loading = false;
        ((ICalendarView) getView()).finishRefresh();
        ((ICalendarView) getView()).enableRefresh(false);
        ((ICalendarView) getView()).setLoadingOnDemand(true);
    }

    /**
     * Builds the timeline query from the current user and type filters plus optional gte/lte
     * bounds formatted as yyyy-MM-dd. A null bound is simply omitted.
     */
    private Map<String, Object> prepareParameters(DateTime gte, DateTime lte, int limit) {
        FilterParameters filterParameters = ((ICalendarView) getView()).getFilterParameters();

        BuilderFilter builder = BuilderFilter.from();
        builder.put("limit", limit);
        // The order is newest first only when there is an upper bound without a lower one, as in
        // loadBeforeData; every other combination sorts ascending.
        if (gte == null && lte != null) {
            builder.put("sort", "-date");
        } else {
            builder.put("sort", DATE);
        }

        if (filterParameters.hasParam("users")) {
            builder.put("q", Template.acv("user.id", "eq", filterParameters.getParamAsIntArray("users")));
        }

        if (filterParameters.hasParam("appointment_type")) {
            builder.put("q", Template.acv("activityType.id", "eq", filterParameters.getParamAsIntArray("appointment_type")));
        }

        // The date bounds are written into the converted map, not through BuilderFilter.
        Map<String, Object> params = builder.to();
        if (gte != null) {
            params.put(DATE, Filter.gte(DateUtils.dateToString(gte.toDate(), "yyyy-MM-dd", AppUtils.getDefaultLocaleString())));
        }
        if (lte != null) {
            params.put(DATE, Filter.lte(DateUtils.dateToString(lte.toDate(), "yyyy-MM-dd", AppUtils.getDefaultLocaleString())));
        }

        return params;
    }

}
