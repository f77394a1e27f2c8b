/*
 * Builds EventDetailsInteractor instances in two steps: newInstance calls the no-argument
 * constructor, then get fills the apiService field through the members injector's static setter
 * with a value taken from the provider.
 */
package com.zalderen.ui.events.details;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDetailsInteractor_Factory implements Factory<EventDetailsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public EventDetailsInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public EventDetailsInteractor get() {
    EventDetailsInteractor instance = newInstance();
    // The field must be set here because the constructor takes no arguments, so a bare
    // newInstance() result has no ApiService.
    EventDetailsInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static EventDetailsInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new EventDetailsInteractor_Factory(apiServiceProvider);
  }

  public static EventDetailsInteractor newInstance() {
    return new EventDetailsInteractor();
  }
}
