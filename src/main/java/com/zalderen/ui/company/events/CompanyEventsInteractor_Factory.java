/*
 * Dagger factory that builds a CompanyEventsInteractor in two steps. It calls the empty
 * constructor first, then writes the ApiService field through the members injector's static
 * method. create wraps the provider in a factory.
 */
package com.zalderen.ui.company.events;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanyEventsInteractor_Factory implements Factory<CompanyEventsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public CompanyEventsInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CompanyEventsInteractor get() {
    CompanyEventsInteractor instance = newInstance();
    // The field must be filled before the instance is returned, because fetchEventsList reads
    // apiService on every call.
    CompanyEventsInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static CompanyEventsInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new CompanyEventsInteractor_Factory(apiServiceProvider);
  }

  public static CompanyEventsInteractor newInstance() {
    return new CompanyEventsInteractor();
  }
}
