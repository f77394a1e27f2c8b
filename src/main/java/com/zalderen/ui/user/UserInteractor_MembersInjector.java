/*
 * Fills the apiService field of an existing UserInteractor. injectMembers takes a value from the
 * provider given at construction and hands it to the static injectApiService, which writes the
 * field directly.
 */
package com.zalderen.ui.user;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInteractor_MembersInjector implements MembersInjector<UserInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public UserInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<UserInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new UserInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(UserInteractor instance) {
    // get() is called again on every injection, so each injected instance receives whatever the
    // provider returns at that moment.
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(
      UserInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
