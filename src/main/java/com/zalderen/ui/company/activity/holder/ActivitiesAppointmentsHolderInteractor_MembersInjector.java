/*
 * Sets the field-injected apiService on an existing ActivitiesAppointmentsHolderInteractor.
 * injectMembers asks the provider for a value on each call and passes it to the static
 * injectApiService. The interactor factory also calls injectApiService directly with its own
 * provider's value. The field is package-private, so this class must stay in the same package.
 */
package com.zalderen.ui.company.activity.holder;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivitiesAppointmentsHolderInteractor_MembersInjector
    implements MembersInjector<ActivitiesAppointmentsHolderInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public ActivitiesAppointmentsHolderInteractor_MembersInjector(
      Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<ActivitiesAppointmentsHolderInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new ActivitiesAppointmentsHolderInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(ActivitiesAppointmentsHolderInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(ActivitiesAppointmentsHolderInteractor instance,
      ApiService apiService) {
    instance.apiService = apiService;
  }
}
