/*
 * Creates ReportCenterDashboardInteractor objects with the no-argument constructor and then sets
 * their ApiService through the members injector.
 */
package com.zalderen.ui.reportcenter.dashboard;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportCenterDashboardInteractor_Factory implements Factory<ReportCenterDashboardInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public ReportCenterDashboardInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ReportCenterDashboardInteractor get() {
    // The instance exists before apiService is set, so the interactor's constructor cannot rely on
    // that field.
    ReportCenterDashboardInteractor instance = newInstance();
    ReportCenterDashboardInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static ReportCenterDashboardInteractor_Factory create(
      Provider<ApiService> apiServiceProvider) {
    return new ReportCenterDashboardInteractor_Factory(apiServiceProvider);
  }

  public static ReportCenterDashboardInteractor newInstance() {
    return new ReportCenterDashboardInteractor();
  }
}
