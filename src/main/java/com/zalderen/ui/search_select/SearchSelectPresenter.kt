/*
 * Runs one paged search across several record kinds at once and gives the view a single flat list.
 * fetchSearchResults gets its stream from getSearchResultsObservable, which builds one request per
 * requested kind using the matching prepare method's filter map and zips all of them.
 * ObservableResponse then flattens the zipped responses into SearchTaskEntity rows, optionally
 * with a title row before each group. clientId, userId and appendHeaders are read when the
 * observable is built, so they must be set before the call.
 */
package com.zalderen.ui.search_select

import com.zalderen.R
import com.zalderen.common.App
import com.zalderen.data.model.Account
import com.zalderen.data.model.Contact
import com.zalderen.data.model.Opportunity
import com.zalderen.data.model.ResponseWrapper
import com.zalderen.data.model.activity.Activity
import com.zalderen.data.model.appointment.Appointment
import com.zalderen.data.model.filter.BuilderFilter
import com.zalderen.data.model.filter.Template
import com.zalderen.data.remote.api.NetworkRequest
import com.zalderen.data.remote.api.RxTransformers
import com.zalderen.ui.base.BasePresenter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import javax.inject.Inject

class SearchSelectPresenter<V : ISelectSearchView, I : ISearchSelectInteractor> @Inject constructor(baseInteractor: I, compositeDisposable: CompositeDisposable)
	: BasePresenter<V, I>(baseInteractor, compositeDisposable), ISearchSelectPresenter<V, I> {

	/**
	 * Narrows contacts, opportunities, appointments and activities to one client; only values
	 * above 0 apply, so null or 0 means no client filter, and companies never use it.
	 */
	var clientId: Int? = null
	/**
	 * Narrows opportunities, appointments and activities to one user; as with clientId, only
	 * values above 0 add a filter.
	 */
	var userId: Int? = null
	/**
	 * When true, ObservableResponse inserts a title row before each non-empty group of results.
	 */
	var appendHeaders = true

	override fun fetchSearchResults(searchQuery: String?, offset: Int, searchableEntities: List<SearchEntityType>?) {
		if (!isViewNotAttached) {
			// The spinner is shown only for the first page; later pages load without it, though
			// hideProgress still runs when they finish.
			if (offset == 0)
				view.showProgress()
		}

		compositeDisposable.add(
				NetworkRequest.perform(getSearchResultsObservable(searchQuery, offset, searchableEntities),
						Consumer { searchTaskEntities ->
							if (isViewNotAttached)
								// The view may detach while the request is in flight, so the
								// result is dropped instead of calling a detached view.
								return@Consumer
							view.hideProgress()
							view.onSearchEntities(searchTaskEntities)
						},
						Consumer { throwable ->
							if (isViewNotAttached)
								return@Consumer
							view.hideProgress()
							// Because the sources are zipped, one failing kind fails the whole
							// search and no partial results are shown.
							view.onApiError(handleApiError(throwable, "fetchSearchResults()"))
						}))
	}

	override fun getSearchResultsObservable(searchQuery: String?, offset: Int, searchableEntities: List<SearchEntityType>?): Observable<List<SearchTaskEntity>> {
		// Sources are added in the order of searchableEntities, and zip keeps that order, so
		// groups appear in the list in that order; a repeated kind gives a repeated request and
		// group.
		val observables = ArrayList<Observable<*>>()
		searchableEntities?.forEach {
			// Kinds other than these five add no request.
			when (it) {
				SearchEntityType.COMPANY -> observables.add(interactor.fetchCompanies(prepareCompaniesParams(searchQuery, offset)))
				SearchEntityType.CONTACT -> observables.add(interactor.fetchContacts(prepareContactsParams(searchQuery, offset)))
				SearchEntityType.OPPORTUNITY -> observables.add(interactor.fetchOpportunities(prepareOpportunitiesParams(searchQuery, offset)))
				SearchEntityType.APPOINTMENT -> observables.add(interactor.fetchAppointments(prepareAppointmentsParams(searchQuery, offset)))
				SearchEntityType.ACTIVITY-> observables.add(interactor.fetchActivities(prepareActivitiesParams(searchQuery, offset)))
				else -> {
				}
			}
		}
		// zip waits for one response from every source before combining them; with an empty source
		// list it emits no item.
		return Observable.zip<Any, List<SearchTaskEntity>>(observables) { args -> ObservableResponse(args, appendHeaders).searchResults }
				.compose(RxTransformers.applySchedulers())
	}

	private fun prepareCompaniesParams(searchQuery: String?, offset: Int): Map<String, Any> {
		val builderFilter = BuilderFilter.from()
		builderFilter.put("q", Template.acv("active", "eq", 1))
		builderFilter.put("q", Template.acv("isExternal", "eq", 0))
		builderFilter.put("offset", offset)
		// Every kind pages 10 at a time with the same offset, so offset 10 asks each kind for its
		// second page.
		builderFilter.put("limit", 10)
		if (searchQuery != null)
			// A null query leaves out the text condition, so the search lists every row matching
			// the fixed filters.
			builderFilter.put("q", Template.acv("name", "src", searchQuery))
		return builderFilter.to()
	}

	private fun prepareContactsParams(searchQuery: String?, offset: Int): Map<String, Any> {
		val builderFilter = BuilderFilter.from()
		builderFilter.put("q", Template.acv("active", "eq", 1))
		builderFilter.put("q", Template.acv("client.active", "eq", 1))
		builderFilter.put("sort", Template.asKotlin("name", "A"))
		builderFilter.put("offset", offset)
		builderFilter.put("limit", 10)

		if (searchQuery != null)
			builderFilter.put("q", Template.acv("name", "src", searchQuery))
		// Contacts ignore userId; only the client filter applies here.
		if (clientId != null && clientId!! > 0)
			builderFilter.put("q", Template.acv("client.id", "eq", clientId!!))
		return builderFilter.to()
	}

	private fun prepareOpportunitiesParams(searchQuery: String?, offset: Int): Map<String, Any> {
		val builderFilter = BuilderFilter.from()
		// Together with the next line this keeps probabilities strictly between 0 and 100, so rows
		// at exactly 0 or 100 are left out.
		builderFilter.put("q", Template.acv("probability", "lt", 100))
		builderFilter.put("q", Template.acv("probability", "gt", 0))
		builderFilter.put("offset", offset)
		builderFilter.put("limit", 10)
		if (searchQuery != null)
			builderFilter.put("q", Template.acv("description", "src", searchQuery))
		if (userId != null && userId!! > 0)
			builderFilter.put("q", Template.acv("user.id", "eq", userId!!))
		if (clientId != null && clientId!! > 0)
			builderFilter.put("q", Template.acv("client.id", "eq", clientId!!))
		return builderFilter.to()
	}

	private fun prepareAppointmentsParams(searchQuery: String?, offset: Int): Map<String, Any> {
		val builderFilter = BuilderFilter.from()
		builderFilter.put("q", Template.acv("client.active", "eq", 1))
		builderFilter.put("offset", offset)
		builderFilter.put("limit", 10)
		if (searchQuery != null)
			builderFilter.put("q", Template.acv("description", "src", searchQuery))
		if (userId != null && userId!! > 0)
			builderFilter.put("q", Template.acv("user.id", "eq", userId!!))
		if (clientId != null && clientId!! > 0)
			builderFilter.put("q", Template.acv("client.id", "eq", clientId!!))
		return builderFilter.to()
	}

	private fun prepareActivitiesParams(searchQuery: String?, offset: Int): Map<String, Any> {
		val builderFilter = BuilderFilter.from()
		// Activities put all their conditions under the key "q[]" rather than "q".
		builderFilter.put("q[]", Template.acv("client.active", "eq", 1))
		builderFilter.put("offset", offset)
		builderFilter.put("limit", 10)
		if (searchQuery != null)
			builderFilter.put("q[]", Template.acv("description", "src", searchQuery))
		if (userId != null && userId!! > 0)
			builderFilter.put("q[]", Template.acv("user.id", "eq", userId!!))
		if (clientId != null && clientId!! > 0)
			builderFilter.put("q[]", Template.acv("client.id", "eq", clientId!!))
		return builderFilter.to()
	}

	/**
	 * Turns the zipped responses into display rows, one group per response that holds data.
	 */
	private class ObservableResponse constructor(objects: Array<Any>, appendHeaders: Boolean) {
		val searchResults: ArrayList<SearchTaskEntity>

		init {
			this.searchResults = ArrayList()

			objects.forEach {
				if (it is ResponseWrapper<*>) {
					val data = it.data
					// A null or empty list is skipped, so an empty group gets no title row.
					if (data != null && data.isNotEmpty()) {
						// The kind of a whole list is taken from its first element's class, and
						// the list is cast on that basis.
						if (data[0] is Account.Out.Data) {
							val accounts = it.data as List<Account.Out.Data>
							if (appendHeaders)
								// For example, 3 companies then 2 contacts with headers on give 7
								// rows: companies title, 3 companies, contacts title, 2 contacts.
								searchResults.add(SearchTaskEntity(App.getInstance().getString(R.string.companies)))
							searchResults.addAll(accounts.map { SearchTaskEntity(it) })
						} else if (data[0] is Contact.Out.Data) {
							val contacts = it.data as List<Contact.Out.Data>
							if (appendHeaders)
								searchResults.add(SearchTaskEntity(App.getInstance().getString(R.string.contacts)))
							searchResults.addAll(contacts.map { SearchTaskEntity(it) })
						} else if (data[0] is Opportunity.Out.Data) {
							val opportunities = it.data as List<Opportunity.Out.Data>
							if (appendHeaders)
								searchResults.add(SearchTaskEntity(App.getInstance().getString(R.string.opportunities)))
							searchResults.addAll(opportunities.map { SearchTaskEntity(it) })
						} else if (data[0] is Appointment.Out.Data) {
							val appointments = it.data as List<Appointment.Out.Data>
							if (appendHeaders)
								searchResults.add(SearchTaskEntity(App.getInstance().getString(R.string.appointments)))
							searchResults.addAll(appointments.map { SearchTaskEntity(it) })
						}else if (data[0] is Activity.Out.Data) {
							val activities = it.data as List<Activity.Out.Data>
							if (appendHeaders)
								searchResults.add(SearchTaskEntity(App.getInstance().getString(R.string.tasks)))
							searchResults.addAll(activities.map { SearchTaskEntity(it) })
						}
					}
				}
			}
		}
	}
}
