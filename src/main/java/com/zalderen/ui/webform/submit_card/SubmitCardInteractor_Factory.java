/*
 * Creates SubmitCardInteractor in two steps. It first constructs one with the empty constructor,
 * then sets apiService through the members injector's static method, taking a fresh value from the
 * provider on each get.
 */
package com.zalderen.ui.webform.submit_card;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubmitCardInteractor_Factory implements Factory<SubmitCardInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public SubmitCardInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SubmitCardInteractor get() {
    SubmitCardInteractor instance = newInstance();
    SubmitCardInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static SubmitCardInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new SubmitCardInteractor_Factory(apiServiceProvider);
  }

  /**
   * The instance returned here still has no apiService set.
   */
  public static SubmitCardInteractor newInstance() {
    return new SubmitCardInteractor();
  }
}
