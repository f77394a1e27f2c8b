/*
 * Builds CalendarInteractor instances for Dagger. get() creates the object with the
 * package-visible constructor and then fills in apiService through the members injector, so the
 * instance it returns is complete. Each get() call makes a new interactor and asks the provider
 * for an ApiService.
 */
package com.zalderen.ui.calendar;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class CalendarInteractor_Factory implements Factory<CalendarInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public CalendarInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CalendarInteractor get() {
    CalendarInteractor instance = newInstance();
    CalendarInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static CalendarInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new CalendarInteractor_Factory(apiServiceProvider);
  }

  public static CalendarInteractor newInstance() {
    return new CalendarInteractor();
  }
}
