/*
 * Sets the ApiService field on an interactor that already exists. The factory calls the static
 * injectApiService when it builds one.
 */
package com.zalderen.ui.notifications;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsInteractor_MembersInjector implements MembersInjector<NotificationsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public NotificationsInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<NotificationsInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new NotificationsInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(NotificationsInteractor instance) {
    // Takes a value from the provider each time it injects.
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(NotificationsInteractor instance, ApiService apiService) {
    // Writes the package-private field directly, which needs this class to share the interactor's
    // package.
    instance.apiService = apiService;
  }
}
