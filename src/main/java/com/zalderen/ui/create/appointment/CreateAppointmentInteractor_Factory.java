/*
 * Builds CreateAppointmentInteractor instances for Dagger. Each get call creates a new object with
 * newInstance and then sets its apiService through CreateAppointmentInteractor_MembersInjector,
 * using a value pulled from the stored provider.
 */
package com.zalderen.ui.create.appointment;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAppointmentInteractor_Factory implements Factory<CreateAppointmentInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public CreateAppointmentInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CreateAppointmentInteractor get() {
    // Construction comes before injection. The object returned by get has apiService set, but one
    // obtained from newInstance alone still has it null.
    CreateAppointmentInteractor instance = newInstance();
    CreateAppointmentInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static CreateAppointmentInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new CreateAppointmentInteractor_Factory(apiServiceProvider);
  }

  public static CreateAppointmentInteractor newInstance() {
    return new CreateAppointmentInteractor();
  }
}
