/*
 * Writes an ApiService into a CreateAppointmentInteractor's field. injectMembers pulls one value
 * from the provider per call. The static injectApiService does the same write without a provider
 * and is reused by CreateAppointmentInteractor_Factory.get.
 */
package com.zalderen.ui.create.appointment;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateAppointmentInteractor_MembersInjector implements MembersInjector<CreateAppointmentInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public CreateAppointmentInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<CreateAppointmentInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new CreateAppointmentInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(CreateAppointmentInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * Assigns the field directly, replacing any earlier value on the same instance.
   */
  public static void injectApiService(CreateAppointmentInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
