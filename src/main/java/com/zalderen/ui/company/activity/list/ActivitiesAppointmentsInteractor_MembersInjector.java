/*
 * Sets ApiService on an existing interactor. injectMembers pulls one ApiService from the provider
 * per call, and injectApiService is the same static step the factory uses after construction.
 */
package com.zalderen.ui.company.activity.list;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivitiesAppointmentsInteractor_MembersInjector implements MembersInjector<ActivitiesAppointmentsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public ActivitiesAppointmentsInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<ActivitiesAppointmentsInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new ActivitiesAppointmentsInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(ActivitiesAppointmentsInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * Assigns the package-private field directly, so no setter is needed.
   */
  public static void injectApiService(ActivitiesAppointmentsInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
