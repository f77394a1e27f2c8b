/*
 * Writes an API service taken from a provider into the field of an existing interactor.
 */
package com.zalderen.ui.notificationsettings;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationSettingsInteractor_MembersInjector implements MembersInjector<NotificationSettingsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public NotificationSettingsInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<NotificationSettingsInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new NotificationSettingsInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(NotificationSettingsInteractor instance) {
    // Each call takes a new value from the provider; the factory uses the same static setter, so
    // both paths fill the field in the same way.
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(NotificationSettingsInteractor instance,
      ApiService apiService) {
    instance.apiService = apiService;
  }
}
