/*
 * Builds AssignInteractor objects. get() creates an instance with the no-argument constructor and
 * then sets its apiService from the provider, so every call returns a new, fully injected object.
 */
package com.zalderen.ui.assign;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssignInteractor_Factory implements Factory<AssignInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public AssignInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AssignInteractor get() {
    AssignInteractor instance = newInstance();
    AssignInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static AssignInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new AssignInteractor_Factory(apiServiceProvider);
  }

  /**
   * Used alone, this leaves apiService null until injectApiService runs.
   */
  public static AssignInteractor newInstance() {
    return new AssignInteractor();
  }
}
