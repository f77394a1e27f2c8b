/*
 * Assigns an ApiService to the field of an existing OpportunityDetailsHolderInteractor.
 * injectMembers takes the service from the stored provider, while the static injectApiService
 * takes it directly, which lets the interactor factory reuse it without building an injector.
 */
package com.zalderen.ui.opportunities.holder;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpportunityDetailsHolderInteractor_MembersInjector implements MembersInjector<OpportunityDetailsHolderInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public OpportunityDetailsHolderInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<OpportunityDetailsHolderInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new OpportunityDetailsHolderInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(OpportunityDetailsHolderInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(OpportunityDetailsHolderInteractor instance, ApiService apiService) {
    // The direct field write compiles only because the field is not private and this class shares
    // the interactor's package.
    instance.apiService = apiService;
  }
}
