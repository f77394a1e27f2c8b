/*
 * Dagger members injector that fills the apiService field of OpportunityListInteractor.
 * injectMembers takes a value from the provider on each call. The static injectApiService is also
 * called directly by the interactor's factory after construction, and it assigns the
 * package-visible field.
 */
package com.zalderen.ui.company.opportunity.list;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpportunityListInteractor_MembersInjector implements MembersInjector<OpportunityListInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public OpportunityListInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<OpportunityListInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new OpportunityListInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(OpportunityListInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(OpportunityListInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
