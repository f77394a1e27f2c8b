/*
 * Holds an ApiService provider and writes its result into the interactor's package-private
 * apiService field. injectMembers asks the provider on each call. The factory uses the static
 * method to reuse the same assignment.
 */
package com.zalderen.ui.appointment.creation;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field injection of ApiService into AppointmentCreationInteractor. The factory calls the static
 * injectApiService directly.
 */
public final class AppointmentCreationInteractor_MembersInjector implements MembersInjector<AppointmentCreationInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public AppointmentCreationInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<AppointmentCreationInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new AppointmentCreationInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(AppointmentCreationInteractor instance) {
    // Each call asks the provider again, so whether the service is shared depends on the
    // provider's scope.
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(AppointmentCreationInteractor instance, ApiService apiService) {
    // Works only because the field is package-private and this class is in the same package.
    instance.apiService = apiService;
  }
}
