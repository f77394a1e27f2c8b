/*
 * Injects ApiService into an existing CalendarEventsInteractor by setting its field. The static
 * injectApiService is also called directly by the interactor factory, so both paths share one
 * assignment.
 */
package com.zalderen.ui.calendar.events;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarEventsInteractor_MembersInjector implements MembersInjector<CalendarEventsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public CalendarEventsInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<CalendarEventsInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new CalendarEventsInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(CalendarEventsInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * This writes the package-private field directly, which only works because the class is in the
   * interactor's package.
   */
  public static void injectApiService(CalendarEventsInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
