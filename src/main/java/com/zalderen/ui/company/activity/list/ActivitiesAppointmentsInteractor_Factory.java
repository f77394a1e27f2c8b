/*
 * Builds the interactor in two steps: the empty constructor runs, then the ApiService from the
 * provider is set through the static method of the members injector. create only wraps the
 * provider, and each get() returns a new interactor.
 */
package com.zalderen.ui.company.activity.list;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivitiesAppointmentsInteractor_Factory implements Factory<ActivitiesAppointmentsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public ActivitiesAppointmentsInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ActivitiesAppointmentsInteractor get() {
    ActivitiesAppointmentsInteractor instance = newInstance();
    // Injection has to follow construction because apiService is a field, not a constructor
    // parameter.
    ActivitiesAppointmentsInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static ActivitiesAppointmentsInteractor_Factory create(
      Provider<ApiService> apiServiceProvider) {
    return new ActivitiesAppointmentsInteractor_Factory(apiServiceProvider);
  }

  public static ActivitiesAppointmentsInteractor newInstance() {
    return new ActivitiesAppointmentsInteractor();
  }
}
