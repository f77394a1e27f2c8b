/*
 * Forwards each interactor call straight to ApiService and returns its Single unchanged, with no
 * threading, mapping or error handling, so scheduling and subscribing are left to the caller.
 * Dagger builds it through the @Inject constructor and then fills apiService by field injection,
 * so apiService is not yet set while the constructor runs.
 */
package com.zalderen.ui.company.signal

import com.zalderen.data.model.ResponseItemWrapper
import com.zalderen.data.model.ResponseWrapper
import com.zalderen.data.model.event.EventModel
import com.zalderen.data.model.signal.Signal
import com.zalderen.data.remote.api.ApiService

import io.reactivex.Single

import javax.inject.Inject

import okhttp3.ResponseBody

class SignalsCompanyInteractor @Inject constructor() : ISignalsCompanyInteractor {

    @Inject
    lateinit var apiService: ApiService

    override fun fetchSignalsForCompany(companyId: Int): Single<ResponseWrapper<Signal>> {
        return apiService.fetchSignalsForCompany(companyId)
    }

    override fun pinSignal(eventModel: EventModel.Data): Single<EventModel> {
        return apiService.pinSignal(eventModel)
    }

    override fun deleteSignal(id: Int): Single<ResponseBody> {
        return apiService.deleteSignal(id)
    }

    override fun fetchSignalsFilter(): Single<ResponseItemWrapper<Map<String, Any>>> {
        return apiService.fetchSignalsFilter()
    }

    override fun updateSignalsForCompany(filterId: Int, params: Map<String, Any>): Single<ResponseItemWrapper<Map<String, Any>>> {
        return apiService.updateSignalsForCompany(filterId, params)
    }
}
