/*
 * Builds DashboardInteractor instances: get() constructs one, then sets its apiService through
 * DashboardInteractor_MembersInjector using a value from the provider.
 */
package com.zalderen.ui.dashboard;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardInteractor_Factory implements Factory<DashboardInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public DashboardInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DashboardInteractor get() {
    DashboardInteractor instance = newInstance();
    // Must run after construction. Until this call the new instance has no ApiService, and every
    // request method would fail.
    DashboardInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static DashboardInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new DashboardInteractor_Factory(apiServiceProvider);
  }

  public static DashboardInteractor newInstance() {
    return new DashboardInteractor();
  }
}
