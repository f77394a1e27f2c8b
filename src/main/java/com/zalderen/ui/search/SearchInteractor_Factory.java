/*
 * Produces ready SearchInteractor instances. get builds one with the no-argument constructor and
 * then sets apiService from the provider, so callers of get receive an instance with the field
 * set. newInstance only constructs and does not inject.
 */
package com.zalderen.ui.search;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchInteractor_Factory implements Factory<SearchInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public SearchInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SearchInteractor get() {
    SearchInteractor instance = newInstance();
    SearchInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static SearchInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new SearchInteractor_Factory(apiServiceProvider);
  }

  public static SearchInteractor newInstance() {
    return new SearchInteractor();
  }
}
