/*
 * Builds NavigationInteractor instances for Dagger. get() calls the no-argument constructor, then
 * sets the apiService field with a value taken fresh from the provider on every call.
 * newInstance() on its own returns an interactor whose apiService stays null until
 * injectApiService runs.
 */
package com.zalderen.ui.navigation;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationInteractor_Factory implements Factory<NavigationInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public NavigationInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public NavigationInteractor get() {
    NavigationInteractor instance = newInstance();
    NavigationInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static NavigationInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new NavigationInteractor_Factory(apiServiceProvider);
  }

  /** Proxies {@link NavigationInteractor#NavigationInteractor()}. */
  public static NavigationInteractor newInstance() {
    return new NavigationInteractor();
  }
}
