/*
 * Presenter contract whose markOutcome takes an appointment id, its request body and whether the
 * meeting was completed.
 */
package com.zalderen.ui.meeting_outcome;

import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.ui.base.IBasePresenter;

public interface IMeetingOutcomeInitialPresenter<V extends IMeetingOutcomeInitialView, I extends IMeetingOutcomeInitialInteractor> extends IBasePresenter<V, I> {

    void markOutcome(int id, Appointment.In in, boolean isCompleted);

}
