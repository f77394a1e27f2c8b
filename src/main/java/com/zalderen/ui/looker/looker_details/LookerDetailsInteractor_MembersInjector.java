/*
 * Fills the ApiService field of an interactor that already exists, using either the stored
 * provider or a value passed to the static helper that the factory calls.
 */
package com.zalderen.ui.looker.looker_details;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LookerDetailsInteractor_MembersInjector implements MembersInjector<LookerDetailsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public LookerDetailsInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {  
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<LookerDetailsInteractor> create(Provider<ApiService> apiServiceProvider) {  
    return new LookerDetailsInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(LookerDetailsInteractor instance) {  
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * Writes the package-visible field directly, which works only because this class is in the same
   * package as the interactor.
   */
  public static void injectApiService(LookerDetailsInteractor instance, ApiService apiService) {  
    instance.apiService = apiService;
  }
}
