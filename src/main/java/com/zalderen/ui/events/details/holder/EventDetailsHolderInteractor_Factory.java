/*
 * Builds EventDetailsHolderInteractor instances for Dagger: each get() makes a new interactor with
 * the no-argument constructor and then fills its apiService field from the provider. create wraps
 * a provider in a factory, while newInstance returns an interactor with no injection done.
 */
package com.zalderen.ui.events.details.holder;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDetailsHolderInteractor_Factory implements Factory<EventDetailsHolderInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public EventDetailsHolderInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public EventDetailsHolderInteractor get() {
    EventDetailsHolderInteractor instance = newInstance();
    // Injection has to come after construction because apiService is a field, not a constructor
    // argument.
    EventDetailsHolderInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static EventDetailsHolderInteractor_Factory create(
      Provider<ApiService> apiServiceProvider) {
    return new EventDetailsHolderInteractor_Factory(apiServiceProvider);
  }

  public static EventDetailsHolderInteractor newInstance() {
    return new EventDetailsHolderInteractor();
  }
}
