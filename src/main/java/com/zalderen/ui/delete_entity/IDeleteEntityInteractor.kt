/*
 * Declares the data calls the delete screen needs: seven list queries, each taking a
 * query-parameter map and returning an Observable of that collection's response, plus a call that
 * deletes a company by id. The presenter sends each query the same filter map and reads only
 * metadata.total from what comes back, so for those seven only the response's total matters here.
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
import com.zalderen.ui.base.IBaseInteractor
import io.reactivex.Observable
import retrofit2.http.QueryMap

interface IDeleteEntityInteractor : IBaseInteractor {

    fun agreements(args: Map<String, Any>): Observable<ResponseWrapper<Agreement>>
    fun activities(params: Map<String, Any>): Observable<Activity.Out>
    fun sales(params: Map<String, Any>): Observable<ResponseWrapper<Order.Out>>
    fun contacts(params: Map<String, Any>): Observable<Contact.Out>
    fun appointments(params: Map<String, Any>): Observable<ResponseWrapper<Appointment.Out.Data>>
    fun esigns(@QueryMap params: Map<String, Any>): Observable<ResponseWrapper<Esign>>
    fun visits(@QueryMap params: Map<String, Any>): Observable<ResponseWrapper<Visit>>
    fun deleteCompany(id: Int): Observable<ItemData<Account.Out.Data>>
}
