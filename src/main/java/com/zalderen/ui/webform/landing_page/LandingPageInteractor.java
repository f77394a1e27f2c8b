/*
 * Data source for landing pages that passes the query map straight to ApiService.forms and returns
 * its Observable unchanged for the presenter to run.
 */
package com.zalderen.ui.webform.landing_page;

import com.zalderen.data.model.FormData;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class LandingPageInteractor implements ILandingPageInteractor {
    @Inject
    ApiService apiService;

    /**
     * The constructor is empty because apiService is set by field injection after construction.
     */
    @Inject
    LandingPageInteractor() {
    }

    @Override
    public Observable<ResponseWrapper<FormData>> forms(Map<String, Object> queryMap) {
        return apiService.forms(queryMap);
    }
}
