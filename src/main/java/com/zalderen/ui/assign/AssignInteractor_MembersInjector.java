/*
 * Sets the apiService field of an AssignInteractor from a provider. injectMembers fetches one
 * value per call, and AssignInteractor_Factory also calls the static injectApiService to finish
 * the objects it creates.
 */
package com.zalderen.ui.assign;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssignInteractor_MembersInjector implements MembersInjector<AssignInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public AssignInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<AssignInteractor> create(Provider<ApiService> apiServiceProvider) {
    return new AssignInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(AssignInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(AssignInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
