/*
 * Fills OrderCompanyInteractor's injected apiService field from a provider, either through
 * injectMembers or directly through the static helper that the factory calls.
 */
package com.zalderen.ui.company.order;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderCompanyInteractor_MembersInjector implements MembersInjector<OrderCompanyInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public OrderCompanyInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<OrderCompanyInteractor> create(Provider<ApiService> apiServiceProvider) {
    return new OrderCompanyInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(OrderCompanyInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why this class sits in the interactor's
   * package. No null check is made on apiService.
   */
  public static void injectApiService(OrderCompanyInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
