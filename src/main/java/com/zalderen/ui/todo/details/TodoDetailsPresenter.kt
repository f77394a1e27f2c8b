/*
 * Runs a to-do details screen's network work and reports the results to its view. Each public
 * method gets a stream from the interactor and passes it to NetworkRequest.perform with a success
 * callback and an error callback. The returned disposable goes into compositeDisposable. Every
 * callback first checks that the view is still attached, then hides the matching progress
 * indicator and hands the view either the data or the result of handleApiError. Related entities
 * and related counts are built by zipping several interactor requests into one result.
 */
package com.zalderen.ui.todo.details

import com.zalderen.data.model.Account
import com.zalderen.data.model.Contact
import com.zalderen.data.model.ItemData
import com.zalderen.data.model.activity.Activity
import com.zalderen.data.model.appointment.Appointment
import com.zalderen.data.model.filter.BuilderFilter
import com.zalderen.data.model.filter.Template
import com.zalderen.data.remote.api.NetworkRequest
import com.zalderen.ui.base.BasePresenter
import com.zalderen.ui.create.todo.RelatedEntitiesCount
import com.zalderen.ui.search_select.SearchTaskEntity

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class TodoDetailsPresenter<V : ITodoDetailsView, I : ITodoDetailsInteractor> @Inject constructor(
	baseInteractor: I,
	compositeDisposable: CompositeDisposable
) : BasePresenter<V, I>(baseInteractor, compositeDisposable), ITodoDetailsPresenter<V, I> {

	/**
	 * Progress is shown only while a view is attached. The cast to Activity.Out.Data happens
	 * inside map, so a response of another type throws there and ends in the error callback rather
	 * than the success callback.
	 */
	override fun updateTodo(id: Int, activityIn: Activity.In) {
		if (!isViewNotAttached()) view.showProgress()

		compositeDisposable.add(NetworkRequest.perform(interactor.updateTodo(id, activityIn)
				.map { it.data as Activity.Out.Data },
				{ data ->
					if (isViewNotAttached()) return@perform
					view.hideProgress()
					view.onTodoUpdated(data)
				},
				{
					if (isViewNotAttached()) return@perform
					view.hideProgress()
					view.onApiError(handleApiError(it, "updateTodo()"))
				}))
	}

	/**
	 * Works like updateTodo but only reads the activity, and reports it through
	 * onTodoActivityFetched.
	 */
	override fun fetchTodoActivity(id: Int) {
		if (!isViewNotAttached()) view.showProgress()

		compositeDisposable.add(NetworkRequest.perform(interactor.fetchTodoActivity(id)
				.map { it.data as Activity.Out.Data },
				{ data ->
					if (isViewNotAttached()) return@perform
					view.hideProgress()
					view.onTodoActivityFetched(data)
				},
				{
					if (isViewNotAttached()) return@perform
					view.hideProgress()
					view.onApiError(handleApiError(it, "fetchTodoActivity()"))
				}))
	}

	/**
	 * On success the view gets back the same id that was passed in. On failure the progress
	 * indicator is hidden before the error is shown.
	 */
	override fun deleteTodo(id: Int) {
		if (!isViewNotAttached()) view.showProgress()

		compositeDisposable.add(NetworkRequest.perform(interactor.deleteTodo(id),
				{
					if (isViewNotAttached()) return@perform
					view.onTodoDeleted(id)
				},
				{
					if (isViewNotAttached()) return@perform
					view.hideProgress()
					view.onApiError(handleApiError(it, "deleteTodo()"))
				}))
	}

	/**
	 * Shows no progress indicator. The cast to Account.Out.Data happens in the success callback,
	 * not in the stream.
	 */
	override fun fetchCompany(id: Int) {
		compositeDisposable.add(NetworkRequest.perform(interactor.fetchCompany(id),
				{
					if (isViewNotAttached()) return@perform
					view.onCompanyFetched(it.data as Account.Out.Data)
				},
				{
					if (isViewNotAttached()) return@perform
					view.onApiError(handleApiError(it, "fetchCompany()"))
				}))
	}

	override fun fetchContact(id: Int) {
		compositeDisposable.add(NetworkRequest.perform(interactor.fetchContact(id),
				{
					if (isViewNotAttached()) return@perform
					view.onContactFetched(it.data as Contact.Out.Data)
				},
				{
					if (isViewNotAttached()) return@perform
					view.onApiError(handleApiError(it, "fetchContact()"))
				}))
	}

	/**
	 * The related-entities indicator is given the activity itself, so the view can tell which item
	 * is loading.
	 */
	override fun fetchRelatedEntities(activityOut: Activity.Out.Data) {
		if (!isViewNotAttached()) view.showRelatedEntitiesProgress(activityOut)

		compositeDisposable.add(NetworkRequest.perform(getRelatedEntitiesObservable(activityOut),
			{
				if (isViewNotAttached()) return@perform
				view.hideRelatedEntitiesProgress()
				view.onTodoRelatedEntitiesFetched(it)
			},
			{
				if (isViewNotAttached()) return@perform
				view.hideRelatedEntitiesProgress()
				view.onApiError(handleApiError(it, "fetchRelatedEntities()"))
			}))
	}

	/**
	 * Shows no progress indicator. The single success callback fires only after all four count
	 * requests have answered.
	 */
	override fun fetchRelatedEntitiesCount(clientId: Int, userId: Int) {
		compositeDisposable.add(NetworkRequest.perform(getRelatedEntitiesCountObservable(clientId, userId),
			{
				if (isViewNotAttached()) return@perform
				view.onRelatedEntitiesCountFetched(it)
			},
			{
				if (isViewNotAttached()) return@perform
				view.onApiError(handleApiError(it, "fetchRelatedEntitiesCount()"))
			}))
	}

	/**
	 * Builds at most three lookups. A contact takes priority over a client, so at most one of
	 * those two is fetched. A parent appointment and a parent activity are fetched only when their
	 * ids are positive. For example, non-empty contacts, parentAppointmentId 7 and
	 * parentActivityId 0 give two sources: the contact, then the appointment.
	 */
	private fun getRelatedEntitiesObservable(activityOut: Activity.Out.Data): Observable<List<SearchTaskEntity>> {
		val observables = mutableListOf<Observable<*>>()

		if (activityOut.contacts != null && activityOut.contacts.isNotEmpty()) {
			observables.add(interactor.fetchContact(activityOut.contact.id))
		} else if (activityOut.client != null) {
			observables.add(interactor.fetchCompany(activityOut.client.id))
		}

		if (activityOut.parentAppointmentId > 0)
			observables.add(interactor.fetchAppointment(activityOut.parentAppointmentId))

		if (activityOut.parentActivityId > 0)
			observables.add(interactor.fetchTodoActivity(activityOut.parentActivityId))

		// Results come back in the order added: contact or company, then appointment, then parent
		// activity. If any source fails, the whole result fails. With an empty list, an empty
		// result is emitted, so the success callback still runs.
		if (observables.isEmpty()) return Observable.just(emptyList<SearchTaskEntity>())
		// zip passes the results as an Array<Any> in source order, and ObservableResponse turns
		// them into entities.
		return Observable.zip(observables) { ObservableResponse(it).entities }
	}

	/**
	 * All four requests are subscribed together. If any one fails, the whole count fails, and no
	 * partial RelatedEntitiesCount is emitted.
	 */
	fun getRelatedEntitiesCountObservable(
		clientId: Int,
		userId: Int
	): Observable<RelatedEntitiesCount> {
		val obContacts = interactor.fetchContacts(prepareContactsParams(clientId))
		val obOpportunities = interactor.fetchOpportunities(prepareOpportunitiesParams(clientId, userId))
		val obAppointments = interactor.fetchAppointments(prepareAppointmentsParams(clientId, userId))
		val obActivities = interactor.fetchActivities(prepareActivitiesParams(clientId, userId))

		// Only metadata.total is read from each response, so the list bodies are not used.
		return Observable.zip(
			obContacts, obOpportunities, obAppointments, obActivities
		) { contacts, opportunities, appointments, activities ->
			RelatedEntitiesCount(
				contacts.metadata.total,
				opportunities.metadata.total,
				appointments.metadata.total,
				activities.metadata.total
			)
		}
	}

	/**
	 * Active contacts of active clients. When clientId is 0 or less, the client.id condition is
	 * left out and the count spans all clients.
	 */
	private fun prepareContactsParams(clientId: Int): Map<String, Any> {
		return BuilderFilter.from()
			.put("q", Template.acv("active", "eq", 1))
			.put("q", Template.acv("client.active", "eq", 1))
			.put("limit", 0)
			.also { if (clientId > 0) it.put("q", Template.acv("client.id", "eq", clientId)) }
			.to()
	}

	/**
	 * Opportunities with probability strictly between 0 and 100. The user and client conditions
	 * are each added only when their id is positive.
	 */
	private fun prepareOpportunitiesParams(clientId: Int, userId: Int): Map<String, Any> {
		return BuilderFilter.from()
			.put("q", Template.acv("probability", "lt", 100))
			.put("q", Template.acv("probability", "gt", 0))
			.put("limit", 0)
			.also { if (userId > 0) it.put("q", Template.acv("user.id", "eq", userId)) }
			.also { if (clientId > 0) it.put("q", Template.acv("client.id", "eq", clientId)) }
			.to()
	}

	/**
	 * Appointments of active clients, narrowed by user and client only when those ids are
	 * positive.
	 */
	private fun prepareAppointmentsParams(clientId: Int, userId: Int): Map<String, Any> {
		return BuilderFilter.from()
			.put("q", Template.acv("client.active", "eq", 1))
			.put("limit", 0)
			.also { if (userId > 0) it.put("q", Template.acv("user.id", "eq", userId)) }
			.also { if (clientId > 0) it.put("q", Template.acv("client.id", "eq", clientId)) }
			.to()
	}

	/**
	 * Here the client conditions use the key "q[]", while the user condition uses "q".
	 */
	private fun prepareActivitiesParams(clientId: Int, userId: Int): Map<String, Any> {
		return BuilderFilter.from()
			.put("q[]", Template.acv("client.active", "eq", 1))
			.put("limit", 0)
			.also { if (userId > 0) it.put("q", Template.acv("user.id", "eq", userId)) }
			.also { if (clientId > 0) it.put("q[]", Template.acv("client.id", "eq", clientId)) }
			.to()
	}

	// Turns zipped responses into entities; a contact also contributes its company
	private class ObservableResponse(responses: Array<Any>) {

		/**
		 * Entities follow the order of the zipped responses. A response that is not ItemData, or
		 * whose data matches none of the four types, adds nothing.
		 */
		val entities = ArrayList<SearchTaskEntity>()

		init {
			for (response in responses) {
				if (response is ItemData<*>) {
					when (response.data) {
						is Account.Out.Data -> {
							entities.add(SearchTaskEntity(response.data as Account.Out.Data))
						}
						is Contact.Out.Data -> {
							val contact = response.data as Contact.Out.Data

							// When the contact has a client, a company entity is built from just
							// its id and name. It is added before the contact itself.
							contact.client?.let { entities.add(SearchTaskEntity(Account.Out.Data(it.id, it.name))) }
							entities.add(SearchTaskEntity(contact))
						}
						is Appointment.Out.Data -> {
							entities.add(SearchTaskEntity(response.data as Appointment.Out.Data))
						}
						is Activity.Out.Data -> {
							entities.add(SearchTaskEntity(response.data as Activity.Out.Data))
						}
					}
				}
			}
		}
	}
}
