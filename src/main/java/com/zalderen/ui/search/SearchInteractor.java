/*
 * Serves quick-search requests by passing the parameter map straight to the injected ApiService
 * and returning its Observable unchanged.
 */
package com.zalderen.ui.search;

import com.zalderen.data.model.QuickSearch;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class SearchInteractor implements ISearchInteractor{

    /**
     * Field injection leaves apiService null until an injector sets it, so quickSearch must not
     * run before injection.
     */
    @Inject
    ApiService apiService;

    @Inject
    SearchInteractor() {

    }

    @Override
    public Observable<QuickSearch> quickSearch(Map<String, Object> map) {
        return apiService.quickSearch(map);
    }

}
