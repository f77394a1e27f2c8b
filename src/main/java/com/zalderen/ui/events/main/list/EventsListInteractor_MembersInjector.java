/*
 * Dagger members injector that sets the apiService field of an EventsListInteractor from its
 * provider. EventsListInteractor_Factory calls the static injectApiService after construction, so
 * both paths write the field the same way.
 */
package com.zalderen.ui.events.main.list;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventsListInteractor_MembersInjector implements MembersInjector<EventsListInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public EventsListInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<EventsListInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new EventsListInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(EventsListInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(EventsListInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
