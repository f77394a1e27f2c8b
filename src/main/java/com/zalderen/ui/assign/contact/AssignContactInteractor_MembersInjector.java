/*
 * Puts an ApiService into an AssignContactInteractor's field. injectMembers takes a service from
 * the stored provider, and the static injectApiService does the assignment, which the interactor's
 * factory also calls directly.
 */
package com.zalderen.ui.assign.contact;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssignContactInteractor_MembersInjector implements MembersInjector<AssignContactInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public AssignContactInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<AssignContactInteractor> create(Provider<ApiService> apiServiceProvider) {
    return new AssignContactInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(AssignContactInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(AssignContactInteractor instance,
      ApiService apiService) {
    // Direct write to the package-visible field; it replaces any service that is already set.
    instance.apiService = apiService;
  }
}
