/*
 * Sets the API service field on an interactor that already exists. injectMembers asks the provider
 * for a service on every call. The static injectApiService does the same with a service the caller
 * already holds, and the factory uses it that way.
 */
package com.zalderen.ui.agreements.list;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgreementListInteractor_MembersInjector implements MembersInjector<AgreementListInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public AgreementListInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<AgreementListInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new AgreementListInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(AgreementListInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(AgreementListInteractor instance, ApiService apiService) {
    // The field is package-private, so only code in this package can assign it directly.
    instance.apiService = apiService;
  }
}
