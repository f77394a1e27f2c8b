/*
 * Dagger factory for EventsListInteractor. get builds the object with the empty constructor and
 * then injects apiService into it, so the instance it returns can call the API. newInstance on its
 * own returns an instance whose apiService is still unset.
 */
package com.zalderen.ui.events.main.list;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventsListInteractor_Factory implements Factory<EventsListInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public EventsListInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public EventsListInteractor get() {
    EventsListInteractor instance = newInstance();
    // Field injection must follow construction. Without it apiService stays null.
    EventsListInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static EventsListInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new EventsListInteractor_Factory(apiServiceProvider);
  }

  public static EventsListInteractor newInstance() {
    return new EventsListInteractor();
  }
}
