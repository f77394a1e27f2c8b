/*
 * Drives the appointment-details screen. Each public method starts a request through the
 * interactor, wraps it with NetworkRequest.perform and adds the resulting disposable to the shared
 * CompositeDisposable, so it can be cleared together with the presenter. The success and error
 * callbacks first check that a view is still attached, then hide progress and report either the
 * result or the handled API error to the view.
 */
package com.zalderen.ui.appointment.holder;

import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AppointmentDetailsHolderPresenter<V extends IAppointmentDetailsHolderView, I extends IAppointmentDetailsHolderInteractor>
        extends BasePresenter<V, I> implements IAppointmentDetailsHolderPresenter<V, I>{

    @Inject
    AppointmentDetailsHolderPresenter(I iAppointmentDetailsHolderInteractor, CompositeDisposable compositeDisposable){
        super(iAppointmentDetailsHolderInteractor, compositeDisposable);
    }

    @Override
    public void deleteAppointment(Appointment.Out.Data appointment) {
        // A null appointment returns before progress is shown, so no spinner is left on screen
        // without a request that would hide it.
        if(isNullData(appointment)) return;
        getView().showProgress();
        getCompositeDisposable().add(
                NetworkRequest.perform(getInteractor().appointments(appointment.getId()), appointmentResponse -> {
                    if(isViewNotAttached()) return;
                    getView().hideProgress();
                    getView().onDeleteAppointment();
                }, e->{
                    if(isViewNotAttached()) return;
                    getView().hideProgress();
                    getView().onApiError(handleApiError(e, "deleteAppointment()"));
                })
        );
    }

    @Override
    public void fetchAppointments(int[] idsList) {
        Map<String,Object> options = BuilderFilter.from().to();
        if(idsList.length == 1){
            options.put("id", idsList[0]);
        }else{
            for(int i: idsList){
                options.put("id",i);
            }
        }

        // Progress is shown only when a view is attached. The request below is still started and
        // added to the disposable either way.
        if( !isViewNotAttached() ) {
            getView().showProgress();
        }
        getCompositeDisposable().add(
                NetworkRequest.perform(getInteractor().appointments(options), appointmentIds -> {
                    if(isViewNotAttached()) return;
                    getView().hideProgress();
                    // The response list is copied into a new ArrayList because the view callback
                    // takes an ArrayList. The position argument passed with it is always 0.
                    List<Appointment.Out.Data> data = appointmentIds.getData();
                    getView().onAppointments( new ArrayList<>(data) , 0);
                }, e->{
                    if(isViewNotAttached()) return;
                    getView().hideProgress();
                    getView().onApiError(handleApiError(e, "fetchAppointments()"));
                })
        );
    }

    private boolean isNullData(Appointment.Out.Data appointment) {
        return appointment == null;
    }


}
