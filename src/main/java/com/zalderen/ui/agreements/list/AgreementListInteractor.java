/*
 * Supplies the agreement list screen with data by passing the query parameters straight to the API
 * service and returning its observable unchanged. The service is not a constructor argument; it
 * arrives by field injection after the object is built.
 */
package com.zalderen.ui.agreements.list;

import com.zalderen.data.model.Agreement;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class AgreementListInteractor implements IAgreementListInteractor {
    @Inject ApiService apiService;

    @Inject
    AgreementListInteractor() {

    }
    @Override
    public Observable<ResponseWrapper<Agreement>> fetchAgreements(Map<String, Object> queryParams) {
        return apiService.fetchAgreements(queryParams);
    }
}
