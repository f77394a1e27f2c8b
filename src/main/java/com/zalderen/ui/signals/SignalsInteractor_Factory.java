/*
 * Builds SignalsInteractor objects. get constructs one with no arguments, then has
 * SignalsInteractor_MembersInjector set its apiService field from the stored provider. create and
 * newInstance expose the factory and bare construction separately.
 */
package com.zalderen.ui.signals;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignalsInteractor_Factory implements Factory<SignalsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public SignalsInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SignalsInteractor get() {
    SignalsInteractor instance = newInstance();
    // A new ApiService is requested from the provider on each get call.
    SignalsInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static SignalsInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new SignalsInteractor_Factory(apiServiceProvider);
  }

  public static SignalsInteractor newInstance() {
    return new SignalsInteractor();
  }
}
