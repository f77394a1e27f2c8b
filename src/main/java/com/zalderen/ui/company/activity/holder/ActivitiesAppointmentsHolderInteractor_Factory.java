/*
 * Dagger factory that builds ActivitiesAppointmentsHolderInteractor. get first calls the
 * no-argument constructor and then sets apiService through the members injector, so the field is
 * filled only after construction. create wraps a provider in a new factory. newInstance skips
 * injection and leaves apiService null until injectApiService is called on the instance.
 */
package com.zalderen.ui.company.activity.holder;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivitiesAppointmentsHolderInteractor_Factory
    implements Factory<ActivitiesAppointmentsHolderInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public ActivitiesAppointmentsHolderInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ActivitiesAppointmentsHolderInteractor get() {
    ActivitiesAppointmentsHolderInteractor instance = newInstance();
    // Field injection needs an existing instance, so it comes after newInstance.
    ActivitiesAppointmentsHolderInteractor_MembersInjector.injectApiService(
        instance, apiServiceProvider.get());
    return instance;
  }

  public static ActivitiesAppointmentsHolderInteractor_Factory create(
      Provider<ApiService> apiServiceProvider) {
    return new ActivitiesAppointmentsHolderInteractor_Factory(apiServiceProvider);
  }

  public static ActivitiesAppointmentsHolderInteractor newInstance() {
    return new ActivitiesAppointmentsHolderInteractor();
  }
}
