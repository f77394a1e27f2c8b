/*
 * Passes the delete screen's data requests straight to ApiService: one lookup per linked record
 * type, each taking a parameter map, plus the company delete by id. Each method returns the
 * service's Observable unchanged, with no subscribing, caching or mapping here, so when a request
 * runs and how its errors are handled are up to the caller.
 */
package com.zalderen.ui.delete_entity

import com.zalderen.data.model.Account
import com.zalderen.data.model.Agreement
import com.zalderen.data.model.Contact
import com.zalderen.data.model.ItemData
import com.zalderen.data.model.Order
import com.zalderen.data.model.ResponseWrapper
import com.zalderen.data.model.Visit
import com.zalderen.data.model.activity.Activity
import com.zalderen.data.model.appointment.Appointment
import com.zalderen.data.model.esign.Esign
import com.zalderen.data.remote.api.ApiService

import io.reactivex.Observable

import javax.inject.Inject

/**
 * The constructor is injectable, and apiService is filled by field injection, so it must not be
 * used before injection has run.
 */
class DeleteEntityInteractor @Inject constructor(): IDeleteEntityInteractor {

    @Inject
    lateinit var apiService: ApiService

    override fun agreements(params: Map<String, Any>): Observable<ResponseWrapper<Agreement>> {
        return apiService.fetchAgreements(params)
    }

    override fun activities(params: Map<String, Any>): Observable<Activity.Out> {
        return apiService.activities(params)
    }

    /**
     * The sales lookup is backed by the orders endpoint, which matches the fragment showing order
     * counts under the sales label.
     */
    override fun sales(params: Map<String, Any>): Observable<ResponseWrapper<Order.Out>> {
        return apiService.fetchOrders(params)
    }

    override fun contacts(params: Map<String, Any>): Observable<Contact.Out> {
        return apiService.contactsByParams(params)
    }

    override fun appointments(params: Map<String, Any>): Observable<ResponseWrapper<Appointment.Out.Data>> {
        return apiService.appointments(params)
    }

    override fun esigns(params: Map<String, Any>): Observable<ResponseWrapper<Esign>> {
        return apiService.esignsList(params)
    }

    override fun visits(params: Map<String, Any>): Observable<ResponseWrapper<Visit>> {
        // Unlike the other lookups, this call passes a fixed 0 as a second argument alongside the
        // map.
        return apiService.visits(params, 0)
    }

    /**
     * This is the only method keyed by an id rather than a parameter map; it is the one the drop
     * confirmation leads to.
     */
    override fun deleteCompany(id: Int): Observable<ItemData<Account.Out.Data>> {
        return apiService.deleteCompany(id)
    }


}
