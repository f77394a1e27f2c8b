/*
 * Builds EventListsHolderInteractor in two steps. newInstance calls the empty constructor, and
 * then get fills apiService through EventListsHolderInteractor_MembersInjector, taking a fresh
 * value from apiServiceProvider each time.
 */
package com.zalderen.ui.events.main.holder;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventListsHolderInteractor_Factory implements Factory<EventListsHolderInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public EventListsHolderInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public EventListsHolderInteractor get() {
    EventListsHolderInteractor instance = newInstance();
    // Without this step apiService stays null, and eventsList would fail on its first call.
    EventListsHolderInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static EventListsHolderInteractor_Factory create(
      Provider<ApiService> apiServiceProvider) {
    return new EventListsHolderInteractor_Factory(apiServiceProvider);
  }

  public static EventListsHolderInteractor newInstance() {
    return new EventListsHolderInteractor();
  }
}
