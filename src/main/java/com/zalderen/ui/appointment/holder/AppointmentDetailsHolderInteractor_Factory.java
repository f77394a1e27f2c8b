/*
 * Builds AppointmentDetailsHolderInteractor instances. get() creates one through the no-argument
 * constructor, then sets its apiService field through the members injector, drawing a fresh value
 * from the provider each time.
 */
package com.zalderen.ui.appointment.holder;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentDetailsHolderInteractor_Factory implements Factory<AppointmentDetailsHolderInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public AppointmentDetailsHolderInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AppointmentDetailsHolderInteractor get() {
    AppointmentDetailsHolderInteractor instance = newInstance();
    // The field is filled only after construction, so apiService is null between newInstance() and
    // this line. Code that calls newInstance() alone must inject the field itself.
    AppointmentDetailsHolderInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static AppointmentDetailsHolderInteractor_Factory create(
      Provider<ApiService> apiServiceProvider) {
    return new AppointmentDetailsHolderInteractor_Factory(apiServiceProvider);
  }

  public static AppointmentDetailsHolderInteractor newInstance() {
    return new AppointmentDetailsHolderInteractor();
  }
}
