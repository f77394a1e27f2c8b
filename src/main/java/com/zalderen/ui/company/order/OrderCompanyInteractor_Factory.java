/*
 * Builds OrderCompanyInteractor in two steps, construction then field injection, because the
 * interactor takes its ApiService through a field rather than its constructor.
 */
package com.zalderen.ui.company.order;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderCompanyInteractor_Factory implements Factory<OrderCompanyInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public OrderCompanyInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public OrderCompanyInteractor get() {
    // Each get() returns a new instance and asks the provider for an ApiService anew. Nothing is
    // cached here.
    OrderCompanyInteractor instance = newInstance();
    OrderCompanyInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static OrderCompanyInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new OrderCompanyInteractor_Factory(apiServiceProvider);
  }

  public static OrderCompanyInteractor newInstance() {
    return new OrderCompanyInteractor();
  }
}
