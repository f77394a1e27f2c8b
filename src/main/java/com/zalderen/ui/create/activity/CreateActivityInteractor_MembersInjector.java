/*
 * Writes an ApiService into the interactor's package-private field, either from a stored provider
 * through injectMembers or from a caller-supplied instance through the static helper that the
 * factory uses.
 */
package com.zalderen.ui.create.activity;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateActivityInteractor_MembersInjector implements MembersInjector<CreateActivityInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public CreateActivityInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<CreateActivityInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new CreateActivityInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(CreateActivityInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(CreateActivityInteractor instance, ApiService apiService) {
    // Plain field assignment, which works only because this class shares the interactor's package;
    // whatever is passed, null included, is stored as it is.
    instance.apiService = apiService;
  }
}
