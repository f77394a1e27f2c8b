/*
 * Presenter contract for the signals screen, mirroring the interactor's fetch, pin and delete
 * calls; pinning also receives the row's signal.
 */
package com.zalderen.ui.signals

import com.zalderen.data.model.event.EventModel
import com.zalderen.data.model.signal.Signal
import com.zalderen.ui.base.IBasePresenter

interface ISignalsPresenter<V : ISignalsView, I : ISignalsInteractor> : IBasePresenter<V, I> {
    fun fetchSignals(params: Map<String, Any>)
    fun pinSignal(eventModel: EventModel.Data, signal: Signal)
    fun deleteSignal(id: Int)
}
