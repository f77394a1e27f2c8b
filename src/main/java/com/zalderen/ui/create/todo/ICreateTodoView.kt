/*
 * Callbacks the presenter invokes on success, one per request. Failures go through onApiError, and
 * progress goes through methods, both inherited via ProgressBaseView.
 */
package com.zalderen.ui.create.todo

import com.zalderen.data.model.Account
import com.zalderen.data.model.Contact
import com.zalderen.data.model.TodoTypeObject
import com.zalderen.data.model.activity.Activity
import com.zalderen.data.model.appointment.Appointment
import com.zalderen.util.custom_views.ProgressBaseView

interface ICreateTodoView : ProgressBaseView {
    fun onTodoCreated(activityOut: Activity.Out.Data)
    fun onTodoTypesFetched(todoTypes: TodoTypeObject)
    fun onCompanyFetched(company: Account.Out.Data)
    fun onContactFetched(contact: Contact.Out.Data)
    fun onAppointmentFetched(appointment: Appointment.Out.Data)
    fun onRelatedEntitiesCountFetched(relatedEntitiesCount: RelatedEntitiesCount)
}
