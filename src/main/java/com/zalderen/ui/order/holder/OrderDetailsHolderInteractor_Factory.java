/*
 * Builds OrderDetailsHolderInteractor for Dagger in two steps: it constructs the interactor with
 * the no-argument constructor, then assigns apiService through the members injector. The
 * ApiService provider is held, not resolved, until get runs.
 */
package com.zalderen.ui.order.holder;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailsHolderInteractor_Factory implements Factory<OrderDetailsHolderInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public OrderDetailsHolderInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public OrderDetailsHolderInteractor get() {
    OrderDetailsHolderInteractor instance = newInstance();
    // The field must be set before the instance is returned, since both interactor methods
    // dereference apiService.
    OrderDetailsHolderInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static OrderDetailsHolderInteractor_Factory create(
      Provider<ApiService> apiServiceProvider) {
    return new OrderDetailsHolderInteractor_Factory(apiServiceProvider);
  }

  /**
   * Builds the bare instance only; callers of newInstance must inject apiService themselves before
   * use.
   */
  public static OrderDetailsHolderInteractor newInstance() {
    return new OrderDetailsHolderInteractor();
  }
}
