/*
 * Sets the interactor's package-visible apiService field from a provider: the factory calls the
 * static injectApiService directly, and injectMembers does the same for an existing instance.
 */
package com.zalderen.ui.company.document.esigns;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EsignCompanyInteractor_MembersInjector implements MembersInjector<EsignCompanyInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public EsignCompanyInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<EsignCompanyInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new EsignCompanyInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(EsignCompanyInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * A direct field assignment, so it relies on apiService staying non-private.
   */
  public static void injectApiService(EsignCompanyInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
