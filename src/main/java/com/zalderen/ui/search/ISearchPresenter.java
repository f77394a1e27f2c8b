/*
 * Presenter contract for search, bound to a search view and interactor, adding a request to load
 * more results of one result type for a query.
 */
package com.zalderen.ui.search;

import com.zalderen.data.model.QuickSearchResult;
import com.zalderen.ui.base.IBasePresenter;

public interface ISearchPresenter <V extends ISearchView, I extends ISearchInteractor> extends IBasePresenter<V, I> {
    void fetchMore(String query, QuickSearchResult.QuickSearchResultType type);
}
