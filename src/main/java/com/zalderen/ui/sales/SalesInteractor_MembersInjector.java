/*
 * Sets SalesInteractor's apiService field from a provider. It works either on an existing instance
 * through injectMembers or through the static injectApiService with an explicit value, which the
 * factory uses.
 */
package com.zalderen.ui.sales;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SalesInteractor_MembersInjector implements MembersInjector<SalesInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public SalesInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SalesInteractor> create(Provider<ApiService> apiServiceProvider) {
    return new SalesInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(SalesInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * This writes the package-visible field directly, so it only works inside this package.
   */
  public static void injectApiService(SalesInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
