/*
 * Fetches one e-signature record by id through ApiService and returns that observable unchanged
 * for the presenter to subscribe to.
 */
package com.zalderen.ui.esign.details;

import com.zalderen.data.model.ItemDataNoBase;
import com.zalderen.data.model.esign.Esign;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

public class EsignDetailsInteractor implements IEsignDetailsInteractor {

    /**
     * Filled by field injection after construction, so it is still null inside the constructor.
     */
    @Inject ApiService apiService;

    @Inject
    EsignDetailsInteractor() {}

    @Override
    public Observable<ItemDataNoBase<Esign>> fetchSingleEsign(long esignId) {
        return apiService.fetchSingleEsign(esignId);
    }
}
