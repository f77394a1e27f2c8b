/*
 * Declares the data-fetch calls behind a search-and-select screen, one per record kind, each
 * taking a parameter map whose values may be null and returning an RxJava Observable of a wrapped
 * response.
 */
package com.zalderen.ui.search_select

import com.zalderen.data.model.Account
import com.zalderen.data.model.Contact
import com.zalderen.data.model.Opportunity
import com.zalderen.data.model.ResponseWrapper
import com.zalderen.data.model.activity.Activity
import com.zalderen.data.model.appointment.Appointment
import com.zalderen.ui.base.IBaseInteractor

import io.reactivex.Observable

/**
 * There are five fetch methods, one per SearchEntityType constant by name, so adding a constant
 * means adding a method here.
 */
interface ISearchSelectInteractor : IBaseInteractor {
    fun fetchCompanies(parameters: Map<String, Any?>): Observable<ResponseWrapper<Account.Out.Data>>
    fun fetchContacts(parameters: Map<String, Any?>): Observable<ResponseWrapper<Contact.Out.Data>>
    fun fetchOpportunities(parameters: Map<String, Any?>): Observable<ResponseWrapper<Opportunity.Out.Data>>
    fun fetchAppointments(parameters: Map<String, Any?>): Observable<ResponseWrapper<Appointment.Out.Data>>
    fun fetchActivities(parameters: Map<String, Any?>): Observable<ResponseWrapper<Activity.Out.Data>>
}
