/*
 * Builds SubmitDetailsHolderInteractor instances in two steps: get constructs one with the
 * no-argument constructor, then fills its apiService field. An instance is only complete after
 * both steps.
 */
package com.zalderen.ui.webform.submit.holder;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubmitDetailsHolderInteractor_Factory implements Factory<SubmitDetailsHolderInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public SubmitDetailsHolderInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SubmitDetailsHolderInteractor get() {
    SubmitDetailsHolderInteractor instance = newInstance();
    // Field injection is delegated to the members injector's static method, with a fresh
    // ApiService taken from the provider on each call.
    SubmitDetailsHolderInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static SubmitDetailsHolderInteractor_Factory create(
      Provider<ApiService> apiServiceProvider) {
    return new SubmitDetailsHolderInteractor_Factory(apiServiceProvider);
  }

  public static SubmitDetailsHolderInteractor newInstance() {
    return new SubmitDetailsHolderInteractor();
  }
}
