/*
 * Sets the package-private apiService field of an already constructed NavigationInteractor.
 * injectMembers() reads the provider once per call and delegates to the static injectApiService(),
 * which the factory also calls directly. Sharing the package is what lets it write the field.
 */
package com.zalderen.ui.navigation;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationInteractor_MembersInjector
    implements MembersInjector<NavigationInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public NavigationInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(NavigationInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static MembersInjector<NavigationInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new NavigationInteractor_MembersInjector(apiServiceProvider);
  }

  public static void injectApiService(NavigationInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
