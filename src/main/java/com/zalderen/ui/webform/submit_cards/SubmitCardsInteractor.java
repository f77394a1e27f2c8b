/*
 * Fetches form submissions by passing the filter map unchanged to the injected ApiService, with no
 * logic of its own.
 */
package com.zalderen.ui.webform.submit_cards;

import com.zalderen.data.model.FormSubmit;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class SubmitCardsInteractor implements ISubmitCardsInteractor {
    /**
     * Set by field injection after the empty constructor runs, so it stays null until injection
     * has happened.
     */
    @Inject
    ApiService apiService;

    @Inject
    SubmitCardsInteractor() {
    }

    @Override
    public Observable<ResponseWrapper<FormSubmit>> formSubmit(Map<String, Object> par) {
        return apiService.formSubmit(par);
    }

}
