/*
 * Builds ReportCentreNavTabInteractor instances for Dagger. get() creates the interactor with its
 * no-argument constructor and then sets its API service through the members injector, so get()
 * never returns an interactor without that field set. newInstance alone gives an object whose
 * service is still unset.
 */
package com.zalderen.ui.main.report_centre;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportCentreNavTabInteractor_Factory implements Factory<ReportCentreNavTabInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public ReportCentreNavTabInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ReportCentreNavTabInteractor get() {
    ReportCentreNavTabInteractor instance = newInstance();
    // Field injection runs after construction, so the interactor's constructor cannot use the
    // service.
    ReportCentreNavTabInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static ReportCentreNavTabInteractor_Factory create(
      Provider<ApiService> apiServiceProvider) {
    return new ReportCentreNavTabInteractor_Factory(apiServiceProvider);
  }

  public static ReportCentreNavTabInteractor newInstance() {
    return new ReportCentreNavTabInteractor();
  }
}
