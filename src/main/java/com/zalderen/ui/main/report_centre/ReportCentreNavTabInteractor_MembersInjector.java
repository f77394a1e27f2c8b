/*
 * Sets the API service field of an interactor that has already been built. injectMembers reads the
 * provider once per call, while the static injectApiService writes the field directly and is what
 * the interactor factory calls after construction.
 */
package com.zalderen.ui.main.report_centre;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportCentreNavTabInteractor_MembersInjector implements MembersInjector<ReportCentreNavTabInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public ReportCentreNavTabInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<ReportCentreNavTabInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new ReportCentreNavTabInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(ReportCentreNavTabInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(ReportCentreNavTabInteractor instance, ApiService apiService) {
    // Overwrites any earlier value, and the field must be visible within this package.
    instance.apiService = apiService;
  }
}
