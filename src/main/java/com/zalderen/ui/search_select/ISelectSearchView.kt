/*
 * View contract that shows progress and receives search results.
 */
package com.zalderen.ui.search_select

import com.zalderen.util.custom_views.ProgressBaseView

interface ISelectSearchView : ProgressBaseView {
    fun onSearchEntities(searchResults: List<SearchTaskEntity>)
}
