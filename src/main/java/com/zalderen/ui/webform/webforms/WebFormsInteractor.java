/*
 * Runs the two web form queries by passing each filter map unchanged to the injected ApiService;
 * the class holds no state besides that service.
 */
package com.zalderen.ui.webform.webforms;

import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class WebFormsInteractor implements IWebFormsInteractor {
    /**
     * Set by field injection after the empty constructor runs.
     */
    @Inject
    ApiService apiService;

    @Inject
    WebFormsInteractor() {
    }

    @Override
    public Observable<ResponseWrapper> formSubmits(Map<String, Object> params) {
        return apiService.formSubmits(params);
    }

    @Override
    public Observable<ResponseWrapper> formSubmitsNbGeneric(Map<String, Object> aggFilter) {
        return apiService.formSubmitsNbGeneric(aggFilter);
    }
}
