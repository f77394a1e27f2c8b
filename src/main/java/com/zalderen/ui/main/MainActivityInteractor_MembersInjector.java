/*
 * Sets the apiService field on an existing MainActivityInteractor. injectMembers pulls a value
 * from the provider, while the static injectApiService performs the same assignment with a value
 * the caller already holds, as the factory does.
 */
package com.zalderen.ui.main;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityInteractor_MembersInjector implements MembersInjector<MainActivityInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public MainActivityInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<MainActivityInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new MainActivityInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(MainActivityInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(MainActivityInteractor instance, ApiService apiService) {
    // This direct write works because apiService is package-private and this class is in the same
    // package.
    instance.apiService = apiService;
  }
}
