/*
 * Fills the apiService field of an existing ActivityDetailsInteractor. The factory calls the
 * static injectApiService with a value it already has, while injectMembers first pulls the value
 * from the stored provider.
 */
package com.zalderen.ui.activities.details;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityDetailsInteractor_MembersInjector implements MembersInjector<ActivityDetailsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public ActivityDetailsInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<ActivityDetailsInteractor> create(Provider<ApiService> apiServiceProvider) {
    return new ActivityDetailsInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(ActivityDetailsInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * Writes straight to the package-private field, which is why this class sits in the same
   * package; any earlier value is overwritten.
   */
  public static void injectApiService(ActivityDetailsInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
