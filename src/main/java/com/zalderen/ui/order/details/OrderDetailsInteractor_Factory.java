/*
 * Builds OrderDetailsInteractor instances for Dagger. get first creates one with the no-argument
 * constructor, then injects the ApiService from the provider through
 * OrderDetailsInteractor_MembersInjector. Every get call makes a new instance.
 */
package com.zalderen.ui.order.details;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailsInteractor_Factory implements Factory<OrderDetailsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public OrderDetailsInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public OrderDetailsInteractor get() {
    OrderDetailsInteractor instance = newInstance();
    // The provider is queried for each instance, so the provider decides whether instances share
    // one service.
    OrderDetailsInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static OrderDetailsInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new OrderDetailsInteractor_Factory(apiServiceProvider);
  }

  public static OrderDetailsInteractor newInstance() {
    return new OrderDetailsInteractor();
  }
}
