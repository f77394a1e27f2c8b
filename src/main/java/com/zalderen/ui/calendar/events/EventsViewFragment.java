/*
 * Shows appointments as a paged list with a banner that counts "planned" meetings which ended more
 * than ten minutes ago. onViewCreated attaches the presenter and asks it for the first page. The
 * presenter answers through onAppointmentsFetched, which replaces or extends appointmentList,
 * passes it to CalendarAdapter, switches between list and placeholder, scrolls to today and
 * rebuilds the banner. Scrolling near the end asks for the next page, using the number of loaded
 * items as the offset. Taps send detail or create actions to the hosting activity through
 * TransactionUtils, and the ICalendarView callbacks at the end of the class do nothing here.
 */
package com.zalderen.ui.calendar.events;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Self;
import com.zalderen.data.model.TodayAndEndOfWeek;
import com.zalderen.data.model.event.UpdateAppointmentsEvent;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.filters.BaseFilterFragment;
import com.zalderen.ui.calendar.CalendarAdapter;
import com.zalderen.ui.calendar.CalendarPresenter;
import com.zalderen.ui.calendar.ICalendarInteractor;
import com.zalderen.ui.calendar.ICalendarView;
import com.zalderen.ui.groupmail.EndlessRecyclerOnScrollListener;
import com.zalderen.util.TransactionUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

import timber.log.Timber;

public class EventsViewFragment extends BaseFilterFragment implements ICalendarView, CalendarAdapter.OnAppointmentListener {

    /**
     * Action names sent to the hosting activity; the details action carries "extra_items" and
     * "extra_selected_item" in its Bundle.
     */
    public static final String ACTION_APPOINTMENT_DETAILS = "EventsViewFragment.action_appointment_details";
    public static final String ACTION_CREATE_APPOINTMENT = "EventsViewFragment.action_create_appointment";

    @Inject
    CalendarPresenter<ICalendarView, ICalendarInteractor> calendarPresenter;

