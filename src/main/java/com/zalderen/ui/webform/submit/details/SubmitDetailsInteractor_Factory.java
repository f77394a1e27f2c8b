/*
 * Builds SubmitDetailsInteractor instances. get() creates one through the empty constructor, then
 * sets apiService through the members injector's static setter, so the field is filled before the
 * interactor is returned.
 */
package com.zalderen.ui.webform.submit.details;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubmitDetailsInteractor_Factory implements Factory<SubmitDetailsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public SubmitDetailsInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SubmitDetailsInteractor get() {
    SubmitDetailsInteractor instance = newInstance();
    // Each get() asks the provider again for the service.
    SubmitDetailsInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static SubmitDetailsInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new SubmitDetailsInteractor_Factory(apiServiceProvider);
  }

  public static SubmitDetailsInteractor newInstance() {
    return new SubmitDetailsInteractor();
  }
}
