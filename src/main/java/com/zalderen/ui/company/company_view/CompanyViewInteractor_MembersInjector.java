/*
 * Fills the apiService field of an existing CompanyViewInteractor. injectMembers asks the provider
 * for a value each time, while the static injectApiService lets a factory pass one it already
 * holds.
 */
package com.zalderen.ui.company.company_view;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyViewInteractor_MembersInjector implements MembersInjector<CompanyViewInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public CompanyViewInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<CompanyViewInteractor> create(Provider<ApiService> apiServiceProvider) {
    return new CompanyViewInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(CompanyViewInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(CompanyViewInteractor instance, ApiService apiService) {
    // Writes the package-private field directly, which only works because this class shares the
    // interactor's package.
    instance.apiService = apiService;
  }
}
