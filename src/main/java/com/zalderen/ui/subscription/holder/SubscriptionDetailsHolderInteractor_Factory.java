/*
 * Dagger factory for the holder interactor. It builds the instance with the no-argument
 * constructor and then fills its ApiService field. Only the field-injected service comes from the
 * provider.
 */
package com.zalderen.ui.subscription.holder;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionDetailsHolderInteractor_Factory implements Factory<SubscriptionDetailsHolderInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public SubscriptionDetailsHolderInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SubscriptionDetailsHolderInteractor get() {
    // Builds the instance first and then injects it, because the service is a field, not a
    // constructor parameter, and cannot be set until the object exists.
    SubscriptionDetailsHolderInteractor instance = newInstance();
    SubscriptionDetailsHolderInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static SubscriptionDetailsHolderInteractor_Factory create(
      Provider<ApiService> apiServiceProvider) {
    return new SubscriptionDetailsHolderInteractor_Factory(apiServiceProvider);
  }

  public static SubscriptionDetailsHolderInteractor newInstance() {
    return new SubscriptionDetailsHolderInteractor();
  }
}
