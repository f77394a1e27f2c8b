/*
 * Drives the to-do creation screen. Each public method turns an interactor stream into one call
 * through NetworkRequest.perform, adds the returned disposable to the shared CompositeDisposable,
 * and sends success or failure back to the view. Every callback first checks isViewNotAttached, so
 * a reply that arrives after the view detaches is dropped. The related-entity count zips four
 * filtered list requests, each built by a top-level helper that sets limit 0 and filters on active
 * flags, user and client.
 */
package com.zalderen.ui.create.todo

import com.zalderen.data.model.Contact
import com.zalderen.data.model.ResponseWrapper
import com.zalderen.data.model.Opportunity
import com.zalderen.data.model.activity.Activity
import com.zalderen.data.model.appointment.Appointment
import com.zalderen.data.model.filter.BuilderFilter
import com.zalderen.data.model.filter.Template
import com.zalderen.data.remote.api.NetworkRequest
import com.zalderen.ui.base.BasePresenter

import io.reactivex.Observable
import io.reactivex.functions.Function4
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class CreateTodoPresenter<V : ICreateTodoView, I : ICreateTodoInteractor> @Inject constructor(baseInteractor: I, compositeDisposable: CompositeDisposable) : BasePresenter<V, I>(baseInteractor, compositeDisposable), ICreateTodoPresenter<V, I> {

    var clientId: Int? = null

    override fun createTodo(activityIn: Activity.In) {
        // Only creation shows progress, and the fetch methods never toggle it, so the hideProgress
        // call in both callbacks below is what ends this spinner.
        if (!isViewNotAttached) view.showProgress()

        compositeDisposable.add(NetworkRequest.perform(
                interactor.createTodo(activityIn).map {
                    it.data
                },
                {
                    if (isViewNotAttached) return@perform

                    view.hideProgress()
                    // The mapped value is cast to Activity.Out.Data, the type the view callback
                    // declares.
                    view.onTodoCreated(it as Activity.Out.Data)
                },
                {
                    if (isViewNotAttached) return@perform

                    view.hideProgress()
                    view.onApiError(handleApiError(it, "createTodo()"))
                }
        ))
    }

    /**
     * No progress indicator is shown here, so a failure reports only through onApiError.
     */
    override fun fetchTodoTypes() {
        compositeDisposable.add(NetworkRequest.perform(
                interactor.fetchTodoTypes(),
                {
                    if (isViewNotAttached) return@perform
                    view.onTodoTypesFetched(it)
                },
                {
                    if (isViewNotAttached) return@perform
                    view.onApiError(handleApiError(it, "fetchTodoTypes()"))
                }
        ))
    }

    override fun fetchCompany(id: Int) {
        compositeDisposable.add(NetworkRequest.perform(
                interactor.fetchCompany(id),
                {
                    if (isViewNotAttached) return@perform
                    view.onCompanyFetched(it.data)
                },
                {
                    if (isViewNotAttached) return@perform
                    view.onApiError(handleApiError(it, "fetchCompany()"))
                }
        ))
    }

    override fun fetchContact(id: Int) {
        compositeDisposable.add(NetworkRequest.perform(
                interactor.fetchContact(id),
                {
                    if (isViewNotAttached) return@perform
                    view.onContactFetched(it.data)
                },
                {
                    if (isViewNotAttached) return@perform
                    view.onApiError(handleApiError(it, "fetchContact()"))
                }
        ))
    }

    override fun fetchAppointment(id: Int) {
        compositeDisposable.add(NetworkRequest.perform(
                interactor.fetchAppointment(id),
                {
                    if (isViewNotAttached) return@perform
                    view.onAppointmentFetched(it.data)
                },
                {
                    if (isViewNotAttached) return@perform
                    view.onApiError(handleApiError(it, "fetchAppointment()"))
                }
        ))
    }

    /**
     * The zipped stream fails as soon as any one of its four sources fails, so a single failing
     * list request sends the whole count to the error callback.
     */
    override fun fetchRelatedEntitiesCount(clientId: Int, userId: Int) {
        compositeDisposable.add(NetworkRequest.perform(
                getRelatedEntitiesCountObservable(clientId, userId),
                {
                    if (isViewNotAttached) return@perform
                    view.onRelatedEntitiesCountFetched(it)
                },
                {
                    if (isViewNotAttached) return@perform
                    view.onApiError(handleApiError(it, "fetchRelatedEntitiesCount()"))
                }
        ))
    }

    /**
     * All four requests are built here, but none runs until the zipped stream is subscribed. zip
     * pairs the first emission of each source, so a count needs one response from every request.
     */
    fun getRelatedEntitiesCountObservable(clientId: Int, userId: Int): Observable<RelatedEntitiesCount> {
        val contactsObservable = interactor.fetchContacts(prepareContactsParams(clientId))
        val opportunitiesObservable = interactor.fetchOpportunities(prepareOpportunitiesParams(clientId, userId))
        val appointmentsObservable = interactor.fetchAppointments(prepareAppointmentsParams(clientId, userId))
        val activitiesObservable = interactor.fetchActivities(prepareActivitiesParams(clientId, userId))

        // The totals go in contacts, opportunities, appointments, activities order. For example,
        // totals 12, 3, 5 and 40 become RelatedEntitiesCount(12, 3, 5, 40).
        return Observable.zip(
                contactsObservable, opportunitiesObservable, appointmentsObservable, activitiesObservable,
                Function4 { responseContacts: ResponseWrapper<Contact.Out.Data>,
                            responseOpportunities: ResponseWrapper<Opportunity.Out.Data>,
                            responseAppointments: ResponseWrapper<Appointment.Out.Data>,
                            responseActivities: ResponseWrapper<Activity.Out.Data> ->
                    RelatedEntitiesCount(responseContacts.metadata.total,
                            responseOpportunities.metadata.total,
                            responseAppointments.metadata.total,
                            responseActivities.metadata.total)
                })
    }
}

