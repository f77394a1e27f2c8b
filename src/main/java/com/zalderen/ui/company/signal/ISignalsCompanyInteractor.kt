/*
 * Declares the backend calls for the company signals screen: list a company's signals, pin one as
 * an event, delete by id, and read or update the signals filter. Each returns an RxJava Single, so
 * nothing runs until subscribed.
 */
package com.zalderen.ui.company.signal

import com.zalderen.data.model.ResponseItemWrapper
import com.zalderen.data.model.ResponseWrapper
import com.zalderen.data.model.event.EventModel
import com.zalderen.data.model.signal.Signal
import com.zalderen.ui.base.IBaseInteractor

import io.reactivex.Single

import okhttp3.ResponseBody

interface ISignalsCompanyInteractor : IBaseInteractor {
    fun fetchSignalsForCompany(companyId: Int): Single<ResponseWrapper<Signal>>
    fun pinSignal(eventModel: EventModel.Data): Single<EventModel>
    fun deleteSignal(id: Int): Single<ResponseBody>
    fun fetchSignalsFilter(): Single<ResponseItemWrapper<Map<String, Any>>>
    fun updateSignalsForCompany(filterId: Int, params: Map<String, Any>): Single<ResponseItemWrapper<Map<String, Any>>>
}
