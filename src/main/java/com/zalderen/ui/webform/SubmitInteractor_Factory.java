/*
 * Builds SubmitInteractor instances. get() creates one with the no-argument constructor and then
 * sets its apiService field through the members injector, taking a value from the ApiService
 * Provider on each call.
 */
package com.zalderen.ui.webform;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubmitInteractor_Factory implements Factory<SubmitInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public SubmitInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SubmitInteractor get() {
    // Field injection has to follow construction, because the constructor leaves apiService unset.
    SubmitInteractor instance = newInstance();
    SubmitInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static SubmitInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new SubmitInteractor_Factory(apiServiceProvider);
  }

  public static SubmitInteractor newInstance() {
    return new SubmitInteractor();
  }
}
