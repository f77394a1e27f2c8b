/*
 * Fills the apiService field of an AppointmentDetailsHolderInteractor from a provider the injector
 * keeps. injectMembers pulls one ApiService on each call and passes it to the static setter, which
 * the factory also calls directly after it builds an interactor.
 */
package com.zalderen.ui.appointment.holder;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppointmentDetailsHolderInteractor_MembersInjector implements MembersInjector<AppointmentDetailsHolderInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public AppointmentDetailsHolderInteractor_MembersInjector(
      Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<AppointmentDetailsHolderInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new AppointmentDetailsHolderInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(AppointmentDetailsHolderInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(AppointmentDetailsHolderInteractor instance,
      ApiService apiService) {
    // Overwrites any earlier value. Because the field is assigned from this class, it must be
    // visible within the package.
    instance.apiService = apiService;
  }
}
