/*
 * Sets the ApiService field of an already built OpportunityCompanyInteractor. The static
 * injectApiService is the step the factory calls right after construction.
 */
package com.zalderen.ui.company.opportunity.holder;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpportunityCompanyInteractor_MembersInjector implements MembersInjector<OpportunityCompanyInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public OpportunityCompanyInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<OpportunityCompanyInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new OpportunityCompanyInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(OpportunityCompanyInteractor instance) {
    // Takes a value from the provider on each call and assigns it straight to the package-visible
    // field.
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(OpportunityCompanyInteractor instance,
      ApiService apiService) {
    instance.apiService = apiService;
  }
}
