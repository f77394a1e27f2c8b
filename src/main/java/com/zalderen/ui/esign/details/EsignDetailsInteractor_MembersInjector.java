/*
 * Writes an ApiService from the provider into an existing EsignDetailsInteractor. The factory
 * calls the static injectApiService directly, while injectMembers serves callers that hold only a
 * MembersInjector.
 */
package com.zalderen.ui.esign.details;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EsignDetailsInteractor_MembersInjector implements MembersInjector<EsignDetailsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public EsignDetailsInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<EsignDetailsInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new EsignDetailsInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(EsignDetailsInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * The direct field write works because apiService is package-private in this package.
   */
  public static void injectApiService(EsignDetailsInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
