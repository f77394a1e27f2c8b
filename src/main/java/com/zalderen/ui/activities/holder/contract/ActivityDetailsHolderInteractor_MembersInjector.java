/*
 * Assigns the interactor's package-visible apiService field. injectMembers pulls a fresh value
 * from the provider on each call, while the static injectApiService takes a ready ApiService and
 * is also what the factory calls right after construction.
 */
package com.zalderen.ui.activities.holder.contract;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityDetailsHolderInteractor_MembersInjector implements MembersInjector<ActivityDetailsHolderInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public ActivityDetailsHolderInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<ActivityDetailsHolderInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new ActivityDetailsHolderInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(ActivityDetailsHolderInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(ActivityDetailsHolderInteractor instance,
      ApiService apiService) {
    // Direct assignment works because the field is not private and this class is in the same
    // package.
    instance.apiService = apiService;
  }
}
