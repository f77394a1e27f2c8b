/*
 * Sets the ApiService field of an existing EsignInteractor, either from the stored provider in
 * injectMembers or from a given value in injectApiService, which the factory calls right after
 * construction.
 */
package com.zalderen.ui.esign;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EsignInteractor_MembersInjector implements MembersInjector<EsignInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public EsignInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<EsignInteractor> create(Provider<ApiService> apiServiceProvider) {
    return new EsignInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(EsignInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * Writes the package-visible field directly, replacing any earlier value.
   */
  public static void injectApiService(EsignInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
