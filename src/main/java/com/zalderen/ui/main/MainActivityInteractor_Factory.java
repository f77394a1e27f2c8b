/*
 * Supplies MainActivityInteractor instances to the dependency graph. get builds a new object with
 * the no-argument constructor and then sets its apiService field from the provider, so each call
 * returns a separate, fully injected instance.
 */
package com.zalderen.ui.main;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityInteractor_Factory implements Factory<MainActivityInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public MainActivityInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MainActivityInteractor get() {
    MainActivityInteractor instance = newInstance();
    // Injection has to follow construction because the constructor takes no dependencies.
    MainActivityInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static MainActivityInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new MainActivityInteractor_Factory(apiServiceProvider);
  }

  public static MainActivityInteractor newInstance() {
    return new MainActivityInteractor();
  }
}
