/*
 * A Dagger factory for CompanyDetailsInteractor. get() creates an instance with the empty
 * constructor and then hands it to the members injector with a fresh ApiService from the provider,
 * so each call yields a separate, fully wired interactor.
 */
package com.zalderen.ui.company.details;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanyDetailsInteractor_Factory implements Factory<CompanyDetailsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public CompanyDetailsInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CompanyDetailsInteractor get() {
    CompanyDetailsInteractor instance = newInstance();
    // Without this assignment apiService stays null and every forwarding method throws a
    // NullPointerException, because the dependency is field-injected only.
    CompanyDetailsInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static CompanyDetailsInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new CompanyDetailsInteractor_Factory(apiServiceProvider);
  }

  public static CompanyDetailsInteractor newInstance() {
    return new CompanyDetailsInteractor();
  }
}
