/*
 * Builds ActivitiesInteractor instances for Dagger. Each get() creates an interactor with its
 * no-argument constructor and then sets its apiService field through
 * ActivitiesInteractor_MembersInjector, so the field is filled only after construction.
 */
package com.zalderen.ui.activities;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivitiesInteractor_Factory implements Factory<ActivitiesInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public ActivitiesInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ActivitiesInteractor get() {
    ActivitiesInteractor instance = newInstance();
    // The provider is asked for an ApiService again on each get() call.
    ActivitiesInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static ActivitiesInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new ActivitiesInteractor_Factory(apiServiceProvider);
  }

  public static ActivitiesInteractor newInstance() {
    return new ActivitiesInteractor();
  }
}
