/*
 * Builds the interactor in two steps. newInstance calls the empty constructor, and get then fills
 * the apiService field through the members injector with a value taken from the provider. Each get
 * call creates a new interactor; whether the ApiService inside is shared depends on how the
 * provider is scoped.
 */
package com.zalderen.ui.activities.holder.contract;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityDetailsHolderInteractor_Factory implements Factory<ActivityDetailsHolderInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public ActivityDetailsHolderInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ActivityDetailsHolderInteractor get() {
    ActivityDetailsHolderInteractor instance = newInstance();
    // Without this step the interactor's apiService stays null and every call on it throws
    // NullPointerException.
    ActivityDetailsHolderInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static ActivityDetailsHolderInteractor_Factory create(
      Provider<ApiService> apiServiceProvider) {
    return new ActivityDetailsHolderInteractor_Factory(apiServiceProvider);
  }

  public static ActivityDetailsHolderInteractor newInstance() {
    return new ActivityDetailsHolderInteractor();
  }
}
