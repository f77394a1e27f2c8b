/*
 * Data-access contract for quick search: one call turns a map of query parameters into an
 * Observable QuickSearch response.
 */
package com.zalderen.ui.search;

import com.zalderen.data.model.QuickSearch;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.Map;

public interface ISearchInteractor extends IBaseInteractor {
    Observable<QuickSearch> quickSearch(Map<String, Object> map);
}
