/*
 * Builds SearchSelectInteractor objects. get creates one with the no-argument constructor, then
 * sets its apiService field through SearchSelectInteractor_MembersInjector, using a service taken
 * from the stored provider.
 */
package com.zalderen.ui.search_select;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchSelectInteractor_Factory implements Factory<SearchSelectInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public SearchSelectInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SearchSelectInteractor get() {
    SearchSelectInteractor instance = newInstance();
    // The service is assigned after construction, so the interactor's constructor runs while
    // apiService is still unset.
    SearchSelectInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static SearchSelectInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new SearchSelectInteractor_Factory(apiServiceProvider);
  }

  public static SearchSelectInteractor newInstance() {
    return new SearchSelectInteractor();
  }
}
