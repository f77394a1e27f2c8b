/*
 * Holder-screen interactor with no calls of its own; it only receives an ApiService through field
 * injection.
 */
package com.zalderen.ui.webform.submit.holder;

import com.zalderen.data.remote.api.ApiService;

import javax.inject.Inject;

public class SubmitDetailsHolderInteractor implements ISubmitDetailsHolderInteractor{

    @Inject
    ApiService apiService;

    @Inject
    SubmitDetailsHolderInteractor() {
    }

}
