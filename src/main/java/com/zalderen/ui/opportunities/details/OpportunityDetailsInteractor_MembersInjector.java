/*
 * Fills the apiService field of an existing OpportunityDetailsInteractor. injectMembers pulls a
 * value from the provider, while the static injectApiService assigns a given one and is what the
 * factory calls after construction. Writing the field directly works because both classes share a
 * package and the field is not private.
 */
package com.zalderen.ui.opportunities.details;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpportunityDetailsInteractor_MembersInjector implements MembersInjector<OpportunityDetailsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public OpportunityDetailsInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<OpportunityDetailsInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new OpportunityDetailsInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(OpportunityDetailsInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(OpportunityDetailsInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
