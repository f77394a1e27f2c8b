/*
 * Supplies the pages of the meeting outcome flow. Position 0 is the initial outcome page built
 * with the appointment, and position 1 is the MeetingOutcomeFragment action page.
 */
package com.zalderen.ui.meeting_outcome;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalderen.data.model.appointment.Appointment;

public class MeetingOutcomeAdapter extends FragmentStatePagerAdapter {

    private int numOfTabs;
    private Appointment.Out.Data appointment;

    MeetingOutcomeAdapter(FragmentManager fm, int NumOfTabs, Appointment.Out.Data appointment) {
        super(fm);
        this.numOfTabs = NumOfTabs;
        this.appointment = appointment;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return MeetingOutcomeInitialFragment.newInstance(appointment);
            case 1:
                return MeetingOutcomeFragment.newInstance();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // Reports the constructor's tab count unchanged. Only positions 0 and 1 produce a page,
        // and any other position yields null.
        return numOfTabs;
    }
}
