/*
 * Builds CalendarEventsInteractor for Dagger. get first creates the object with the no-argument
 * constructor and then fills its apiService field through the members injector, so each call takes
 * a fresh value from the provider. create and newInstance are the static entry points.
 */
package com.zalderen.ui.calendar.events;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarEventsInteractor_Factory implements Factory<CalendarEventsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public CalendarEventsInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CalendarEventsInteractor get() {
    CalendarEventsInteractor instance = newInstance();
    // Injection has to follow construction; skipping it would leave apiService null and make
    // appointments() fail.
    CalendarEventsInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static CalendarEventsInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new CalendarEventsInteractor_Factory(apiServiceProvider);
  }

  public static CalendarEventsInteractor newInstance() {
    return new CalendarEventsInteractor();
  }
}
