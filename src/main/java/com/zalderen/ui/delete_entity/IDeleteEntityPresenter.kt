/*
 * Presenter contract for the delete screen: count records linked to an entity, expose that count
 * stream, and delete a company by id.
 */
package com.zalderen.ui.delete_entity

import com.zalderen.ui.base.IBasePresenter
import io.reactivex.Observable

interface IDeleteEntityPresenter<V : IDeleteEntityView, I : IDeleteEntityInteractor> : IBasePresenter<V, I> {

    fun fetchDeleteEntities(entityId: String, entityIdValue: Int)
    fun getDeleteEntitiesObservable(entityId: String, entityIdValue: Int): Observable<DeleteEntities>
    fun deleteCompany(id: Int)
}
