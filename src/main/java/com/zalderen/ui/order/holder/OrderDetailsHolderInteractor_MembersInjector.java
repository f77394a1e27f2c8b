/*
 * Assigns an ApiService into the package-visible field of an existing
 * OrderDetailsHolderInteractor. The static injectApiService is also called by the factory, so both
 * creation paths set the field the same way.
 */
package com.zalderen.ui.order.holder;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailsHolderInteractor_MembersInjector implements MembersInjector<OrderDetailsHolderInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public OrderDetailsHolderInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<OrderDetailsHolderInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new OrderDetailsHolderInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(OrderDetailsHolderInteractor instance) {
    // The provider is asked at injection time, not when this injector is created, so each
    // injection can receive a fresh value.
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(OrderDetailsHolderInteractor instance,
      ApiService apiService) {
    instance.apiService = apiService;
  }
}
