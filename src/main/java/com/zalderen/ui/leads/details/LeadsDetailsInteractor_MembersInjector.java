/*
 * Sets the apiService field of an existing LeadsDetailsInteractor, either from its own provider
 * or, through the static helper, from a service the caller supplies.
 */
package com.zalderen.ui.leads.details;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeadsDetailsInteractor_MembersInjector implements MembersInjector<LeadsDetailsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public LeadsDetailsInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<LeadsDetailsInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new LeadsDetailsInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(LeadsDetailsInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * Direct field access works because the field is package-visible and this class shares its
   * package; any earlier value is overwritten.
   */
  public static void injectApiService(LeadsDetailsInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
