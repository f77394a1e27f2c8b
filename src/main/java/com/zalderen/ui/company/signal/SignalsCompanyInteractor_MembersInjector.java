/*
 * Sets the apiService field of an existing SignalsCompanyInteractor from a provider; the static
 * injectApiService is also called directly by SignalsCompanyInteractor_Factory after it constructs
 * an instance.
 */
package com.zalderen.ui.company.signal;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignalsCompanyInteractor_MembersInjector implements MembersInjector<SignalsCompanyInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public SignalsCompanyInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SignalsCompanyInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new SignalsCompanyInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(SignalsCompanyInteractor instance) {
    // A fresh provider lookup happens on each call, and injecting the same instance twice simply
    // overwrites the field.
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(SignalsCompanyInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
