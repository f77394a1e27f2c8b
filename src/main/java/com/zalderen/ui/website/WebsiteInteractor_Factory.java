/*
 * Builds WebsiteInteractor objects for Dagger in two steps: newInstance calls the empty
 * constructor, then get injects an ApiService taken from the provider. Each get call returns a new
 * interactor and asks the provider again. Whether that yields the same ApiService depends on the
 * provider's scope.
 */
package com.zalderen.ui.website;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebsiteInteractor_Factory implements Factory<WebsiteInteractor> {
    private final Provider<ApiService> apiServiceProvider;

    public WebsiteInteractor_Factory(Provider<ApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public WebsiteInteractor get() {
        WebsiteInteractor instance = newInstance();
        WebsiteInteractor_MembersInjector.injectApiService(instance, this.apiServiceProvider.get());
        return instance;
    }

    public static WebsiteInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
        return new WebsiteInteractor_Factory(apiServiceProvider);
    }

    public static WebsiteInteractor newInstance() {
        return new WebsiteInteractor();
    }
}
