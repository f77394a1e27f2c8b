/*
 * Fills the apiService field of an existing SubmitCardsInteractor in one of two ways:
 * injectMembers uses a stored provider, and the static injectApiService takes the service directly
 * and is the path the factory uses.
 */
package com.zalderen.ui.webform.submit_cards;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitCardsInteractor_MembersInjector
    implements MembersInjector<SubmitCardsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public SubmitCardsInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SubmitCardsInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new SubmitCardsInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(SubmitCardsInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(SubmitCardsInteractor instance, ApiService apiService) {
    // Writes the package-private field directly, which compiles only because this class is in the
    // interactor's package.
    instance.apiService = apiService;
  }
}
