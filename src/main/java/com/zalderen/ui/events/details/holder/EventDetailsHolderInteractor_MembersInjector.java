/*
 * Does field injection of ApiService into an existing EventDetailsHolderInteractor, either through
 * injectMembers with the stored provider or directly through the static injectApiService.
 */
package com.zalderen.ui.events.details.holder;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventDetailsHolderInteractor_MembersInjector implements MembersInjector<EventDetailsHolderInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public EventDetailsHolderInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<EventDetailsHolderInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new EventDetailsHolderInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(EventDetailsHolderInteractor instance) {
    // The provider is asked for a value on every call, not once when the injector is created.
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(
      EventDetailsHolderInteractor instance, ApiService apiService) {
    // Direct assignment works because the field is package-private and this class is in the same
    // package; any earlier value is overwritten.
    instance.apiService = apiService;
  }
}
