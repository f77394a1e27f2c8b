/*
 * Builds an interactor for injection. It creates the interactor with the empty constructor, then
 * sets its ApiService field from the provider before returning it.
 */
package com.zalderen.ui.notifications;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsInteractor_Factory implements Factory<NotificationsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public NotificationsInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public NotificationsInteractor get() {
    NotificationsInteractor instance = newInstance();
    // Field injection follows construction, so the instance only has its ApiService by the time
    // get returns.
    NotificationsInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static NotificationsInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new NotificationsInteractor_Factory(apiServiceProvider);
  }

  public static NotificationsInteractor newInstance() {
    return new NotificationsInteractor();
  }
}
