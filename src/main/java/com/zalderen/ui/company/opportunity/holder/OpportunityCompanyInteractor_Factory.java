/*
 * Builds an OpportunityCompanyInteractor for Dagger in two steps: newInstance runs the empty
 * constructor, and get then sets apiService from the stored provider.
 */
package com.zalderen.ui.company.opportunity.holder;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpportunityCompanyInteractor_Factory implements Factory<OpportunityCompanyInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public OpportunityCompanyInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public OpportunityCompanyInteractor get() {
    OpportunityCompanyInteractor instance = newInstance();
    // Field injection has to follow construction, so an instance from newInstance alone still has
    // a null apiService.
    OpportunityCompanyInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static OpportunityCompanyInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new OpportunityCompanyInteractor_Factory(apiServiceProvider);
  }

  public static OpportunityCompanyInteractor newInstance() {
    return new OpportunityCompanyInteractor();
  }
}
