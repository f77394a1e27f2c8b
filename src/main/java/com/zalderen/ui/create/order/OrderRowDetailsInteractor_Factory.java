/*
 * Builds OrderRowDetailsInteractor instances for Dagger. get first constructs with the no-argument
 * constructor, then fills the apiService field from its provider, giving a ready interactor on
 * every call.
 */
package com.zalderen.ui.create.order;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRowDetailsInteractor_Factory implements Factory<OrderRowDetailsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public OrderRowDetailsInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public OrderRowDetailsInteractor get() {
    OrderRowDetailsInteractor instance = newInstance();
    // Injection must follow construction, since the interactor gets its service through a field
    // and not through its constructor.
    OrderRowDetailsInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static OrderRowDetailsInteractor_Factory create(
      Provider<ApiService> apiServiceProvider) {
    return new OrderRowDetailsInteractor_Factory(apiServiceProvider);
  }

  public static OrderRowDetailsInteractor newInstance() {
    return new OrderRowDetailsInteractor();
  }
}
