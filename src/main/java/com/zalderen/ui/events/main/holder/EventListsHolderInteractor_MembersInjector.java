/*
 * Sets the interactor's apiService field from a Provider. injectMembers takes one ApiService per
 * call and passes it to the static injectApiService, which EventListsHolderInteractor_Factory also
 * calls directly after construction.
 */
package com.zalderen.ui.events.main.holder;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventListsHolderInteractor_MembersInjector implements MembersInjector<EventListsHolderInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public EventListsHolderInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<EventListsHolderInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new EventListsHolderInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(EventListsHolderInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(EventListsHolderInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
