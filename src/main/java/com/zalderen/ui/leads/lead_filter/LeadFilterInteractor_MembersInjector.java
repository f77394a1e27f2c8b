/*
 * Writes an ApiService into an already built LeadFilterInteractor; the factory calls the static
 * injectApiService directly, while injectMembers serves instances created elsewhere.
 */
package com.zalderen.ui.leads.lead_filter;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeadFilterInteractor_MembersInjector implements MembersInjector<LeadFilterInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public LeadFilterInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<LeadFilterInteractor> create(Provider<ApiService> apiServiceProvider) {
    return new LeadFilterInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(LeadFilterInteractor instance) {
    // Does a fresh provider lookup on every call, so whether instances share one ApiService
    // depends on the provider's scope.
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(LeadFilterInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
