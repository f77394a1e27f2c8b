/*
 * Sets the ApiService field on an existing ReportCenterDashboardInteractor. injectMembers pulls
 * one service from the provider per call. The static injectApiService is also what the interactor
 * factory calls right after construction.
 */
package com.zalderen.ui.reportcenter.dashboard;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportCenterDashboardInteractor_MembersInjector implements MembersInjector<ReportCenterDashboardInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public ReportCenterDashboardInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<ReportCenterDashboardInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new ReportCenterDashboardInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(ReportCenterDashboardInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(ReportCenterDashboardInteractor instance,
      ApiService apiService) {
    instance.apiService = apiService;
  }
}
