/*
 * Holder-screen interactor that holds an injected ApiService field and defines no methods.
 */
package com.zalderen.ui.website.website_details.holder;

import com.zalderen.data.remote.api.ApiService;

import javax.inject.Inject;

public class WebsiteDetailsHolderInteractor implements IWebsiteDetailsHolderInteractor {

    @Inject
    ApiService apiService;

    @Inject
    WebsiteDetailsHolderInteractor() {
    }
}
