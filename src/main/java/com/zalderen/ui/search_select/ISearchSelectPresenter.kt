/*
 * Presenter contract tied to ISelectSearchView and ISearchSelectInteractor: one call starts a
 * search and returns nothing, the other returns the same kind of search as an Observable list.
 */
package com.zalderen.ui.search_select

import com.zalderen.ui.base.IBasePresenter

import io.reactivex.Observable

interface ISearchSelectPresenter<V : ISelectSearchView, I : ISearchSelectInteractor> : IBasePresenter<V, I> {
    fun fetchSearchResults(searchQuery: String?, offset: Int, searchableEntities: List<SearchEntityType>?)
    fun getSearchResultsObservable(
        searchQuery: String?,
        offset: Int,
        searchableEntities: List<SearchEntityType>?
    ): Observable<List<SearchTaskEntity>>
}
