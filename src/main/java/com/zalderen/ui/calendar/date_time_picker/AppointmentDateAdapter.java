/*
 * Pager adapter with exactly two pages, each an AppointmentDateFragment. Each page gets a fresh
 * Bundle holding the same four entries copied from the shared bundle, so the two fragments never
 * share one arguments object. Page 0 passes true to newInstance and page 1 passes false.
 */
package com.zalderen.ui.calendar.date_time_picker;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class AppointmentDateAdapter extends FragmentStatePagerAdapter {
    /**
     * This must be non-null when getItem runs. A missing key gives a null parcelable or a false
     * boolean, and that value is copied into the page's arguments.
     */
    private Bundle bundle;

    public AppointmentDateAdapter(FragmentManager fm, Bundle bundle) {
        super(fm);
        this.bundle = bundle;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {

            case 0:
                Bundle bundleStartDate = new Bundle();
                bundleStartDate.putParcelable("extra_appointment_in", bundle.getParcelable("extra_appointment_in"));
                bundleStartDate.putParcelable("extra_appointment", bundle.getParcelable("extra_appointment"));
                bundleStartDate.putBoolean("extra_is_date_for_appointment_as_task", bundle.getBoolean("extra_is_date_for_appointment_as_task"));
                bundleStartDate.putBoolean("extra_should_show_both_date_and_time", bundle.getBoolean("extra_should_show_both_date_and_time"));
                // The true flag marks this page as the first of the pair.
                return AppointmentDateFragment.newInstance(bundleStartDate, true);

            case 1:
                Bundle bundleEndDate = new Bundle();
                bundleEndDate.putParcelable("extra_appointment_in", bundle.getParcelable("extra_appointment_in"));
                bundleEndDate.putParcelable("extra_appointment", bundle.getParcelable("extra_appointment"));
                bundleEndDate.putBoolean("extra_is_date_for_appointment_as_task", bundle.getBoolean("extra_is_date_for_appointment_as_task"));
                bundleEndDate.putBoolean("extra_should_show_both_date_and_time", bundle.getBoolean("extra_should_show_both_date_and_time"));
                return AppointmentDateFragment.newInstance(bundleEndDate, false);

            default:
                // getCount returns 2, so the pager only asks for positions 0 and 1.
                return null;
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
}
