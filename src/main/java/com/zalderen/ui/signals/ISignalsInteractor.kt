/*
 * Declares the data calls behind the signals screen: a parameter-driven signal fetch, pinning a
 * signal by sending an event model, and deleting by numeric id.
 */
package com.zalderen.ui.signals

import com.zalderen.data.model.ResponseWrapper
import com.zalderen.data.model.event.EventModel
import com.zalderen.data.model.signal.Signal
import com.zalderen.ui.base.IBaseInteractor

import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.ResponseBody

interface ISignalsInteractor : IBaseInteractor {
    fun fetchSignals(params: Map<String, Any>): Observable<ResponseWrapper<Signal>>
    fun pinSignal(eventModel: EventModel.Data): Single<EventModel>
    fun deleteSignal(id: Int): Single<ResponseBody>
}
