/*
 * Sets the apiService field of a WebsiteInteractor from a Provider. WebsiteInteractor_Factory also
 * uses the static injectApiService. It writes the package-private field directly, so this class
 * must share the interactor's package. injectMembers asks the provider for a value on each call.
 */
package com.zalderen.ui.website;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebsiteInteractor_MembersInjector implements MembersInjector<WebsiteInteractor> {
    private final Provider<ApiService> apiServiceProvider;

    public WebsiteInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    public static MembersInjector<WebsiteInteractor> create(Provider<ApiService> apiServiceProvider) {
        return new WebsiteInteractor_MembersInjector(apiServiceProvider);
    }

    @Override
    public void injectMembers(WebsiteInteractor instance) {
        injectApiService(instance, this.apiServiceProvider.get());
    }

    public static void injectApiService(WebsiteInteractor instance, ApiService apiService) {
        instance.apiService = apiService;
    }
}
