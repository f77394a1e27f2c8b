/*
 * Shows a month calendar grid above a list of the appointments that fall on the selected day.
 * Appointment lists given to setData or addData are grouped by calendar day into datesInfo, with a
 * multi-day appointment placed under every day it spans. The whole map is then handed to the
 * calendar as extra data, and the list adapter gets the selected day's set. Tapping a day in the
 * grid updates selectedDate, refreshes both views and, if needed, pages the grid to that day's
 * month. Tapping, deleting and creating appointments are passed on to the presenter or the host
 * activity, and deletions go through a confirmation dialog first.
 */
package com.zalderen.ui.calendar.events;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.swipe.util.Attributes;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.model.event.UpdateAppointmentsEvent;
import com.zalderen.data.model.event.UpdateCalendarEvent;
import com.zalderen.filters.BaseFilterFragment;
import com.zalderen.ui.calendar.CalendarEventsAdapter;
import com.zalderen.util.DateUtils;
import com.zalderen.util.DialogHelper;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.custom_views.RawCalendarFragment;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class CalendarEventsViewFragment extends BaseFilterFragment implements ICalendarEventsView {
    public static final String ACTION_APPOINTMENT_DETAILS = "CalendarEventsViewFragment.action_appointment_details";
    public static final String ACTION_CREATE_APPOINTMENT = "CalendarEventsViewFragment.action_create_appointment";
    public static final int CREATE_APPOINTMENT_REQUEST_CODE = 478;

    private CalendarEventsAdapter calendarEventsAdapter;
    private CaldroidFragment caldroidFragment;
    private DateTime selectedDate;
    /**
     * Keys are midnight DateTime values made by convertDate, kept in date order. Each value holds
     * every appointment that touches that day.
     */
    private Map<DateTime, Set<Appointment.Out.Data>> datesInfo = new TreeMap<>(DateTime::compareTo);
    /**
     * Flat set of every appointment received since the last setData; onDelete rebuilds the whole
     * view from it.
     */
    private Set<Appointment.Out.Data> items = new HashSet<>();

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.cant_find_appointments_calendar)
    TextView cantFindAppointmentText;
    @Inject
    CalendarEventsPresenter<ICalendarEventsView, ICalendarEventsInteractor> presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here because onViewCreated uses the presenter straight away.
        getFragmentComponent().inject(this);
        // Both keys are added to the base filter's ignore list.
        addFilterIgnoreKey("group_by");
        addFilterIgnoreKey("date");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.onAttach(this);
        ButterKnife.bind(this, view);
        recyclerView = view.findViewById(R.id.recycler_view);

        // initCalendar runs while selectedDate is still null, so the adapter is built with null;
        // the next lines give it today's date at midnight.
        initCalendar();
        selectedDate = convertDate(DateUtils.getDate());
        calendarEventsAdapter.notifyDataSetChanged();
        calendarEventsAdapter.setSelectedDate(selectedDate);
    }

    @Override
    protected String getFilterKey() {
        return "filter_appointments";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_calendar_calendar;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    public void onFilterChange() {

    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void onAppointmentDeleted(Appointment.Out.Data appointment) {
        EventBus.getDefault().post(new UpdateCalendarEvent(appointment));
    }

    public void initCalendar() {
        // replace puts a single calendar in the container, and getCalendar hands back the existing
        // instance if there is one.
        final FragmentTransaction t = getChildFragmentManager().beginTransaction();
        t.replace(R.id.calendar1, getCalendar());
        t.commit();

        calendarEventsAdapter = new CalendarEventsAdapter(getContext(),
                App.getInstance().getSharedPreferenceManager().getSelf().getClient().getUserId(), recyclerView, true, selectedDate);
        calendarEventsAdapter.setOnEventClickListener(new CalendarEventsAdapter.OnEventClickListener() {
            @Override
            public void onEventClick(Appointment.Out.Data appointment) {
                Bundle data = new Bundle();
                data.putInt("extra_appointment_id", appointment.getId());
                data.putBoolean("extra_is_single_appointment", true);
                TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_APPOINTMENT_DETAILS, data, presenter, fragmentInteractionCallback);
            }

            @Override
            public void onDelete(Appointment.Out.Data appointment) {
                String title = String.format(getString(R.string.delete_entity_dialog_title), getString(R.string.appointment).toLowerCase());
                String button = String.format(getString(R.string.delete_entity_dialog_button), getString(R.string.appointment).toLowerCase());
                DialogHelper.showAlertDialog(CalendarEventsViewFragment.this.getContext(), title, getString(R.string.this_action_is_irreversible), button, R.string.no,
                        (dialog, action) -> {
                            presenter.deleteAppointment(appointment);
                            calendarEventsAdapter.closeAllItems();
                        },
                        (dialog, action) -> dialog.dismiss());
            }
        });
        recyclerView.setAdapter(calendarEventsAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);

        // Single mode lets only one row be swiped open at a time.
        calendarEventsAdapter.setMode(Attributes.Mode.Single);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any scroll movement closes rows that are swiped open.
                calendarEventsAdapter.closeAllItems();
            }
        });
    }

    /**
     * Replaces everything, whereas addData merges into the existing day map and item set.
     */
    public void setData(List<Appointment.Out.Data> items) {
        datesInfo.clear();
        this.items.clear();
        addData(items);
    }

    public void addData(List<Appointment.Out.Data> items) {
        // Before onViewCreated has run, recyclerView is null and incoming data is dropped, not
        // stored.
        if (items == null || recyclerView == null) {
            return;
        }
        // Order matters: the day map must be filled before the calendar and list read it.
        prepareData(items);
        setCalendarData();
        setEventsData();
    }

    /**
     * Example: an appointment from 22:00 on day 3 to 01:00 on day 5 is added under day 3, then
     * under each date rangeDates returns. If the start day is added again, the TreeSet does not
     * store it twice.
     */
    private Map<DateTime, Set<Appointment.Out.Data>> prepareData(List<Appointment.Out.Data> items) {
        for (Appointment.Out.Data item : items) {
            /*
                Must add appointment to the calendar popup for all days between item.getDate() and item.getEndDate()
            */
            Date startDate = item.getDate();
            addAppointment(startDate, item);
            Date endDate = item.getEndDate();
            if (endDate != null && !DateUtils.sameDay(startDate, endDate)) {
                List<Date> range = DateUtils.rangeDates(startDate, endDate);

                for (Date date : range) {
                    addAppointment(date, item);
                }
            }
        }
        // Returns the shared datesInfo map; callers in this class ignore the returned value.
        this.items.addAll(items);
        return datesInfo;
    }

    private void addAppointment(Date startDate, Appointment.Out.Data item) {
        DateTime date = convertDate(startDate);
        Set<Appointment.Out.Data> dateSet = datesInfo.get(date);
        if (dateSet == null) {
            // A new day's set orders by start time, then description, then id. Two appointments
            // that tie on all three count as one, and the second is not added.
            dateSet = new TreeSet<>((someItem, otherItem) -> {
                int dateOrder = someItem.getDate().compareTo(otherItem.getDate());
                if (dateOrder != 0) {
                    return dateOrder;
                }
                int descrOrder = someItem.getDescription().compareTo(otherItem.getDescription());
                if (descrOrder != 0) {
                    return descrOrder;
                }
                return someItem.getId() - otherItem.getId();
            });
            datesInfo.put(date, dateSet);
        }
        dateSet.add(item);
    }

    private DateTime convertDate(Date date) {
        // java.util.Date counts years from 1900 and months from 0, so a getMonth() of 0 becomes
        // month 1. The time of day is dropped, so every time on one day maps to the same key.
        return new DateTime(date.getYear() + 1900, date.getMonth() + 1, date.getDate(), 0, 0, 0, 0);
    }

    private void setEventsData() {
        CalendarEventsAdapter adapter = (CalendarEventsAdapter) recyclerView.getAdapter();
        // The lookup works only because selectedDate is also built by convertDate at midnight. A
        // day with no entry shows the empty-state text.
        Set<Appointment.Out.Data> eventList = datesInfo.get(selectedDate);
        if (eventList == null || datesInfo.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            adapter.setData(new ArrayList<>());
            cantFindAppointmentText.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setData(new ArrayList<>(eventList));
            cantFindAppointmentText.setVisibility(View.GONE);
        }
    }

    private void setCalendarData() {
        Map<String, Object> map = new HashMap<>();
        // The calendar receives the day buckets, the selection and the 1-based date4j month under
        // these keys. refreshView then redraws it.
        map.put("ITEMS", datesInfo);
        map.put("SELECTED_DATE", selectedDate);
        map.put("month", selectedDate.getMonth());
        caldroidFragment.setExtraData(map);
        caldroidFragment.refreshView();
    }

    public Fragment getCalendar() {
        // The calendar is built once; later calls return the same instance with its listener
        // already attached.
        if (caldroidFragment != null) {
            return caldroidFragment;
        }
        caldroidFragment = new RawCalendarFragment();

        // Setup arguments
        final Bundle args = new Bundle();
        args.putBoolean("enableSwipe", true);
        args.putBoolean("sixWeeksInCalendar", false);
        args.putBoolean("showNavigationArrows", false);
        // The grid starts on Monday only if the device's locale does; any other first day falls
        // back to Sunday.
        args.putInt("startDayOfWeek", Calendar.getInstance().getFirstDayOfWeek() == Calendar.MONDAY ? CaldroidFragment.MONDAY : CaldroidFragment.SUNDAY);
        args.putInt("themeResource", R.style.AppTheme_CalendarView);

        caldroidFragment.setArguments(args);

        CaldroidListener listener = new CaldroidListener() {
            @Override
            public void onSelectDate(Date date, View view) {
                // selectedDate is updated first so the adapter, the list and the calendar data all
                // see the new day.
                selectedDate = convertDate(date);
                calendarEventsAdapter.setSelectedDate(selectedDate);
                calendarEventsAdapter.notifyDataSetChanged();
                setEventsData();
                setCalendarData();
                // A tapped spill-over day from a neighbouring month pages the grid to that month.
                // Year and month are compared together.
                int shownMonth = caldroidFragment.getYear() * 12 + caldroidFragment.getMonth();
                // year*12+month turns each month into one increasing index. For example, a shown
                // month of 12 in year Y gives Y*12+12, and a chosen month of 1 in year Y+1 gives
                // Y*12+13, so the grid moves forward. Each tap moves it at most one month.
                int chosenMonth = selectedDate.getYear() * 12 + selectedDate.getMonth();
                if (shownMonth < chosenMonth) {
                    caldroidFragment.nextMonth();
                } else if (shownMonth > chosenMonth) {
                    caldroidFragment.prevMonth();
                }
            }

            @Override
            public void onChangeMonth(int month, int year) {
            }

            @Override
            public void onCaldroidViewCreated() {
            }

            @Override
            public void onLongClickDate(Date date, View view) {
            }
        };
        caldroidFragment.setCaldroidListener(listener);
        return caldroidFragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The refresh event is posted for any OK result, whatever the request, and for the create
        // request whatever its result.
        if (resultCode == Activity.RESULT_OK || requestCode == CREATE_APPOINTMENT_REQUEST_CODE) {
            EventBus.getDefault().post(new UpdateAppointmentsEvent());
        }
    }

    /**
     * Clears the day map and the list but leaves items as they are.
     */
    public void clearData() {
        datesInfo.clear();
        setCalendarData();
        CalendarEventsAdapter adapter = (CalendarEventsAdapter) recyclerView.getAdapter();
        recyclerView.setVisibility(View.GONE);
        adapter.setData(new ArrayList<>());
    }

    /**
     * Removes the appointment by set equality, then rebuilds the day map and both views from what
     * remains.
     */
    public void onDelete(Appointment.Out.Data appointment) {
        if (items != null) {
            items.remove(appointment);
            setData(new ArrayList<>(items));
        }
    }

    @OnClick(R.id.appt_create)
    public void createAppointment() {
        Bundle extras = new Bundle();
        // This is the selected day's midnight in the device's time zone.
        long dateTime = selectedDate.getMilliseconds(Calendar.getInstance().getTimeZone());

        Date startDate = new Date(dateTime);// selectedDate has no time of day, so the current time is applied here
        Calendar currentTime = Calendar.getInstance();
        Calendar startDateCal = Calendar.getInstance();
        startDateCal.setTime(startDate);
        startDateCal.set(Calendar.HOUR_OF_DAY, currentTime.get(Calendar.HOUR_OF_DAY));
        startDateCal.set(Calendar.MINUTE, currentTime.get(Calendar.MINUTE));
        startDateCal.set(Calendar.SECOND, currentTime.get(Calendar.SECOND));

        // The create action is passed to the host activity along with the extras bundle.
        TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_CREATE_APPOINTMENT, extras, presenter, fragmentInteractionCallback);
    }
}
