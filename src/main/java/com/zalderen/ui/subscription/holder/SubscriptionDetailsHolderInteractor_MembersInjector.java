/*
 * Dagger members injector that fills the ApiService field of the holder interactor from a
 * provider.
 */
package com.zalderen.ui.subscription.holder;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionDetailsHolderInteractor_MembersInjector implements MembersInjector<SubscriptionDetailsHolderInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public SubscriptionDetailsHolderInteractor_MembersInjector(
      Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SubscriptionDetailsHolderInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new SubscriptionDetailsHolderInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(SubscriptionDetailsHolderInteractor instance) {
    // Asks the provider on each call and overwrites any service that was injected earlier.
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * Shared by this injector and the interactor factory, which calls it right after construction.
   */
  public static void injectApiService(SubscriptionDetailsHolderInteractor instance,
      ApiService apiService) {
    instance.apiService = apiService;
  }
}
