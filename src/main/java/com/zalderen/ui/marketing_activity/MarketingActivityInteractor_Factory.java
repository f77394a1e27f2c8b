/*
 * Builds MarketingActivityInteractor objects for the dependency graph. get calls the no-argument
 * constructor and then sets apiService from the provider, so each call returns a new, fully
 * injected instance. newInstance alone returns an object whose apiService is still null. create
 * only wraps a provider in a new factory.
 */
package com.zalderen.ui.marketing_activity;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketingActivityInteractor_Factory implements Factory<MarketingActivityInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public MarketingActivityInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MarketingActivityInteractor get() {
    MarketingActivityInteractor instance = newInstance();
    MarketingActivityInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static MarketingActivityInteractor_Factory create(
      Provider<ApiService> apiServiceProvider) {
    return new MarketingActivityInteractor_Factory(apiServiceProvider);
  }

  public static MarketingActivityInteractor newInstance() {
    return new MarketingActivityInteractor();
  }
}
