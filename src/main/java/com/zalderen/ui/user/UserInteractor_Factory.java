/*
 * Builds UserInteractor for Dagger. get creates an instance with the no-argument constructor, then
 * sets its apiService field from the provider, so each get returns a new interactor. create and
 * newInstance are the static entry points.
 */
package com.zalderen.ui.user;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInteractor_Factory implements Factory<UserInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public UserInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public UserInteractor get() {
    UserInteractor instance = newInstance();
    // The service is set after construction because apiService is an injected field, not a
    // constructor parameter.
    UserInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static UserInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new UserInteractor_Factory(apiServiceProvider);
  }

  public static UserInteractor newInstance() {
    return new UserInteractor();
  }
}
