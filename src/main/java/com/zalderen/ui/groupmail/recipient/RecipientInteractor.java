/*
 * Fetches recipient pages by passing the caller's parameter map unchanged to the API service's
 * recipient call.
 */
package com.zalderen.ui.groupmail.recipient;

import com.zalderen.data.model.Recipient;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class RecipientInteractor implements IRecipientInteractor {

    /**
     * Set by field injection after the constructor runs, so it is null until injection completes
     * and recipient cannot be called before then.
     */
    @Inject ApiService apiService;

    @Inject
    RecipientInteractor() {}

    @Override
    public Observable<ResponseWrapper<Recipient>> recipient(Map<String, Object> params) {
        return apiService.recipient(params);
    }
}
