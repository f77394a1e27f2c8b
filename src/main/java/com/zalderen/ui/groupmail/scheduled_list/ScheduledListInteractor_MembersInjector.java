/*
 * Dagger members injector that fills ScheduledListInteractor's API service field on an existing
 * instance. injectMembers pulls a service from the provider on each call, while the static
 * injectApiService assigns a given service directly and is what the factory calls after building
 * the instance.
 */
package com.zalderen.ui.groupmail.scheduled_list;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduledListInteractor_MembersInjector
    implements MembersInjector<ScheduledListInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public ScheduledListInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<ScheduledListInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new ScheduledListInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(ScheduledListInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(ScheduledListInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
