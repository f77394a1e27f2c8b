/*
 * Fills AssignUserInteractor's package-visible apiService field. injectMembers takes one
 * ApiService from the provider, and the static injectApiService lets the factory set the field
 * directly.
 */
package com.zalderen.ui.assign.user;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssignUserInteractor_MembersInjector implements MembersInjector<AssignUserInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public AssignUserInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<AssignUserInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new AssignUserInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(AssignUserInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(AssignUserInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
