/*
 * Sets the apiService field on an existing MarketingActivityInteractor. injectMembers pulls a
 * value from the provider on every call. The static injectApiService takes the service directly,
 * and the factory uses it right after construction. Assigning the field directly needs it to be
 * reachable from this package, which is why it is not private.
 */
package com.zalderen.ui.marketing_activity;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketingActivityInteractor_MembersInjector implements MembersInjector<MarketingActivityInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public MarketingActivityInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<MarketingActivityInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new MarketingActivityInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(MarketingActivityInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(
      MarketingActivityInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
