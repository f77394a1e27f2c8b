/*
 * Builds a LeadsDetailsInteractor for Dagger in two steps: the bare constructor, then field
 * injection of the ApiService taken from the provider.
 */
package com.zalderen.ui.leads.details;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeadsDetailsInteractor_Factory implements Factory<LeadsDetailsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public LeadsDetailsInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LeadsDetailsInteractor get() {
    // Each get call makes a new instance and asks the provider for an ApiService again; whether
    // that service is shared depends on the provider.
    LeadsDetailsInteractor instance = newInstance();
    LeadsDetailsInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static LeadsDetailsInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new LeadsDetailsInteractor_Factory(apiServiceProvider);
  }

  public static LeadsDetailsInteractor newInstance() {
    return new LeadsDetailsInteractor();
  }
}
