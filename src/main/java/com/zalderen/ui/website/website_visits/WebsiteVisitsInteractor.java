/*
 * Forwards visit page requests straight to ApiService, passing the filter map and skip count
 * through unchanged. apiService is set by field injection after the empty constructor runs.
 */
package com.zalderen.ui.website.website_visits;

import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.Visit;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class WebsiteVisitsInteractor implements IWebsiteVisitsInteractor {

    @Inject
    ApiService apiService;

    @Inject
    WebsiteVisitsInteractor() {
    }

    @Override
    public Observable<ResponseWrapper<Visit>> visits(Map<String, Object> filters, int skip) {
        return apiService.visits(filters, skip);
    }
}
