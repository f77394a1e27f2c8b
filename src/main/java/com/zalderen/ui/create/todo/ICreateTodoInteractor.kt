/*
 * Declares the data operations the to-do creation presenter depends on, so the presenter sees only
 * this contract and not ApiService. The first five calls load or create single records. The four
 * list calls take a filter map and return a ResponseWrapper whose metadata total the presenter
 * reads.
 */
package com.zalderen.ui.create.todo

import com.zalderen.data.model.Account
import com.zalderen.data.model.Contact
import com.zalderen.data.model.ItemData
import com.zalderen.data.model.Opportunity
import com.zalderen.data.model.ResponseItemWrapper
import com.zalderen.data.model.ResponseWrapper
import com.zalderen.data.model.TodoTypeObject
import com.zalderen.data.model.activity.Activity
import com.zalderen.data.model.appointment.Appointment
import com.zalderen.ui.base.IBaseInteractor

import io.reactivex.Observable
import io.reactivex.Single

interface ICreateTodoInteractor : IBaseInteractor {
    fun createTodo(activityIn: Activity.In): Observable<ItemData<Activity.Out.Data>>
    /**
     * This is the only call that returns a Single, so it emits one value or an error. The others
     * return Observables.
     */
    fun fetchTodoTypes(): Single<TodoTypeObject>
    /**
     * Company details arrive in a ResponseItemWrapper, while contact and appointment arrive in
     * ItemData. The presenter reads .data from each.
     */
    fun fetchCompany(id: Int): Observable<ResponseItemWrapper<Account.Out.Data>>
    fun fetchContact(id: Int): Observable<ItemData<Contact.Out.Data>>
    fun fetchAppointment(id: Int): Observable<ItemData<Appointment.Out.Data>>

    // Related entities count
    fun fetchContacts(params: Map<String, Any>): Observable<ResponseWrapper<Contact.Out.Data>>

    fun fetchOpportunities(params: Map<String, Any>): Observable<ResponseWrapper<Opportunity.Out.Data>>

    fun fetchAppointments(params: Map<String, Any>): Observable<ResponseWrapper<Appointment.Out.Data>>

    /**
     * Each response's metadata.total fills one field of RelatedEntitiesCount.
     */
    fun fetchActivities(params: Map<String, Any>): Observable<ResponseWrapper<Activity.Out.Data>>
}
