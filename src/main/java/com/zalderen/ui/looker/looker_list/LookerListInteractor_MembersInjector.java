/*
 * Fills the ApiService field of an existing list interactor, using either its stored provider or a
 * value passed to the static helper the factory uses.
 */
package com.zalderen.ui.looker.looker_list;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LookerListInteractor_MembersInjector implements MembersInjector<LookerListInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public LookerListInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {  
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<LookerListInteractor> create(Provider<ApiService> apiServiceProvider) {  
    return new LookerListInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(LookerListInteractor instance) {  
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * Sets the package-visible field directly, which needs this class to be in the interactor's
   * package.
   */
  public static void injectApiService(LookerListInteractor instance, ApiService apiService) {  
    instance.apiService = apiService;
  }
}
