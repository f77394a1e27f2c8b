/*
 * Dagger factory that builds a details interactor in two steps: it calls the no-argument
 * constructor, then fills the ApiService field through the members injector.
 */
package com.zalderen.ui.looker.looker_details;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LookerDetailsInteractor_Factory implements Factory<LookerDetailsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public LookerDetailsInteractor_Factory(Provider<ApiService> apiServiceProvider) {  
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LookerDetailsInteractor get() {  
    LookerDetailsInteractor instance = newInstance();
    // The field is filled only after construction, so the instance is not usable until this line
    // has run; each get() asks the provider again for the service.
    LookerDetailsInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static LookerDetailsInteractor_Factory create(Provider<ApiService> apiServiceProvider) {  
    return new LookerDetailsInteractor_Factory(apiServiceProvider);
  }

  public static LookerDetailsInteractor newInstance() {  
    return new LookerDetailsInteractor();
  }
}
