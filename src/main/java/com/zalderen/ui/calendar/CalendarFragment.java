/*
 * Shows appointments on two pager pages: page 0 is a list (EventsViewFragment) and page 1 is a
 * calendar (CalendarEventsViewFragment), with their tabs placed in the header container. The
 * injected presenter is attached in onViewCreated and detached in onDestroyView. Between those
 * calls it pushes appointment lists through the ICalendarView methods, and most of them are passed
 * on to both pages. A refresh starts on every resume and on event-bus updates, while filter
 * changes and filter-icon clicks go to whichever page is showing. Delayed loading-state updates
 * live in viewDisposables, which are cleared along with the view.
 */
package com.zalderen.ui.calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.TodayAndEndOfWeek;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.model.event.UpdateAppointmentsEvent;
import com.zalderen.data.model.event.UpdateCalendarEvent;
import com.zalderen.filters.BaseFilterFragment;
import com.zalderen.filters.FilterFragmentCallback;
import com.zalderen.filters.RefreshFilterFragment;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.ui.booking.EasyBookingDialogFragment;
import com.zalderen.ui.calendar.events.CalendarEventsViewFragment;
import com.zalderen.ui.calendar.events.EventsViewFragment;
import com.zalderen.util.AppUtils;
import com.zalderen.util.TransactionUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CalendarFragment extends RefreshFilterFragment implements ICalendarView, FilterFragmentCallback {
    /**
     * Page keys that showEvents and showCalendar store in shared preferences to remember the last
     * page.
     */
    private static final String CALENDAR = "CALENDAR";
    private static final String EVENTS = "EVENTS";

    /**
     * Set by the fragment component in onCreate, so it is present before onViewCreated attaches
     * this view to it.
     */
    @Inject
    CalendarPresenter<ICalendarView, ICalendarInteractor> calendarPresenter;
    /**
     * Filled by the pager adapter. The presenter callbacks below use these without a null check,
     * so they expect the pager to have already created both pages.
     */
    private EventsViewFragment eventsFragment;
    private CalendarEventsViewFragment calendarEventsView;
    private View myBookingLinkHolder;
    private FeaturesHelper featuresHelper;
    private View btnMyBooking;
    private ViewPager viewPager;
    private FragmentStatePagerAdapter pagerAdapter;
    /**
     * Holds the pending on-demand timers so that onDestroyView can cancel any timer that has not
     * fired yet.
     */
    private final CompositeDisposable viewDisposables = new CompositeDisposable();

    public static CalendarFragment newInstance() {
        return new CalendarFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Marks this as a tabbed fragment before the base class builds the view.
        tabFragment = true;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TransactionUtils.sendActionToActivity("action_sales_header", "CalendarFragment", fragmentInteractionCallback);
        calendarPresenter.onAttach(this);
        // viewPager must be found before initViewPager, which gives it the adapter and links the
        // tabs to it.
        viewPager = view.findViewById(R.id.calendar_fragment_view_pager);
        myBookingLinkHolder = view.findViewById(R.id.my_booking_link_container);
        btnMyBooking = view.findViewById(R.id.btn_my_booking);
        btnMyBooking.setOnClickListener(view1 -> showEasyBookingDialog());
        initViewPager();
        // The booking link container is only ever made visible here and never hidden, so without
        // the feature it keeps its layout visibility.
        featuresHelper = new FeaturesHelper(getMetadata());
        if (featuresHelper.hasEasyBooking()) {
            myBookingLinkHolder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected String getFilterKey() {
        return "filter_appointments";
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter and cancels the pending timers before the view goes away, so that
        // late callbacks do not touch released pages.
        calendarPresenter.onDetach();
        viewDisposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onFilterChange() {
       // After setupWithViewPager the selected tab position matches the pager page.
       // instantiateItem returns the fragment the adapter already holds for that position. The
       // icon is shown as default when the page reports no filter change.
       int position = tabLayout.getSelectedTabPosition();
       BaseFilterFragment fragment = (BaseFilterFragment) pagerAdapter.instantiateItem(viewPager, position);
       onUpdateFilterIcon(!fragment.hasFilterChanged());
       fragment.onFilterChange();
    }

    @Override
    public void showEvents() {
        // Saves the choice, then scrolls smoothly to the list page.
        App.getInstance().getSharedPreferenceManager().setPage(EVENTS);
        viewPager.setCurrentItem(0, true);
    }

    @Override
    public void showCalendar() {
        App.getInstance().getSharedPreferenceManager().setPage(CALENDAR);
        viewPager.setCurrentItem(1, true);
    }

    @Override
    public void onRefreshListener() {
        // Three cases. If nothing has been loaded yet, it runs a full refresh. If data exists and
        // no load is running, it stops the spinner, turns off pull-to-refresh, and turns on
        // loading on demand after the two-second timer. If a load is still running, it does
        // nothing, and that load's completion handles the state.
        if (!calendarPresenter.isDataWasLoaded()) {
            calendarPresenter.refresh();
        } else if (!calendarPresenter.isLoading()) {
            finishRefresh();
            enableRefresh(false);
            setLoadingOnDemand(true);
        }

    }

    @Override
    protected RecyclerView getRecyclerView() {
        // There is no list of its own, because the lists live inside the child pages.
        return null;
    }

    @Override
    protected int getRefreshContent() {
        return R.layout.calendar_fragment;
    }

    @Override
    public void onAppointmentsFetched(List<Appointment.Out.Data> appointmentList, boolean shouldClear, TodayAndEndOfWeek todayAndEndOfWeek) {

    }

    public void setData(List<Appointment.Out.Data> data) {
        // A null list is ignored, and both pages receive the same list.
        if(data != null){
            eventsFragment.setData(data);
            calendarEventsView.setData(data);
        }
    }

    @Override
    public void clearData() {
        eventsFragment.clearData();
        calendarEventsView.clearData();
    }

    @Override
    public void setActiveAppointment(Date activeDate) {
        // Only the list page tracks the active date.
        eventsFragment.setActiveAppointment(activeDate);
    }

    @Override
    public void addDataToHead(List<Appointment.Out.Data> loadedData) {
        // The list page prepends the items, while the calendar page just adds them, because it has
        // no head or end ordering.
        eventsFragment.addDataToHead(loadedData);
        calendarEventsView.addData(loadedData);
    }

    @Override
    public void addCalendarData(List<Appointment.Out.Data> loadedData) {
        // Calendar-only data leaves the list page unchanged.
        calendarEventsView.addData(loadedData);
    }

    @Override
    public void addDataToEnd(List<Appointment.Out.Data> loadedData) {
        eventsFragment.addDataToEnd(loadedData);
        calendarEventsView.addData(loadedData);
    }

    /*
        Passes the on-demand loading state to the events list after a two-second delay.
     */
    @Override
    public void setLoadingOnDemand(boolean allowLoading) {
        // Every call starts its own timer and delivers the flag on the main thread. Clearing
        // viewDisposables cancels any timers still waiting.
        viewDisposables.add(Observable.timer(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(l -> eventsFragment.setLoadingOnDemand(allowLoading)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the spinner first, then uses the shared refresh logic, so returning to the screen
        // loads data if none has been loaded yet.
        startRefresh();
        onRefreshListener();
    }

    @Override
    public void onFilterIconClick(Bundle result) {
        // Uses the pager's current item, which matches the selected tab used by onFilterChange.
        BaseFilterFragment fragment = (BaseFilterFragment) pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());
        fragment.onFilterIconClick(result);
    }

    @Override
    public void onUpdateFilterIcon(boolean isDefault) {
        updateFilterIcon(isDefault);
    }

    private void initViewPager() {
        // Pages are cached in fields, including pages the pager restores itself, so presenter calls
        // reach the same instances that the pager shows.
        pagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page is created at most once. This fragment is registered as its filter
                // callback, and the page's own toolbar is turned off because the header tabs
                // replace it.
                switch (position) {
                    case 0:
                        if (eventsFragment == null) {
                            eventsFragment = new EventsViewFragment();
                            eventsFragment.addFilterFragmentCallback(CalendarFragment.this);
                            eventsFragment.setHasToolbar(false);
                        }
                        return eventsFragment;
                    case 1:
                        if (calendarEventsView == null) {
                            calendarEventsView = new CalendarEventsViewFragment();
                            calendarEventsView.addFilterFragmentCallback(CalendarFragment.this);
                            calendarEventsView.setHasToolbar(false);
                        }
                        return calendarEventsView;
                    default:
                        // getCount is 2, so only positions 0 and 1 are ever requested.
                        throw new RuntimeException("Undefined index " + position);
                }
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object item = super.instantiateItem(container, position);
                if (position == 0) {
                    eventsFragment = (EventsViewFragment) item;
                } else if (position == 1) {
                    calendarEventsView = (CalendarEventsViewFragment) item;
                }
                return item;
            }

            @Override
            public int getCount() {
                return 2;
            }
        };
        // The base class may already have set tabLayout; if not, it is looked up in the header
        // container.
        if(tabLayout == null)
            tabLayout = getHeaderContainer().findViewById(R.id.tabs_filter_fragment_tablayout);
        // Tabs are built from the adapter once it is set. The adapter has no page titles, so the
        // texts are set afterwards, and tabs 0 and 1 must already exist when that happens.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.getTabAt(0).setText(getString(R.string.list));
        tabLayout.getTabAt(1).setText(getString(R.string.calendar));
    }

    private void showEasyBookingDialog() {
        Bundle args = new Bundle();
        // The booking link comes from the feature metadata and is passed to the dialog under
        // "extra_link". The dialog is shown full screen with no frame.
        args.putString("extra_link", featuresHelper.getEasyBookingLink());
        EasyBookingDialogFragment bottomSheet = EasyBookingDialogFragment.newInstance(args);
        bottomSheet.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FullScreenDialogStyle);
        bottomSheet.show(getFragmentManager(), bottomSheet.getTag());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUpdalteAppointmentsEvent(UpdateAppointmentsEvent updateAppointmentsEvent) {
        // Any change to appointments throws away the presenter's state and reloads from scratch.
        calendarPresenter.reset();
        calendarPresenter.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUpdateCalendarEvent(UpdateCalendarEvent event) {
        AppUtils.waitAndRequest(() -> {
            startRefresh();
            // When the event carries an appointment, it is removed from both pages locally and the
            // spinner stops without reloading. Otherwise the presenter is reset and the usual
            // refresh logic runs.
            if (event.getAppointment() != null){
                eventsFragment.onDelete(event.getAppointment());
                calendarEventsView.onDelete(event.getAppointment());
                finishRefresh();
            } else {
                calendarPresenter.reset();
                onRefreshListener();
            }
        });
    }
}
