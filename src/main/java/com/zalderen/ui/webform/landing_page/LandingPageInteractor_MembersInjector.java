/*
 * Fills the apiService field of an existing LandingPageInteractor. injectMembers asks the provider
 * for a service on each call and passes it to the static injectApiService. The factory also calls
 * injectApiService directly after it constructs an instance.
 */
package com.zalderen.ui.webform.landing_page;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LandingPageInteractor_MembersInjector implements MembersInjector<LandingPageInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public LandingPageInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<LandingPageInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new LandingPageInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(LandingPageInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(LandingPageInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
