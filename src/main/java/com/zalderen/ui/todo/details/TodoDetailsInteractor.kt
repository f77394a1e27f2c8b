/*
 * Implements the to-do details data calls by handing each one to the injected ApiService and
 * returning its Observable as is, with no caching, mapping or threading added here. Ids and query
 * maps pass straight through, so filter or paging keys are whatever the caller puts in the map.
 */
package com.zalderen.ui.todo.details

import com.zalderen.data.model.Account
import com.zalderen.data.model.Contact
import com.zalderen.data.model.ItemData
import com.zalderen.data.model.Opportunity
import com.zalderen.data.model.ResponseWrapper
import com.zalderen.data.model.activity.Activity
import com.zalderen.data.model.appointment.Appointment
import com.zalderen.data.remote.api.ApiService

import io.reactivex.Observable

import javax.inject.Inject

/**
 * The constructor is empty so the injector can build the object; apiService is filled in
 * afterwards by field injection.
 */
class TodoDetailsInteractor @Inject constructor(): ITodoDetailsInteractor {

    /**
     * Because this is lateinit, any method called before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var apiService: ApiService

    override fun updateTodo(id: Int, activityIn: Activity.In): Observable<ItemData<Activity.Out.Data>> {
        // The update goes through ApiService.activities, which takes both the id and the new
        // activity body.
        return apiService.activities(id, activityIn)
    }

    override fun deleteTodo(id: Int): Observable<Activity.Out> {
        return apiService.deleteActivity(id)
    }

    override fun fetchTodoActivity(id: Int): Observable<ItemData<Activity.Out.Data>> {
        return apiService.activity(id)
    }

    override fun fetchAppointment(id: Int): Observable<ItemData<Appointment.Out.Data>> {
        return apiService.appointment(id)
    }

    override fun fetchCompany(id: Int): Observable<ItemData<Account.Out.Data>> {
        // Companies are loaded through fetchAccount and come back typed as Account.Out.Data.
        return apiService.fetchAccount(id)
    }

    override fun fetchContact(id: Int): Observable<ItemData<Contact.Out.Data>> {
        return apiService.contactOut(id)
    }

    override fun fetchContacts(params: Map<String, Any>): Observable<ResponseWrapper<Contact.Out.Data>> {
        return apiService.getContacts(params)
    }

    override fun fetchOpportunities(params: Map<String, Any>): Observable<ResponseWrapper<Opportunity.Out.Data>> {
        return apiService.fetchOpportunities(params)
    }

    override fun fetchAppointments(params: Map<String, Any>): Observable<ResponseWrapper<Appointment.Out.Data>> {
        return apiService.fetchAppointments(params)
    }

    override fun fetchActivities(params: Map<String, Any>): Observable<ResponseWrapper<Activity.Out.Data>> {
        return apiService.fetchActivities(params)
    }

}
