/*
 * Serves the to-do creation screen by passing each request straight to the injected ApiService and
 * returning its Rx stream unchanged, with no caching, mapping or scheduling of its own. The
 * presenter subscribes to these streams. It zips the four list fetches that take a query map into
 * a single related-entity count.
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
import com.zalderen.data.remote.api.ApiService

import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

class CreateTodoInteractor @Inject constructor() : ICreateTodoInteractor {

    /**
     * Set by field injection after construction, so calling any method before the injector has run
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var apiService: ApiService

    override fun createTodo(activityIn: Activity.In): Observable<ItemData<Activity.Out.Data>> =
            apiService.activities(activityIn)

    override fun fetchTodoTypes(): Single<TodoTypeObject> = apiService.fetchTodoTypes()

    override fun fetchCompany(id: Int): Observable<ResponseItemWrapper<Account.Out.Data>> =
            apiService.fetchAccountDetails(id)

    override fun fetchContact(id: Int): Observable<ItemData<Contact.Out.Data>> =
            apiService.contactOut(id)

    override fun fetchAppointment(id: Int): Observable<ItemData<Appointment.Out.Data>> =
            apiService.appointment(id)

    /**
     * The params map comes from one of the presenter's prepare helpers and is passed through
     * untouched.
     */
    override fun fetchContacts(params: Map<String, Any>): Observable<ResponseWrapper<Contact.Out.Data>> =
            apiService.getContacts(params)

    override fun fetchOpportunities(params: Map<String, Any>): Observable<ResponseWrapper<Opportunity.Out.Data>> =
            apiService.fetchOpportunities(params)

    override fun fetchAppointments(params: Map<String, Any>): Observable<ResponseWrapper<Appointment.Out.Data>> =
            apiService.fetchAppointments(params)

    override fun fetchActivities(params: Map<String, Any>): Observable<ResponseWrapper<Activity.Out.Data>> =
            apiService.fetchActivities(params)
}
