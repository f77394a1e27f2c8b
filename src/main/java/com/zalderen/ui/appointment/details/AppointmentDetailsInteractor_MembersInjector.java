/*
 * Fills the apiService field of an existing AppointmentDetailsInteractor in one of two ways:
 * injectMembers does it with the stored provider, while the factory calls the static
 * injectApiService directly with a value it already holds.
 */
package com.zalderen.ui.appointment.details;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppointmentDetailsInteractor_MembersInjector implements MembersInjector<AppointmentDetailsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public AppointmentDetailsInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<AppointmentDetailsInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new AppointmentDetailsInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(AppointmentDetailsInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(AppointmentDetailsInteractor instance, ApiService apiService) {
    // A plain field write, so apiService must be non-private and visible within this package.
    instance.apiService = apiService;
  }
}
