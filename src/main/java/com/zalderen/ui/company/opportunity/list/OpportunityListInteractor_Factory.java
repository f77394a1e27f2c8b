/*
 * Dagger factory for OpportunityListInteractor that works in two steps. newInstance runs the empty
 * constructor, then get() fills apiService through the members injector, using a value from the
 * provider. Without the second step, apiService would be null when opportunities is called.
 */
package com.zalderen.ui.company.opportunity.list;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpportunityListInteractor_Factory implements Factory<OpportunityListInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public OpportunityListInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public OpportunityListInteractor get() {
    OpportunityListInteractor instance = newInstance();
    OpportunityListInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static OpportunityListInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new OpportunityListInteractor_Factory(apiServiceProvider);
  }

  public static OpportunityListInteractor newInstance() {
    return new OpportunityListInteractor();
  }
}
