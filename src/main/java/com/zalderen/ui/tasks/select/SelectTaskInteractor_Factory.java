/*
 * Each get() call creates a separate interactor and asks the provider for ApiService once. Any
 * sharing of instances comes from how the surrounding component scopes this factory, not from the
 * class itself.
 */
package com.zalderen.ui.tasks.select;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. It builds the interactor with its no-argument constructor, then sets ApiService
 * by field injection.
 */
public final class SelectTaskInteractor_Factory implements Factory<SelectTaskInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public SelectTaskInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SelectTaskInteractor get() {
    SelectTaskInteractor instance = newInstance();
    SelectTaskInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static SelectTaskInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new SelectTaskInteractor_Factory(apiServiceProvider);
  }

  /**
   * Leaves apiService null; only get() completes the setup.
   */
  public static SelectTaskInteractor newInstance() {
    return new SelectTaskInteractor();
  }
}
