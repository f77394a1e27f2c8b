/*
 * Builds EventGuestListInteractor objects for Dagger: get() creates a bare instance with the
 * no-argument constructor and then sets its apiService field through the members injector, pulling
 * an ApiService from the provider on every call.
 */
package com.zalderen.ui.events.guests;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventGuestListInteractor_Factory implements Factory<EventGuestListInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public EventGuestListInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public EventGuestListInteractor get() {
    EventGuestListInteractor instance = newInstance();
    // Construction and field injection are separate steps, and skipping this one leaves apiService
    // unset on the returned interactor.
    EventGuestListInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static EventGuestListInteractor_Factory create(
      Provider<ApiService> apiServiceProvider) {
    return new EventGuestListInteractor_Factory(apiServiceProvider);
  }

  public static EventGuestListInteractor newInstance() {
    return new EventGuestListInteractor();
  }
}
