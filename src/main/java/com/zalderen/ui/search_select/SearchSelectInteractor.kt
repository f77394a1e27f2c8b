/*
 * Exposes one search endpoint per entity type for the search-select screen. Each method passes its
 * parameter map unchanged to the matching ApiService call and returns that Observable as is,
 * without mapping or caching. Nothing runs until a caller subscribes.
 */
package com.zalderen.ui.search_select

import com.zalderen.data.model.Account
import com.zalderen.data.model.Contact
import com.zalderen.data.model.Opportunity
import com.zalderen.data.model.ResponseWrapper
import com.zalderen.data.model.activity.Activity
import com.zalderen.data.model.appointment.Appointment
import com.zalderen.data.remote.api.ApiService

import io.reactivex.Observable

import javax.inject.Inject

class SearchSelectInteractor @Inject constructor() : ISearchSelectInteractor {

    /**
     * Field-injected after construction, so it must be injected before any fetch method is called.
     */
    @Inject
    lateinit var apiService: ApiService

    override fun fetchContacts(params: Map<String, Any?>): Observable<ResponseWrapper<Contact.Out.Data>> {
        return apiService.getContacts(params)
    }

    override fun fetchCompanies(params: Map<String, Any?>): Observable<ResponseWrapper<Account.Out.Data>> {
        return apiService.fetchAccounts(params)
    }

    override fun fetchOpportunities(params: Map<String, Any?>): Observable<ResponseWrapper<Opportunity.Out.Data>> {
        return apiService.fetchOpportunities(params)
    }

    override fun fetchAppointments(params: Map<String, Any?>): Observable<ResponseWrapper<Appointment.Out.Data>> {
        return apiService.fetchAppointments(params)
    }

    override fun fetchActivities(params: Map<String, Any?>): Observable<ResponseWrapper<Activity.Out.Data>> {
        return apiService.fetchActivities(params)
    }
}
