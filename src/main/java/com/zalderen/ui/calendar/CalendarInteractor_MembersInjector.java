/*
 * Writes an ApiService into an interactor that already exists. The static injectApiService is the
 * same step the factory uses after construction, and injectMembers calls it with a value taken
 * from the provider on each call.
 */
package com.zalderen.ui.calendar;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class CalendarInteractor_MembersInjector implements MembersInjector<CalendarInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public CalendarInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<CalendarInteractor> create(Provider<ApiService> apiServiceProvider) {
    return new CalendarInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(CalendarInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(CalendarInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
