/*
 * Declares the actions the signals screen asks of its presenter; none returns a value, so results
 * must come back through the view callbacks.
 */
package com.zalderen.ui.company.signal

import com.zalderen.data.model.event.EventModel
import com.zalderen.data.model.signal.Signal
import com.zalderen.ui.base.IBasePresenter

interface ISignalsCompanyPresenter<V: ISignalsCompanyView, INTERACTOR: ISignalsCompanyInteractor> : IBasePresenter<V, INTERACTOR> {
    fun fetchSignalsForCompany(companyId: Int)
    fun pinSignal(eventModel: EventModel.Data, signal: Signal)
    fun deleteSignal(id: Int)
    fun fetchSignalsFilter()
    fun updateSignalsForCompany(filterId: Int, params: Map<String, Any>)
}
