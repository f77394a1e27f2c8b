/*
 * Runs the two requests behind the new appointment screen. Each shows progress, starts the request
 * through NetworkRequest.perform, and adds the subscription to the composite disposable. Both
 * result and error handlers return early when the view is detached; otherwise they hide progress
 * and deliver the result or the error from handleApiError.
 */
package com.zalderen.ui.appointment.creation;

import com.zalderen.common.App;
import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

import javax.inject.Inject;

public class AppointmentCreationPresenter<V extends IAppointmentCreationView, I extends IAppointmentCreationInteractor> extends BasePresenter<V, I> implements IAppointmentCreationPresenter<V, I> {

    /**
     * Passed as the "limit" filter, so a fetch asks for at most 10 appointments.
     */
    private static final int RECENT_APPOINTMENTS_LIMIT = 10;

    @Inject
    public AppointmentCreationPresenter(I interactor, CompositeDisposable compositeDisposable) {
        super(interactor, compositeDisposable);
    }

    @Override
    public void fetchRecentAppointments() {
        getView().showProgress();
        // ResponseWrapper::getData unwraps the response to the list that the view receives.
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().appointments(prepareRecentAppointmentsParameters())
                        .map(ResponseWrapper::getData),
                appointments -> {
                    // A response that arrives after the view detached is dropped, and progress is
                    // not touched.
                    if (isViewNotAttached()) return;
                    getView().hideProgress();
                    getView().onRecentAppointmentsFetched(appointments);
                },
                throwable -> {
                    if (isViewNotAttached()) return;
                    getView().hideProgress();
                    getView().onApiError(handleApiError(throwable, "fetchRecentAppointments()"));
                }));
    }

    /**
     * The copy keeps description, type, company, contacts, users, campaign, opportunity, location,
     * agenda, notes, custom fields and dates. It starts without a close date or outcome.
     */
    @Override
    public void duplicateAppointment(Appointment.Out.Data appointment) {
        // The copy is built from the picked appointment, then its close date and outcome are
        // cleared before it is sent.
        Appointment.In appointmentIn = new Appointment.In(appointment);
        appointmentIn.setCloseDate(null);
        appointmentIn.setOutcome(null);

        getView().showProgress();
        // ItemData::getData yields the saved appointment, whose id the fragment passes on to the
        // host.
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().appointments(appointmentIn).map(ItemData::getData),
                duplicated -> {
                    if (isViewNotAttached()) return;
                    getView().hideProgress();
                    getView().onAppointmentDuplicated(duplicated);
                },
                throwable -> {
                    if (isViewNotAttached()) return;
                    getView().hideProgress();
                    getView().onApiError(handleApiError(throwable, "duplicateAppointment()"));
                }));
    }

    /**
     * The current user's appointments, newest date first, at most 10.
     */
    private Map<String, Object> prepareRecentAppointmentsParameters() {
        // Filters by the signed-in user's id, read from the stored self profile. Results are
        // sorted on "date" and capped at RECENT_APPOINTMENTS_LIMIT.
        return BuilderFilter.from()
                .put("user.id", App.getInstance().getSharedPreferenceManager().getSelf().getClient().getUserId(), false)
                .put("sort", Template.as("date", "Z"))
                .put("limit", RECENT_APPOINTMENTS_LIMIT)
                .to();
    }
}
