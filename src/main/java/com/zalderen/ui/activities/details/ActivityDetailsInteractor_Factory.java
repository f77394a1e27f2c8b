/*
 * Builds ActivityDetailsInteractor instances for Dagger in two steps: it creates the object with
 * the no-argument constructor, then sets its apiService field from the stored provider.
 */
package com.zalderen.ui.activities.details;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityDetailsInteractor_Factory implements Factory<ActivityDetailsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public ActivityDetailsInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ActivityDetailsInteractor get() {
    ActivityDetailsInteractor instance = newInstance();
    // The field has to be set here because the constructor takes no arguments; the provider is
    // asked for an ApiService on every get call.
    ActivityDetailsInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static ActivityDetailsInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new ActivityDetailsInteractor_Factory(apiServiceProvider);
  }

  public static ActivityDetailsInteractor newInstance() {
    return new ActivityDetailsInteractor();
  }
}
