/*
 * Interactor for the holder screen; it holds only an ApiService filled by field injection.
 */
package com.zalderen.ui.subscription.holder;

import com.zalderen.data.remote.api.ApiService;

import javax.inject.Inject;

public class SubscriptionDetailsHolderInteractor implements ISubscriptionDetailsHolderInteractor {

    /**
     * Set after construction by the members injector, so it is null inside the constructor.
     */
    @Inject
    ApiService apiService;

    @Inject
    SubscriptionDetailsHolderInteractor() {
    }
}
