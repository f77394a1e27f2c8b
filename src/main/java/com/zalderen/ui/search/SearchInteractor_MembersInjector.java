/*
 * Fills the apiService field of an existing SearchInteractor. injectMembers asks the provider for
 * an ApiService on each call. The static injectApiService assigns a given service, and
 * SearchInteractor_Factory calls it directly after construction.
 */
package com.zalderen.ui.search;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchInteractor_MembersInjector implements MembersInjector<SearchInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public SearchInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SearchInteractor> create(Provider<ApiService> apiServiceProvider) {
    return new SearchInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(SearchInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(SearchInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
