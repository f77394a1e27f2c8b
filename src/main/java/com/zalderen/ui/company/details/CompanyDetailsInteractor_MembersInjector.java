/*
 * Sets the ApiService field on an existing CompanyDetailsInteractor. injectMembers pulls the value
 * from its provider, and the static injectApiService takes a value the caller already has, as the
 * factory does.
 */
package com.zalderen.ui.company.details;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyDetailsInteractor_MembersInjector implements MembersInjector<CompanyDetailsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public CompanyDetailsInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<CompanyDetailsInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new CompanyDetailsInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(CompanyDetailsInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(CompanyDetailsInteractor instance, ApiService apiService) {
    // This direct assignment relies on apiService having default access and on this class sharing
    // the interactor's package.
    instance.apiService = apiService;
  }
}
