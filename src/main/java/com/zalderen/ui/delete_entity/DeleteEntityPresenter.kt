/*
 * Counts the records tied to one entity across seven collections, and deletes a company, reporting
 * both results to an attached view. fetchDeleteEntities subscribes to getDeleteEntitiesObservable,
 * which zips seven count requests built from a shared filter into one DeleteEntities.
 * deleteCompany makes a single interactor call. Each subscription is added to the inherited
 * compositeDisposable, and every callback checks that the view is still attached before touching
 * it.
 */
package com.zalderen.ui.delete_entity

import com.zalderen.data.model.filter.BuilderFilter
import com.zalderen.data.model.filter.Template
import com.zalderen.data.remote.api.NetworkRequest
import com.zalderen.ui.base.BasePresenter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class DeleteEntityPresenter<V : IDeleteEntityView, I : IDeleteEntityInteractor> @Inject constructor(baseInteractor: I, compositeDisposable: CompositeDisposable) : BasePresenter<V, I>(baseInteractor, compositeDisposable), IDeleteEntityPresenter<V, I> {

    /**
     * Only hides the normal progress indicator here. On success the combined counts go to
     * onDeleteEntities; on failure the error passes through handleApiError, labelled with this
     * method's name.
     */
    override fun fetchDeleteEntities(entityId: String, entityIdValue: Int) {
        compositeDisposable.add(NetworkRequest.perform(getDeleteEntitiesObservable(entityId, entityIdValue),
                { deleteEntities ->
                    if (!isViewNotAttached()) {
                        view?.hideProgress()
                        view?.onDeleteEntities(deleteEntities)
                    }
                }, { e ->
                    if (!isViewNotAttached()) {
                        view?.hideProgress()
                        view?.onApiError(handleApiError(e, "fetchDeleteEntities()"))
                    }
                }))
    }

    override fun getDeleteEntitiesObservable(entityId: String, entityIdValue: Int): Observable<DeleteEntities> {
        // Each source emits its total or, after an error, 0, so one failed request never fails the
        // whole zip. For example, if the sales request fails, the third field is 0 while the other
        // six still hold real totals.
        val observables = ArrayList<Observable<Int>>()
        observables.add(fetchAgreementMetadataTotal(entityId, entityIdValue))
        observables.add(fetchActivitiesMetadataTotal(entityId, entityIdValue))
        observables.add(fetchSalesMetadataTotal(entityId, entityIdValue))
        observables.add(fetchContactsMetadataTotal(entityId, entityIdValue))
        observables.add(fetchAppointmentsMetadataTotal(entityId, entityIdValue))
        observables.add(fetchEsignsMetadataTotal(entityId, entityIdValue))
        observables.add(fetchVisitsMetadataTotal(entityId, entityIdValue))

        // Zipped results come back in the order the sources were added above
        return Observable.zip(observables, io.reactivex.functions.Function { DeleteEntities(it[0] as Int, it[1] as Int, it[2] as Int, it[3] as Int, it[4] as Int, it[5] as Int, it[6] as Int) })
    }

    /**
     * Uses the separate delete progress indicator, not the one used for counts. The response body
     * is ignored, and only success or failure reaches the view.
     */
    override fun deleteCompany(id: Int) {
        compositeDisposable.add(NetworkRequest.perform(interactor?.deleteCompany(id),
                {
                    if (!isViewNotAttached()) {
                        view?.hideDeleteProgress()
                        view?.onEntityDeleted()
                    }
                }, { e ->
                    if (!isViewNotAttached()) {
                        view?.hideDeleteProgress()
                        view?.onApiError(handleApiError(e, "deleteCompany()"))
                    }
                }))
    }

    // Only the total count is needed, so no rows are requested
    private fun filterParams(entityId: String, entityIdValue: Int): BuilderFilter {
        // Every count request shares this filter: the condition entityId eq entityIdValue under
        // key q. The presenter's to() call then turns it into the parameter map that the
        // interactor takes.
        return BuilderFilter
                .from()
                .put("q", Template.acv(entityId, "eq", entityIdValue))
                .put("limit", 0)
    }

    /**
     * Reads only metadata.total from the response and swaps any error for a single 0. The other
     * six fetch methods below follow the same pattern against their own interactor calls.
     */
    private fun fetchAgreementMetadataTotal(entityId: String, entityIdValue: Int): Observable<Int> {
        return interactor?.agreements(filterParams(entityId, entityIdValue).to())
                ?.map { it.metadata.total }
                ?.onErrorResumeNext(Observable.just(0))!!
    }

    private fun fetchActivitiesMetadataTotal(entityId: String, entityIdValue: Int): Observable<Int> {
        return interactor?.activities(filterParams(entityId, entityIdValue).to())
                ?.map { it.metadata.total }
                ?.onErrorResumeNext(Observable.just(0))!!
    }

    private fun fetchSalesMetadataTotal(entityId: String, entityIdValue: Int): Observable<Int> {
        return interactor?.sales(filterParams(entityId, entityIdValue).to())
                ?.map { it.metadata.total }
                ?.onErrorResumeNext(Observable.just(0))!!
    }

    private fun fetchContactsMetadataTotal(entityId: String, entityIdValue: Int): Observable<Int> {
        return interactor?.contacts(filterParams(entityId, entityIdValue).to())
                ?.map { it.metadata.total }
                ?.onErrorResumeNext(Observable.just(0))!!
    }

    private fun fetchAppointmentsMetadataTotal(entityId: String, entityIdValue: Int): Observable<Int> {
        return interactor?.appointments(filterParams(entityId, entityIdValue).to())
                ?.map { it.metadata.total }
                ?.onErrorResumeNext(Observable.just(0))!!
    }

    private fun fetchEsignsMetadataTotal(entityId: String, entityIdValue: Int): Observable<Int> {
        return interactor?.esigns(filterParams(entityId, entityIdValue).to())
                ?.map { it.metadata.total }
                ?.onErrorResumeNext(Observable.just(0))!!
    }

    private fun fetchVisitsMetadataTotal(entityId: String, entityIdValue: Int): Observable<Int> {
        return interactor?.visits(filterParams(entityId, entityIdValue).to())
                ?.map { it.metadata.total }
                ?.onErrorResumeNext(Observable.just(0))!!
    }

}