/**
 * Prepares params for Raw Apiservice call
 */
private fun prepareContactsParams(clientId: Int): Map<String, Any> {
    // Counts active contacts whose client is also active.
    val builder = BuilderFilter.from()
    builder.put("q", Template.acv("active", "eq", 1))
    builder.put("q", Template.acv("client.active", "eq", 1))
    // Only metadata.total of this response is read, so the row limit is set to 0.
    builder.put("limit", 0)

    // A clientId of 0 or below adds no client condition, and the count covers every matching
    // contact. A clientId of 7 adds client.id eq 7.
    if (clientId > 0)
        builder.put("q", Template.acv("client.id", "eq", clientId))

    return builder.to()
}

/**
 * Keeps only opportunities whose probability is strictly between 0 and 100, so one at 0 or at 100
 * is not counted.
 */
private fun prepareOpportunitiesParams(clientId: Int, userId: Int): Map<String, Any> {
    val builder = BuilderFilter.from()
    builder.put("q", Template.acv("probability", "lt", 100))
    builder.put("q", Template.acv("probability", "gt", 0))
    builder.put("limit", 0)

    // As with clientId, a userId of 0 or below leaves the user condition out.
    if (userId > 0)
        builder.put("q", Template.acv("user.id", "eq", userId))

    if (clientId > 0)
        builder.put("q", Template.acv("client.id", "eq", clientId))

    return builder.to()
}

/**
 * Appointments are filtered on the client's active flag only, not on an active flag of their own.
 */
private fun prepareAppointmentsParams(clientId: Int, userId: Int): Map<String, Any> {
    val builder = BuilderFilter.from()
    builder.put("q", Template.acv("client.active", "eq", 1))
    builder.put("limit", 0)

    if (userId > 0)
        builder.put("q", Template.acv("user.id", "eq", userId))

    if (clientId > 0)
        builder.put("q", Template.acv("client.id", "eq", clientId))

    return builder.to()
}

private fun prepareActivitiesParams(clientId: Int, userId: Int): Map<String, Any> {
    val builder = BuilderFilter.from()
    // This helper keys its conditions as "q[]", while the other three helpers use "q".
    builder.put("q[]", Template.acv("client.active", "eq", 1))
    builder.put("limit", 0)

    if (userId > 0)
        builder.put("q[]", Template.acv("user.id", "eq", userId))

    if (clientId > 0)
        builder.put("q[]", Template.acv("client.id", "eq", clientId))

    return builder.to()
}
