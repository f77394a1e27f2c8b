/*
 * Hosts a two-page ViewPager for picking an appointment's start (page 0) and end (page 1) date and
 * time, with a tab strip whose values show each side as "d MMM yyyy" plus a locale time. Starting
 * values come from the arguments bundle: an Appointment.In with string dates, else an
 * Appointment.Out.Data, else the current time for both. The child pages report edits through
 * onDateModified, which keeps the two tabs in step by moving the other side one hour away when
 * needed. Save reads both pages again and sends ACTION_SAVE_DATE to the activity only when the end
 * is strictly after the start, while cancel sends a back action.
 */
package com.zalderen.ui.calendar.date_time_picker;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderen.R;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.tasks.EditedTaskResult;
import com.zalderen.ui.widget.StylableTabLayout;
import com.zalderen.ui.widget.TabModel;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.TransactionUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.parceler.Parcels;

public class AppointmentDateHolderFragment extends BaseFragment implements OnAppointmentDateToHolderCallback {

    /**
     * Action name sent to the activity with the chosen start and end strings as extras.
     */
    public static final String ACTION_SAVE_DATE = "AppointmentDateHolderFragment.action_save_date";
    @BindView(R.id.tabs)
    StylableTabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.btn_save)
    TextView btnSave;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;

    /**
     * Set on every edit in onDateModified, but onSaveClicked recomputes it with a strict
     * comparison before using it.
     */
    private boolean isStartBeforeEndTime; // whether the start lies before the end time
    /**
     * Read from the "extra_is_appointment_start_date" key; when false, init posts a delayed switch
     * to page 1, so a missing key or missing arguments also open on the end tab.
     */
    private boolean isAppointmentEndDate; // when false, the end date tab gets selected on start
    /**
     * Created in init and used only to post the delayed page switch.
     */
    private Handler handler; // an accessory for setting the viewPager
    private AppointmentDateAdapter appointmentDateAdapter;
    /**
     * getTabLabels prefers this over appointmentOut; both stay null when no arguments were given.
     */
    private Appointment.In appointmentIn;
    private Appointment.Out.Data appointmentOut;

    public AppointmentDateHolderFragment() {
        // required empty no-args constructor.
    }

    /**
     * use this factory method when creating a new instance of this class.
     *
     * @param params the arguments bundle of the fragment.
     * @return new AppointmentDateHolderFragment instance.
     */
    public static AppointmentDateHolderFragment newInstance(Bundle params) {
        // The arguments must be set here, before the fragment is attached, because onCreate reads
        // the appointment models and the tab flag from them.
        AppointmentDateHolderFragment appointmentDateHolderFragment = new AppointmentDateHolderFragment();
        appointmentDateHolderFragment.setArguments(params);
        return appointmentDateHolderFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments all three fields keep their defaults, so the tabs show the current
        // time and the end tab gets selected.
        if (getArguments() != null) {
            appointmentIn = Parcels.unwrap(getArguments().getParcelable("extra_appointment_in"));
            appointmentOut = Parcels.unwrap(getArguments().getParcelable("extra_appointment"));
            isAppointmentEndDate = getArguments().getBoolean("extra_is_appointment_start_date");
        }
    }

    @Override
    public void onViewCreated (View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init uses viewPager and tabs, so it runs once the view exists rather than in onCreate.
        init();
    }

    /**
     * @param date              the date returned by callback.
     * @param isAppointmentDate true when the start date was modified, false for the end date.
     */
    @Override
    public void onDateModified(Date date, boolean isAppointmentDate, boolean isTimeChosen) {
        // Both pages are fetched up front because each branch below may update the page that was
        // not edited.
        AppointmentDateFragment firstFramgnet = instantiateAppointmentDateFragment(0);
        AppointmentDateFragment secondFragment = instantiateAppointmentDateFragment(1);

        String strDate = DateUtils.dateToString(date, "d MMM yyyy", AppUtils.getDefaultLocaleString());
        String strTime = DateUtils.formatTimePerLocale(date, AppUtils.getDefaultLocaleString());

        // date + empty_space + time
        strDate = strDate.concat(getString(R.string.empty_space)).concat(strTime);
        //update start and end value fro instance.
        if (isAppointmentDate) {
            // Start edited: the end is always reset to the new start plus one hour, whatever it
            // held before; for example a start of 14:30 gives an end of 15:30 on both the end page
            // and its tab.
            tabs.setValue(0, strDate);

            // the endDate is set to one hour after the startDate.
            DateUtils.compareDateWithTime(date, secondFragment.getDate());
            date = DateUtils.addHours(date, 1);
            secondFragment.updateDateAndTime(date);
            strDate = DateUtils.dateToString(date, "d MMM yyyy", AppUtils.getDefaultLocaleString());
            strTime = DateUtils.formatTimePerLocale(date, AppUtils.getDefaultLocaleString());
            // date + empty_space + time
            strDate = strDate.concat(getString(R.string.empty_space).concat(strTime));
            tabs.setValue(1, strDate);
        } else {
            // End edited: the start moves only when it is at or after the new end; for example an
            // end of 09:00 with a start of 10:00 pulls the start to 08:00, while a start of 08:30
            // is left alone.
            tabs.setValue(1, strDate);

            // if endDate is before startDate, then it's required to remove 1 hour from endDate to set startDate instead.
            if (DateUtils.compareDateWithTime(firstFramgnet.getDate(), date) >= 0) {
                date = DateUtils.addHours(date, -1);
                firstFramgnet.updateDateAndTime(date);
                strDate = DateUtils.dateToString(date, "d MMM yyyy", AppUtils.getDefaultLocaleString());
                strTime = DateUtils.formatTimePerLocale(date, AppUtils.getDefaultLocaleString());
                // date + empty_space + time
                strDate = strDate.concat(getString(R.string.empty_space)).concat(strTime);
                tabs.setValue(0, strDate);
            }
        }

        // Compares epoch milliseconds, so equal start and end times also set the flag to true.
        if ((secondFragment.getDate().getTime() - firstFramgnet.getDate().getTime()) >= 0) {
            isStartBeforeEndTime = true;
        } else {
            isStartBeforeEndTime = false;
        }
    }

    private void init() {
        handler = new Handler();
        appointmentDateAdapter = new AppointmentDateAdapter(getChildFragmentManager(),
                getArguments() != null ? getArguments() : new Bundle());
        viewPager.setAdapter(appointmentDateAdapter);
        // When a page becomes visible, its fragment loads its stored date into its calendar again,
        // so a change made while the other page was showing becomes visible.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // retrieves the already instantiated fragment of this page.
                AppointmentDateFragment appointmentDateFragment = instantiateAppointmentDateFragment(position);
                appointmentDateFragment.setDateToCalendar();
            }
        });
        // The labels depend on appointmentIn and appointmentOut, which onCreate has already filled
        // by this point.
        tabs.setupTabView(getTabLabels(), viewPager);
        if (!isAppointmentEndDate) {
            // switches the viewPager to the endDate tab after a short delay.
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    viewPager.setCurrentItem(1);
                }
            };
            // The Handler was created on the thread running onViewCreated, so the switch to page 1
            // happens on that thread 200 ms after init returns.
            handler.postDelayed(runnable, 200);
        }
    }

    /**
     * Builds the "starts" and "ends" tabs; when neither appointment model is present, both tabs
     * show the time of this call.
     */
    public List<TabModel> getTabLabels() {
        Date appointmentStartDate = new Date();
        Date appointmentEndDate = new Date();
        //if coming from appointmentIn
        if (appointmentIn != null) {
            // The pattern expects milliseconds and a numeric zone offset such as "+0000" after the
            // seconds.
            appointmentStartDate = DateUtils.parseDate(appointmentIn.getDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            appointmentEndDate = DateUtils.parseDate(appointmentIn.getEndDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        //else from appointmentOut
        } else if (appointmentOut != null) {
            appointmentStartDate = appointmentOut.getDate();
            appointmentEndDate = appointmentOut.getEndDate();
        }
        String formatedStartDate = DateUtils.dateToString(appointmentStartDate, "d MMM yyyy", AppUtils.getDefaultLocaleString());
        String formatedStartTime = DateUtils.formatTimePerLocale(appointmentStartDate, AppUtils.getDefaultLocaleString());
        formatedStartDate = formatedStartDate.concat(getString(R.string.empty_space)).concat(formatedStartTime);

        String formatedEndDate = DateUtils.dateToString(appointmentEndDate, "d MMM yyyy", AppUtils.getDefaultLocaleString());
        String formatedEndTime = DateUtils.formatTimePerLocale(appointmentEndDate, AppUtils.getDefaultLocaleString());
        formatedEndDate = formatedEndDate.concat(getString(R.string.empty_space)).concat(formatedEndTime);

        List<TabModel> labels = new ArrayList<>();
        labels.add(new TabModel(getString(R.string.starts), formatedStartDate));
        labels.add(new TabModel(getString(R.string.ends), formatedEndDate));

        return labels;
    }

    private AppointmentDateFragment instantiateAppointmentDateFragment(int position) {
        // The cast assumes every page the adapter creates is an AppointmentDateFragment.
        return  (AppointmentDateFragment) appointmentDateAdapter.instantiateItem(viewPager, position);
    }

    @OnClick(R.id.btn_save)
    public void onSaveClicked() {
        Date startDate = instantiateAppointmentDateFragment(0).getDate();
        Date endDate = instantiateAppointmentDateFragment(1).getDate();
        // The comparison is strict, so a start equal to the end is rejected with the toast, just
        // as a start after the end is.
        isStartBeforeEndTime = DateUtils.compareDateWithTime(endDate, startDate) > 0;
        if (isStartBeforeEndTime) {
            Bundle bundle = new Bundle();
            bundle.putString("extra_appointment_start_date", DateUtils.provideDateWithTime(startDate));
            bundle.putString("extra_appointment_end_date", DateUtils.provideDateWithTime(endDate));
            // tells the receiver which field was edited.
            bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_DATE_TIME));
            TransactionUtils.sendActionToActivity(ACTION_SAVE_DATE, bundle, fragmentInteractionCallback);
        } else {
            Toast.makeText(getContext(), getString(R.string.start_cannot_be_after_end_time), Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.btn_cancel)
    public void onCancelClicked() {
        // The back action carries this class's simple name as its payload.
        TransactionUtils.sendActionToActivity("action_back_pressed", "AppointmentDateHolderFragment", fragmentInteractionCallback);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_appointment_date_holder;
    }
}
