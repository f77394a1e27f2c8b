/*
 * Fills the apiService field of an existing SubmitCardInteractor. It either uses the stored
 * provider through injectMembers, or takes a given service through the static method that the
 * factory calls.
 */
package com.zalderen.ui.webform.submit_card;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitCardInteractor_MembersInjector implements MembersInjector<SubmitCardInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public SubmitCardInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SubmitCardInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new SubmitCardInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(SubmitCardInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(SubmitCardInteractor instance, ApiService apiService) {
    // Works only because this class shares the interactor's package and the field is
    // package-private.
    instance.apiService = apiService;
  }
}
