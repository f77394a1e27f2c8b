/*
 * Builds SubscriptionDetailsInteractor instances. get() creates a fresh instance with newInstance
 * and then sets its apiService from the provider, so each call returns a new interactor that is
 * ready to use.
 */
package com.zalderen.ui.subscription.details;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionDetailsInteractor_Factory implements Factory<SubscriptionDetailsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public SubscriptionDetailsInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SubscriptionDetailsInteractor get() {
    SubscriptionDetailsInteractor instance = newInstance();
    SubscriptionDetailsInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static SubscriptionDetailsInteractor_Factory create(
      Provider<ApiService> apiServiceProvider) {
    return new SubscriptionDetailsInteractor_Factory(apiServiceProvider);
  }

  /**
   * Returns an interactor whose apiService is still null; get() is the path that also injects it.
   */
  public static SubscriptionDetailsInteractor newInstance() {
    return new SubscriptionDetailsInteractor();
  }
}
