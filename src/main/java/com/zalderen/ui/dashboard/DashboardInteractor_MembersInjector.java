/*
 * Sets DashboardInteractor's package-visible apiService field from a Provider, asking the provider
 * for a value on each injectMembers call.
 */
package com.zalderen.ui.dashboard;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardInteractor_MembersInjector implements MembersInjector<DashboardInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public DashboardInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<DashboardInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new DashboardInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(DashboardInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * A static setter that get() in DashboardInteractor_Factory also calls. It depends on apiService
   * not being private.
   */
  public static void injectApiService(DashboardInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
