/*
 * Builds AssignUserInteractor for Dagger: it creates the instance with the empty constructor, then
 * injects apiService from the provider.
 */
package com.zalderen.ui.assign.user;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssignUserInteractor_Factory implements Factory<AssignUserInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public AssignUserInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AssignUserInteractor get() {
    // Construction and injection are two steps. An instance taken from newInstance alone has a
    // null apiService until injectApiService is called.
    AssignUserInteractor instance = newInstance();
    AssignUserInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static AssignUserInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new AssignUserInteractor_Factory(apiServiceProvider);
  }

  public static AssignUserInteractor newInstance() {
    return new AssignUserInteractor();
  }
}
