/*
 * Fetches the form list by passing a query-option map unchanged to the injected API service and
 * returning its response stream.
 */
package com.zalderen.ui.form;

import com.zalderen.data.model.FormData;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.remote.api.ApiService;
import com.zalderen.ui.form.contract.IFormListInteractor;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class FormListInteractor implements IFormListInteractor {

    /**
     * Filled by field injection after construction, so it is null until the injector has run on
     * this instance.
     */
    @Inject
    ApiService apiService;

    @Inject
    FormListInteractor() {}

    @Override
    public Observable<ResponseWrapper<FormData>> fetchFormsList(Map<String, Object> options) {
        return apiService.forms(options);
    }

}