    @BindView(R.id.placeHolder)
    View placeHolder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.missing_outcome_holder)
    ConstraintLayout missingOutcomeHolder;
    @BindView(R.id.tv_missing_outcome_appointments)
    TextView tvMissingOutcomeAppointments;
    /**
     * Header row inflated into the root view by initializeAdapter; every processData call hides it
     * again.
     */
    private View itemView;
    private LinearLayoutManager linearLayoutManager;
    private CalendarAdapter calendarAdapter;
    /**
     * Count of meetings that lack an outcome, shown in the banner; outcomeCount only updates it
     * when at least one meeting qualifies.
     */
    private int missedOutcomeCount;
    /**
     * appointmentList holds every page loaded so far; missingOutcomeList holds the adapter's
     * "planned" items that have a client; filteredMissingOutcomeList holds the ones whose end time
     * is more than ten minutes past.
     */
    private List<Appointment.Out.Data> missingOutcomeList, filteredMissingOutcomeList, appointmentList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_calendar_events;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before onViewCreated, because calendarPresenter stays null until it
        // does.
        getFragmentComponent().inject(this);
        // Registers "group_by" with the base filter fragment as a key to ignore.
        addFilterIgnoreKey("group_by");
    }

    @Override
    protected String getFilterKey() {
        return "filter_appointments";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        calendarPresenter.onAttach(this);
        // The lists are created before initializeAdapter because the adapter is built on
        // appointmentList. They are created again on every view creation, so earlier pages are
        // dropped.
        missingOutcomeList = new ArrayList<>();
        filteredMissingOutcomeList = new ArrayList<>();
        appointmentList = new ArrayList<>();

        linearLayoutManager = new LinearLayoutManager(getContext());
        initializeAdapter(view);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(calendarAdapter);
        // Offset 0 with clearOldData true loads the first page and replaces anything already
        // shown.
        calendarPresenter.refreshPerSelectedFilter(0, true);

        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int _offset) {
                // The offset from the scroll listener is ignored and the loaded count is used
                // instead: with 20 items loaded, the next request is refreshPerSelectedFilter(20,
                // false), which appends.
                int offSet = appointmentList.size();
                calendarPresenter.refreshPerSelectedFilter(offSet, false);

            }
        });
    }

    @Override
    public void onFilterChange() {
        // the calendar reloads both pages on this event: the month page, and this list through clearData
        EventBus.getDefault().post(new UpdateAppointmentsEvent());
    }

    @Override
    public void onAppointmentsFetched(List<Appointment.Out.Data> data, boolean clearOldData, TodayAndEndOfWeek todayAndEndOfWeek) {
        // With clearOldData true the new data replaces the list, for example the first page or a
        // reload after a filter change. Otherwise the new page is appended to the pages already
        // loaded.
        if(clearOldData) {
            appointmentList.clear();
            appointmentList.addAll(data);
        } else {
            appointmentList.addAll(data);
        }

        processData(appointmentList);
        // After a reload the whole list goes to the adapter. An appended page that came back empty
        // skips the adapter, so the adapter only changes when there is something new. In each case
        // processData then runs again on the list that setData returns.
        if(recyclerView != null && clearOldData) {
            processData(((CalendarAdapter) recyclerView.getAdapter()).setData(appointmentList));
        } else if (recyclerView != null && !data.isEmpty()) {
            processData(((CalendarAdapter) recyclerView.getAdapter()).setData(this.appointmentList, CalendarAdapter.OPERATION.END));
        }

        calendarAdapter.notifyDataSetChanged();

        // today's index takes priority. If it is absent and the week has ended, the list scrolls
        // to the last loaded item.
        if (todayAndEndOfWeek != null) {
            if (todayAndEndOfWeek.getTodayIndex() != null) {
                linearLayoutManager.scrollToPositionWithOffset(todayAndEndOfWeek.getTodayIndex(), 0);
            } else if (todayAndEndOfWeek.isEndOfTheWeek()) {
                linearLayoutManager.scrollToPositionWithOffset(appointmentList.size() - 1, 0);
            }
        }
        // populateMeetingOutcomeList must run first, since resolveMissedMeetingsOutcome reads the
        // missingOutcomeList it builds from the adapter's current items.
        populateMeetingOutcomeList();
        resolveMissedMeetingsOutcome();
    }

    @Override
    public void onAppointmentClick(Appointment.Out.Data data) {
        // Rows marked as the fake "today" row or "nothing left for the week" open nothing.
        if (!data.isFakeToday() && !data.isNothingLeftForTheWeek()) {
            Bundle args = new Bundle();
            // Only items with an activity type are passed on. indexOf gives -1 if the tapped item
            // was removed by that filter.
            ArrayList<Appointment.Out.Data> filteredAppointments = filterAppointments((ArrayList) calendarAdapter.getItems());
            args.putParcelable("extra_items", Parcels.wrap(filteredAppointments));
            args.putInt("extra_selected_item", filteredAppointments.indexOf(data));
            TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_APPOINTMENT_DETAILS, args, calendarPresenter, fragmentInteractionCallback);
        }
    }

    @Override
    public Self.Out.Data getSelf() {
        return App.getInstance().getSharedPreferenceManager().getSelf();
    }

    @Override
    public void clearData() {
        // A fresh list replaces the old one, and the adapter gets an empty copy, so the screen
        // empties before the reload arrives.
        appointmentList = new ArrayList<>();
        CalendarAdapter cvAdapter = (CalendarAdapter) recyclerView.getAdapter();
        cvAdapter.setData(new ArrayList<>(appointmentList));
        // the calendar's data never reaches this list (setData), so it loads again by its own filter
        calendarPresenter.refreshPerSelectedFilter(0, true);
    }

    public void onDelete(Appointment.Out.Data app) {
        if (appointmentList == null)
            return;
        Iterator<Appointment.Out.Data> iterator = appointmentList.iterator();
        while (iterator.hasNext()) {
            Appointment.Out.Data appO = iterator.next();
            // Along with the appointment equal to app, every item whose id is zero or negative is
            // removed.
            if (appO.getId() <= 0 || appO.equals(app))
                iterator.remove();
        }
        setData(appointmentList);
    }

    private void initializeAdapter(View view) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The header is inflated without attaching to the root and then added by hand, so the root
        // must be a ViewGroup.
        itemView = inflater.inflate(R.layout.calendar_event_header, (ViewGroup) view, false);
        ((ViewGroup) view).addView(itemView); //When layout changes, handle itemView variable
        this.calendarAdapter = new CalendarAdapter(getContext(), appointmentList, false);
        calendarAdapter.addOnAppointmentListener(this);
    }

    private void resolveMissedMeetingsOutcome() {
        int size = outcomeCount();
        if (size > 0) {
            missingOutcomeHolder.setVisibility(View.VISIBLE);
            // The singular string is used only for exactly one missed meeting, and the plural
            // string for two or more.
            if (missedOutcomeCount == 1)
                tvMissingOutcomeAppointments.setText(String.format(getString(R.string.missing_single_outcome), missedOutcomeCount));
            else
                tvMissingOutcomeAppointments.setText(String.format(getString(R.string.missing_multiple_outcome), missedOutcomeCount));
        } else {
            missingOutcomeHolder.setVisibility(View.GONE);
        }
    }

    private int outcomeCount() {
        int size = 0;
        // The filtered list is rebuilt from scratch on each call, so it always matches the current
        // missingOutcomeList.
        filteredMissingOutcomeList.clear();
        for (int i = 0; i < missingOutcomeList.size(); i++) {
            if (shouldShowOutcome(i)) {
                size++;
                missedOutcomeCount = size;
                filteredMissingOutcomeList.add(missingOutcomeList.get(i));
            }
        }
        return size;
    }

    private void populateMeetingOutcomeList() {
        missingOutcomeList.clear();
        for (int i = 0; i < calendarAdapter.getItems().size(); i++) {
            // Only the exact outcome string "planned" counts, and items without a client are
            // skipped.
            if (calendarAdapter.getItems().get(i).getOutcome() != null && calendarAdapter.getItems().get(i).getOutcome().equals("planned")) {
                if (calendarAdapter.getItems().get(i).getClient() != null)
                    missingOutcomeList.add(calendarAdapter.getItems().get(i));
            }
        }
        Timber.e("Size is: %s", missingOutcomeList.size());
    }

    private boolean shouldShowOutcome(int index) {
        // A meeting qualifies once its end time plus ten minutes falls before the current time
        // truncated to the minute. For an end time of 10:00:30, the limit is 10:10:30. At 10:10:59
        // the current time truncates to 10:10:00, so the meeting does not qualify; at 10:11:00 it
        // does.
        Calendar current = Calendar.getInstance();
        Calendar meetingOutcomeDate = Calendar.getInstance();
        meetingOutcomeDate.setTime(missingOutcomeList.get(index).getEndDate());
        meetingOutcomeDate.add(Calendar.MINUTE, 10);

        current.set(Calendar.SECOND, 0);
        current.set(Calendar.MILLISECOND, 0);
        current.add(Calendar.MINUTE, 0);
        return meetingOutcomeDate.getTime().before(current.getTime());
    }

    private void processData(List<Appointment.Out.Data> appointments) {
        // A null or empty list shows the placeholder instead of the RecyclerView.
        if (appointments != null && !appointments.isEmpty()) {
            placeHolder.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            placeHolder.setVisibility(View.VISIBLE);
        }
        itemView.setVisibility(View.GONE);
    }

    private ArrayList<Appointment.Out.Data> filterAppointments(ArrayList<Appointment.Out.Data> appointments) {
        // i is decreased after each removal so the element that shifts into slot i is checked too.
        // With [A, B, C] where A and B have no activity type, both A and B are removed and C
        // remains.
        for (int i = 0; i < appointments.size(); i++) {
            if (appointments.get(i).getActivityType() == null) {
                appointments.remove(i);
                i--;
            }
        }
        return appointments;
    }

    @OnClick(R.id.show_holder)
    public void onClick() {
        Bundle args = new Bundle();
        // Opens details over the overdue meetings only, starting at the first one.
        args.putParcelable("extra_items", Parcels.wrap((ArrayList<Appointment.Out.Data>) filteredMissingOutcomeList));
        args.putInt("extra_selected_item", 0);
        TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_APPOINTMENT_DETAILS, args, calendarPresenter, fragmentInteractionCallback);
    }

    @OnClick(R.id.createBtn)
    void createAppointment() {
        // The create action is sent with an empty Bundle.
        Bundle args = new Bundle();
        long now = System.currentTimeMillis();
        Date date = new Date(now);
        Calendar current = Calendar.getInstance();
        Calendar chosenDate = Calendar.getInstance();
        chosenDate.setTime(date);
        chosenDate.set(Calendar.HOUR_OF_DAY, current.get(Calendar.HOUR_OF_DAY));
        chosenDate.set(Calendar.MINUTE, current.get(Calendar.MINUTE));
        chosenDate.set(Calendar.SECOND, current.get(Calendar.SECOND));
        TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_CREATE_APPOINTMENT, args, calendarPresenter, fragmentInteractionCallback);
    }

    @Override
    public void addCalendarData(List data) {
        // DO NOTHING, WE DONT NEED THIS METHOD HERE
    }

    @Override
    public void addDataToEnd(List<Appointment.Out.Data> data) {
        // DO NOTHING, WE DONT NEED THIS METHOD HERE
    }

    @Override
    public void addDataToHead(List<Appointment.Out.Data> data) {
        // DO NOTHING, WE DONT NEED THIS METHOD HERE
    }

    @Override
    public void enableRefresh(boolean enable) {
        // DO NOTHING, WE DONT NEED THIS METHOD HERE
    }

    @Override
    public void finishRefresh() {
        // DO NOTHING, WE DONT NEED THIS METHOD HERE
    }

    @Override
    public boolean isRefreshing() {
        // DO NOTHING, WE DONT NEED THIS METHOD HERE
        return false;
    }

    @Override
    public void onRefreshListener() {
        // DO NOTHING, WE DONT NEED THIS METHOD HERE
    }

    @Override
    public void setActiveAppointment(Date date) {
        // DO NOTHING, WE DONT NEED THIS METHOD HERE
    }

    @Override
    public void setData(List<Appointment.Out.Data> data) {
        // DO NOTHING, WE DONT NEED THIS METHOD HERE
    }

    @Override
    public void startRefresh() {
        // DO NOTHING, WE DONT NEED THIS METHOD HERE
    }

    @Override
    public void showCalendar() {
        // DO NOTHING, WE DONT NEED THIS METHOD HERE
    }

    @Override
    public void showEvents() {
        // DO NOTHING, WE DONT NEED THIS METHOD HERE
    }

    @Override
    public void setLoadingOnDemand(boolean isLoadingData) {
        // DO NOTHING, WE DONT NEED THIS METHOD HERE
    }

}
