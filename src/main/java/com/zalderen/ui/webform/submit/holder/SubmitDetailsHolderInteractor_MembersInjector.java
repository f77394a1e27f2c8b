/*
 * Writes the ApiService field of an existing SubmitDetailsHolderInteractor. injectMembers draws
 * the service from the stored provider, while the static injectApiService, which the factory uses,
 * takes the service directly.
 */
package com.zalderen.ui.webform.submit.holder;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitDetailsHolderInteractor_MembersInjector implements MembersInjector<SubmitDetailsHolderInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public SubmitDetailsHolderInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SubmitDetailsHolderInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new SubmitDetailsHolderInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(SubmitDetailsHolderInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(SubmitDetailsHolderInteractor instance,
      ApiService apiService) {
    // This direct write to a package-private field works only because both classes share a
    // package.
    instance.apiService = apiService;
  }
}
