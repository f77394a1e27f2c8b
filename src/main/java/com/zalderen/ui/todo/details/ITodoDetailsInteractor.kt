/*
 * Declares the data calls behind the to-do details screen, each returning an RxJava Observable:
 * editing and deleting a to-do activity, loading one activity, appointment, account or contact by
 * id, and loading lists of contacts, opportunities, appointments or activities from a query map.
 */
package com.zalderen.ui.todo.details

import com.zalderen.data.model.Account
import com.zalderen.data.model.Contact
import com.zalderen.data.model.ItemData
import com.zalderen.data.model.Opportunity
import com.zalderen.data.model.ResponseWrapper
import com.zalderen.data.model.activity.Activity
import com.zalderen.data.model.appointment.Appointment
import com.zalderen.ui.base.IBaseInteractor

import io.reactivex.Observable

interface ITodoDetailsInteractor : IBaseInteractor {

    /**
     * The update reply wraps the activity in the same ItemData form that fetchTodoActivity
     * returns, while deleteTodo yields a bare Activity.Out.
     */
    fun updateTodo(id: Int, activityIn: Activity.In): Observable<ItemData<Activity.Out.Data>>

    fun deleteTodo(id: Int): Observable<Activity.Out>

    fun fetchTodoActivity(id: Int): Observable<ItemData<Activity.Out.Data>>

    fun fetchAppointment(id: Int): Observable<ItemData<Appointment.Out.Data>>

    fun fetchCompany(id: Int): Observable<ItemData<Account.Out.Data>>

    fun fetchContact(id: Int): Observable<ItemData<Contact.Out.Data>>

    fun fetchContacts(params: Map<String, Any>): Observable<ResponseWrapper<Contact.Out.Data>>

    fun fetchOpportunities(params: Map<String, Any>): Observable<ResponseWrapper<Opportunity.Out.Data>>

    fun fetchAppointments(params: Map<String, Any>): Observable<ResponseWrapper<Appointment.Out.Data>>

    fun fetchActivities(params: Map<String, Any>): Observable<ResponseWrapper<Activity.Out.Data>>

}
