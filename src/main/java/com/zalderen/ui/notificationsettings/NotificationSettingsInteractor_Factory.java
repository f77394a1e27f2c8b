/*
 * Builds notification settings interactors: get creates a fresh instance with the no-argument
 * constructor, then sets its API service through the member setter, so each call returns a new
 * object with that field already filled.
 */
package com.zalderen.ui.notificationsettings;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationSettingsInteractor_Factory implements Factory<NotificationSettingsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public NotificationSettingsInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public NotificationSettingsInteractor get() {
    NotificationSettingsInteractor instance = newInstance();
    // The service is injected after construction, so it is not yet set while the constructor runs.
    NotificationSettingsInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static NotificationSettingsInteractor_Factory create(
      Provider<ApiService> apiServiceProvider) {
    return new NotificationSettingsInteractor_Factory(apiServiceProvider);
  }

  public static NotificationSettingsInteractor newInstance() {
    return new NotificationSettingsInteractor();
  }
}
