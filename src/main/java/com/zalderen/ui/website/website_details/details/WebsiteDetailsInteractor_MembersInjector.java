/*
 * Sets the apiService field of a WebsiteDetailsInteractor. injectMembers fetches an ApiService
 * from the provider and passes it to the static injectApiService, which the interactor factory
 * also calls directly.
 */
package com.zalderen.ui.website.website_details.details;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebsiteDetailsInteractor_MembersInjector implements MembersInjector<WebsiteDetailsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public WebsiteDetailsInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<WebsiteDetailsInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new WebsiteDetailsInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(WebsiteDetailsInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(WebsiteDetailsInteractor instance, ApiService apiService) {
    // Assigns the package-visible field directly, so this class must stay in the interactor's
    // package.
    instance.apiService = apiService;
  }
}
