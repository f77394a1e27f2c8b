/*
 * Search screen contract. Besides showing progress, the screen receives fetched results, a flag
 * for whether they extend an earlier page, and the result type they belong to.
 */
package com.zalderen.ui.search;

import com.zalderen.data.model.QuickSearch;
import com.zalderen.data.model.QuickSearchResult;
import com.zalderen.util.custom_views.ProgressBaseView;

public interface ISearchView extends ProgressBaseView {
    void onSearchResultsFetched(QuickSearch.Data data, boolean isFetchMore, QuickSearchResult.QuickSearchResultType type);
}
