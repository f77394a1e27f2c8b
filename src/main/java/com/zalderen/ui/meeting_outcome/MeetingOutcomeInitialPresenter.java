/*
 * Sends an outcome update for an appointment and reports the result back to the attached view.
 * markOutcome passes the interactor's observable and two handlers to NetworkRequest. It adds the
 * returned disposable to the shared CompositeDisposable.
 */
package com.zalderen.ui.meeting_outcome;

import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class MeetingOutcomeInitialPresenter <V extends IMeetingOutcomeInitialView, I extends IMeetingOutcomeInitialInteractor> extends BasePresenter<V, I> implements IMeetingOutcomeInitialPresenter<V, I> {
    @Inject
    public MeetingOutcomeInitialPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }

    @Override
    public void markOutcome(int id, Appointment.In appointment, final boolean isSuccess) {
        getCompositeDisposable().add(NetworkRequest.perform(
                getInteractor().appointment(id,appointment),
                (data)-> {
                    // The response can arrive after the view has detached. In that case both
                    // handlers return without touching the view.
                    if (isViewNotAttached())
                        return;
                    getView().onOutcomeMarked(isSuccess);
                },
                (error) -> {
                    if (isViewNotAttached())
                        return;
                    getView().onApiError(handleApiError(error, "markOutcome()"));
                }
        ));
    }
}
