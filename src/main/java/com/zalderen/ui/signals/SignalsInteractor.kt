/*
 * Forwards each signal request unchanged to the injected ApiService, so the presenter depends on
 * one object for fetching, pinning and deleting signals.
 */
package com.zalderen.ui.signals

import com.zalderen.data.model.ResponseWrapper
import com.zalderen.data.model.event.EventModel
import com.zalderen.data.model.signal.Signal
import com.zalderen.data.remote.api.ApiService

import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

import okhttp3.ResponseBody

class SignalsInteractor @Inject constructor() : ISignalsInteractor {

    /**
     * Set by field injection after the constructor runs, so no method may be called before
     * injection completes.
     */
    @Inject
    lateinit var apiService: ApiService

    override fun fetchSignals(params: Map<String, Any>): Observable<ResponseWrapper<Signal>> {
        return apiService.fetchSignals(params)
    }

    override fun pinSignal(eventModel: EventModel.Data): Single<EventModel> {
        return apiService.pinSignal(eventModel)
    }

    override fun deleteSignal(id: Int): Single<ResponseBody> {
        return apiService.deleteSignal(id)
    }
}
