/*
 * Fills the apiService field of an existing EventGuestListInteractor. The value comes either from
 * a provider via injectMembers or is passed directly to the static injectApiService, which the
 * interactor factory also calls.
 */
package com.zalderen.ui.events.guests;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventGuestListInteractor_MembersInjector implements MembersInjector<EventGuestListInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public EventGuestListInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<EventGuestListInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new EventGuestListInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(EventGuestListInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(EventGuestListInteractor instance, ApiService apiService) {
    // This is a direct field write, so apiService has to be accessible from this package, and a
    // null argument is stored as given.
    instance.apiService = apiService;
  }
}
