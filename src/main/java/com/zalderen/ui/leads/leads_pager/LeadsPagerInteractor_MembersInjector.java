/*
 * Writes an ApiService into an already built LeadsPagerInteractor; the factory calls the static
 * injectApiService directly, while injectMembers serves instances created elsewhere.
 */
package com.zalderen.ui.leads.leads_pager;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeadsPagerInteractor_MembersInjector implements MembersInjector<LeadsPagerInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public LeadsPagerInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<LeadsPagerInteractor> create(Provider<ApiService> apiServiceProvider) {
    return new LeadsPagerInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(LeadsPagerInteractor instance) {
    // Does a fresh provider lookup on every call, so whether instances share one ApiService
    // depends on the provider's scope.
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(LeadsPagerInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
