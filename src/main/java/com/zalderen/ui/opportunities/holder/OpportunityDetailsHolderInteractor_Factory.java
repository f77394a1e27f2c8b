/*
 * Builds OpportunityDetailsHolderInteractor for Dagger in two steps. newInstance runs the empty
 * constructor, and get() then fills the apiService field through the members injector, using a
 * service taken from the stored provider.
 */
package com.zalderen.ui.opportunities.holder;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpportunityDetailsHolderInteractor_Factory implements Factory<OpportunityDetailsHolderInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public OpportunityDetailsHolderInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public OpportunityDetailsHolderInteractor get() {
    OpportunityDetailsHolderInteractor instance = newInstance();
    // Injection has to follow construction because apiService is a field, not a constructor
    // parameter; an instance taken from newInstance alone has no service and cannot make calls.
    OpportunityDetailsHolderInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static OpportunityDetailsHolderInteractor_Factory create(
      Provider<ApiService> apiServiceProvider) {
    return new OpportunityDetailsHolderInteractor_Factory(apiServiceProvider);
  }

  public static OpportunityDetailsHolderInteractor newInstance() {
    return new OpportunityDetailsHolderInteractor();
  }
}
