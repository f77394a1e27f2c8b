/*
 * Handles deleting an appointment on the events screen. The interactor request for the
 * appointment's id runs through NetworkRequest.perform, and its disposable joins the shared
 * CompositeDisposable, so it can be cleared along with the presenter's other requests. On success
 * the view gets onAppointmentDeleted, and on failure it gets onApiError.
 */
package com.zalderen.ui.calendar.events;

import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class CalendarEventsPresenter<V extends ICalendarEventsView, I extends ICalendarEventsInteractor> 
        extends BasePresenter<V, I> implements ICalendarEventsPresenter<V, I> {

    @Inject
    CalendarEventsPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }

    @Override
    public void deleteAppointment(Appointment.Out.Data data) {
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().appointments(data.getId()),
                appointmentDetailsOut -> {
            // The response body is not read; the view receives the same data object that was
            // passed in, and both callbacks stop once the view has been detached.
            if(isViewNotAttached())
                return;
            getView().onAppointmentDeleted(data);

        },
                throwable -> {
            if(isViewNotAttached())
                return;
            getView().onApiError(handleApiError(throwable, "deleteAppointment()"));
        }));
    }
}
