/*
 * Dagger factory that builds a new interactor on each `get()`: it calls the empty constructor,
 * then sets its `ApiService` field from the provider. `newInstance()` alone skips that step, so
 * its result has no service until it is injected.
 */
package com.zalderen.filters.select_filter_value;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectFilterValueInteractor_Factory implements Factory<SelectFilterValueInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public SelectFilterValueInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SelectFilterValueInteractor get() {
    SelectFilterValueInteractor instance = newInstance();
    SelectFilterValueInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static SelectFilterValueInteractor_Factory create(
      Provider<ApiService> apiServiceProvider) {
    return new SelectFilterValueInteractor_Factory(apiServiceProvider);
  }

  public static SelectFilterValueInteractor newInstance() {
    return new SelectFilterValueInteractor();
  }
}
