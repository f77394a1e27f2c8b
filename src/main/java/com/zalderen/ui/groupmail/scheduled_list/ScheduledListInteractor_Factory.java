/*
 * Dagger factory that builds a ScheduledListInteractor with the no-argument constructor and then
 * sets its API service from the provider. Each get call returns a new instance holding a service
 * looked up at that moment.
 */
package com.zalderen.ui.groupmail.scheduled_list;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduledListInteractor_Factory implements Factory<ScheduledListInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public ScheduledListInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ScheduledListInteractor get() {
    ScheduledListInteractor instance = newInstance();
    // This runs after construction because the service is injected into a field, not passed to the
    // constructor.
    ScheduledListInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static ScheduledListInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new ScheduledListInteractor_Factory(apiServiceProvider);
  }

  public static ScheduledListInteractor newInstance() {
    return new ScheduledListInteractor();
  }
}
