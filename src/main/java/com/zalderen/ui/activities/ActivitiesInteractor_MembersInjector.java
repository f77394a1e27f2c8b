/*
 * Fills the apiService field of an ActivitiesInteractor that already exists. injectMembers asks
 * the provider for an ApiService and hands it to the static injectApiService, which the interactor
 * factory also calls directly.
 */
package com.zalderen.ui.activities;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivitiesInteractor_MembersInjector implements MembersInjector<ActivitiesInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public ActivitiesInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<ActivitiesInteractor> create(Provider<ApiService> apiServiceProvider) {
    return new ActivitiesInteractor_MembersInjector(apiServiceProvider);
  }

  @Override public void injectMembers(ActivitiesInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(ActivitiesInteractor instance, ApiService apiService) {
    // Writes the field directly with no null check, so the field must be visible to this package.
    instance.apiService = apiService;
  }
}
