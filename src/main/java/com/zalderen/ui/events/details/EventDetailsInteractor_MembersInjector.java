/*
 * Writes an ApiService into an existing EventDetailsInteractor's apiService field. injectMembers
 * takes the value from the held provider, while the static injectApiService is also reused by the
 * interactor's factory after construction.
 */
package com.zalderen.ui.events.details;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventDetailsInteractor_MembersInjector implements MembersInjector<EventDetailsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public EventDetailsInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<EventDetailsInteractor> create(Provider<ApiService> apiServiceProvider) {
    return new EventDetailsInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(EventDetailsInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(EventDetailsInteractor instance, ApiService apiService) {
    // This is a plain field assignment, so it overwrites any earlier value and passes a null
    // argument through as is.
    instance.apiService = apiService;
  }
}
