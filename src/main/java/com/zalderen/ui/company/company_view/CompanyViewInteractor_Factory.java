/*
 * Builds CompanyViewInteractor instances. get() constructs an empty interactor and then assigns
 * its ApiService through the members injector, asking the provider for a value on every call.
 */
package com.zalderen.ui.company.company_view;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanyViewInteractor_Factory implements Factory<CompanyViewInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public CompanyViewInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CompanyViewInteractor get() {
    CompanyViewInteractor instance = newInstance();
    // This step has to follow construction because the interactor takes its ApiService as a field,
    // not as a constructor argument. Without it, apiService stays null and both fetch methods
    // fail.
    CompanyViewInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static CompanyViewInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new CompanyViewInteractor_Factory(apiServiceProvider);
  }

  public static CompanyViewInteractor newInstance() {
    return new CompanyViewInteractor();
  }
}
