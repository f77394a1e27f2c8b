/*
 * Fills the apiService field of an existing SearchSelectInteractor. injectMembers fetches a
 * service from the provider and passes it to the static injectApiService.
 * SearchSelectInteractor_Factory also calls that setter directly after it builds an instance.
 */
package com.zalderen.ui.search_select;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchSelectInteractor_MembersInjector implements MembersInjector<SearchSelectInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public SearchSelectInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SearchSelectInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new SearchSelectInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(SearchSelectInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * This is a plain field write with no null check, so a null apiService is stored as is and any
   * earlier value is overwritten.
   */
  public static void injectApiService(SearchSelectInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
