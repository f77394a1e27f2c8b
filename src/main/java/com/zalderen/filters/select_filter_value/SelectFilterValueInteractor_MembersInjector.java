/*
 * Sets the interactor's injected `ApiService` field. `injectMembers` asks the provider for a
 * service on each call, while the static `injectApiService` takes one directly, as the factory
 * does after construction.
 */
package com.zalderen.filters.select_filter_value;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectFilterValueInteractor_MembersInjector implements MembersInjector<SelectFilterValueInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public SelectFilterValueInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SelectFilterValueInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new SelectFilterValueInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(SelectFilterValueInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(SelectFilterValueInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
