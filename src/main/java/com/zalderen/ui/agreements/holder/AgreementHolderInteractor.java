/*
 * Interactor that holds an ApiService, set by field injection after construction.
 */
package com.zalderen.ui.agreements.holder;

import com.zalderen.data.remote.api.ApiService;

import javax.inject.Inject;

public class AgreementHolderInteractor implements IAgreementHolderInteractor {

    @Inject AgreementHolderInteractor() {}

    @Inject
    ApiService apiService;

}
