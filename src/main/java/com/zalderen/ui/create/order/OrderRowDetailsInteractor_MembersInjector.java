/*
 * Fills the interactor's apiService field for Dagger. injectMembers draws one service from the
 * provider, and the static injectApiService performs only the field assignment, which the
 * interactor factory reuses after construction.
 */
package com.zalderen.ui.create.order;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderRowDetailsInteractor_MembersInjector implements MembersInjector<OrderRowDetailsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public OrderRowDetailsInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<OrderRowDetailsInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new OrderRowDetailsInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(OrderRowDetailsInteractor instance) {
    // The provider is asked on each call, so repeated injection may assign a different service
    // instance.
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(OrderRowDetailsInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
