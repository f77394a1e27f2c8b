/*
 * Sets the apiService field of an existing SubscriptionDetailsInteractor. The factory calls the
 * static injectApiService right after construction, while injectMembers does the same by fetching
 * a service from the provider on each call.
 */
package com.zalderen.ui.subscription.details;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionDetailsInteractor_MembersInjector implements MembersInjector<SubscriptionDetailsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public SubscriptionDetailsInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SubscriptionDetailsInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new SubscriptionDetailsInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(SubscriptionDetailsInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(SubscriptionDetailsInteractor instance,
      ApiService apiService) {
    // Direct assignment, so apiService must stay visible within the package.
    instance.apiService = apiService;
  }
}
