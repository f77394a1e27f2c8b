/*
 * Each get() creates a new interactor and asks the ApiService provider again. It injects the
 * result before returning, so the instance is never handed out with a null apiService. The static
 * create and newInstance methods let a component build the factory or a bare instance without
 * going through get().
 */
package com.zalderen.ui.appointment.creation;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. It builds the interactor with its no-argument constructor, then sets ApiService
 * by field injection.
 */
public final class AppointmentCreationInteractor_Factory implements Factory<AppointmentCreationInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public AppointmentCreationInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AppointmentCreationInteractor get() {
    AppointmentCreationInteractor instance = newInstance();
    // Calls the member injector's static method, so no MembersInjector object is created.
    AppointmentCreationInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static AppointmentCreationInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new AppointmentCreationInteractor_Factory(apiServiceProvider);
  }

  public static AppointmentCreationInteractor newInstance() {
    return new AppointmentCreationInteractor();
  }
}
