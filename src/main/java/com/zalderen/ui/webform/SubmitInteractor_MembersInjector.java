/*
 * Sets a SubmitInteractor's apiService field from a Provider. injectMembers fetches a value on
 * each call, while the static injectApiService writes a given ApiService directly;
 * SubmitInteractor_Factory calls the static method after constructing an instance.
 */
package com.zalderen.ui.webform;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitInteractor_MembersInjector implements MembersInjector<SubmitInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public SubmitInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SubmitInteractor> create(Provider<ApiService> apiServiceProvider) {
    return new SubmitInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(SubmitInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(SubmitInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
