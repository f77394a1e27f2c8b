/*
 * Sets the ApiService field on an existing SentInteractor, either from the held provider through
 * injectMembers or from a value the caller passes in through the static injectApiService, which
 * the factory uses.
 */
package com.zalderen.ui.groupmail.sent;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SentInteractor_MembersInjector implements MembersInjector<SentInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public SentInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SentInteractor> create(Provider<ApiService> apiServiceProvider) {
    return new SentInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(SentInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * Assigns the package-private field directly, which ties this class to the interactor's package.
   */
  public static void injectApiService(SentInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
