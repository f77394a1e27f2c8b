/*
 * Builds AppointmentDetailsInteractor instances for Dagger. get() first creates the object with
 * its no-argument constructor, then sets its apiService field through the members injector, using
 * a value taken from the provider on that call. Because injection follows construction, apiService
 * is still unset while the constructor runs.
 */
package com.zalderen.ui.appointment.details;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentDetailsInteractor_Factory implements Factory<AppointmentDetailsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public AppointmentDetailsInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AppointmentDetailsInteractor get() {
    AppointmentDetailsInteractor instance = newInstance();
    // Must come after newInstance(), since the injector writes into an existing object.
    AppointmentDetailsInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static AppointmentDetailsInteractor_Factory create(
      Provider<ApiService> apiServiceProvider) {
    return new AppointmentDetailsInteractor_Factory(apiServiceProvider);
  }

  public static AppointmentDetailsInteractor newInstance() {
    return new AppointmentDetailsInteractor();
  }
}
