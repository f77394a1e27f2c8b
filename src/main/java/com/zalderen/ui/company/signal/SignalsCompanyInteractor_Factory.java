/*
 * Builds a SignalsCompanyInteractor in two steps: the no-argument constructor runs first, then an
 * ApiService from the provider is written into its field through the members injector's static
 * setter.
 */
package com.zalderen.ui.company.signal;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignalsCompanyInteractor_Factory implements Factory<SignalsCompanyInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public SignalsCompanyInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SignalsCompanyInteractor get() {
    SignalsCompanyInteractor instance = newInstance();
    // The field is set only after construction, so it is still unset while the constructor runs.
    SignalsCompanyInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static SignalsCompanyInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new SignalsCompanyInteractor_Factory(apiServiceProvider);
  }

  public static SignalsCompanyInteractor newInstance() {
    return new SignalsCompanyInteractor();
  }
}
