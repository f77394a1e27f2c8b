/*
 * Assigns the ApiService field of an existing OrderDetailsInteractor. injectMembers pulls the
 * service from the provider, while the static injectApiService takes one directly.
 * OrderDetailsInteractor_Factory uses the static method right after construction.
 */
package com.zalderen.ui.order.details;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailsInteractor_MembersInjector implements MembersInjector<OrderDetailsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public OrderDetailsInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<OrderDetailsInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new OrderDetailsInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(OrderDetailsInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(OrderDetailsInteractor instance, ApiService apiService) {
    // Writes the package-visible field directly, which only works because this class sits in the
    // same package.
    instance.apiService = apiService;
  }
}
