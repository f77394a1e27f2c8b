/*
 * Serves the sent mail list by forwarding the parameter map to ApiService.sentList; the ApiService
 * field is set by field injection after construction.
 */
package com.zalderen.ui.groupmail.sent;

import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.SentData;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class SentInteractor implements ISentInteractor {

    @Inject
    ApiService apiService;

    @Inject
    SentInteractor() {}

    @Override
    public Observable<ResponseWrapper<SentData>> sentList(Map<String, Object> params) {
        return apiService.sentList(params);
    }

}
