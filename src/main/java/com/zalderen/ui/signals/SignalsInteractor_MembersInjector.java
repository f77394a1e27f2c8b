/*
 * Fills the apiService field of an existing SignalsInteractor. injectMembers asks the provider for
 * a service and passes it to the static injectApiService, the same setter
 * SignalsInteractor_Factory uses after constructing an instance.
 */
package com.zalderen.ui.signals;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignalsInteractor_MembersInjector implements MembersInjector<SignalsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public SignalsInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SignalsInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new SignalsInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(SignalsInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * Overwrites any value already in the field, and a null argument is stored unchanged.
   */
  public static void injectApiService(SignalsInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
