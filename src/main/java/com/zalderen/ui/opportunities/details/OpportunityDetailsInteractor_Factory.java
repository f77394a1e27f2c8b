/*
 * Dagger factory that builds OpportunityDetailsInteractor. get creates a fresh instance with the
 * no-argument constructor, then asks the provider for an ApiService and writes it into the field
 * through the members injector. Each get call therefore yields a new interactor and triggers a new
 * provider lookup.
 */
package com.zalderen.ui.opportunities.details;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpportunityDetailsInteractor_Factory implements Factory<OpportunityDetailsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public OpportunityDetailsInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public OpportunityDetailsInteractor get() {
    OpportunityDetailsInteractor instance = newInstance();
    // Injection has to follow construction, because the dependency is a field and not a
    // constructor argument.
    OpportunityDetailsInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static OpportunityDetailsInteractor_Factory create(
      Provider<ApiService> apiServiceProvider) {
    return new OpportunityDetailsInteractor_Factory(apiServiceProvider);
  }

  public static OpportunityDetailsInteractor newInstance() {
    return new OpportunityDetailsInteractor();
  }
}
