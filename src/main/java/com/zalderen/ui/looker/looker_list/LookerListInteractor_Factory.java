/*
 * Dagger factory that builds a list interactor with its no-argument constructor and then sets the
 * ApiService field through the members injector.
 */
package com.zalderen.ui.looker.looker_list;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LookerListInteractor_Factory implements Factory<LookerListInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public LookerListInteractor_Factory(Provider<ApiService> apiServiceProvider) {  
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LookerListInteractor get() {  
    LookerListInteractor instance = newInstance();
    // Construction and injection happen in this order, so the returned instance always has its
    // service set; each get() asks the provider again.
    LookerListInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static LookerListInteractor_Factory create(Provider<ApiService> apiServiceProvider) {  
    return new LookerListInteractor_Factory(apiServiceProvider);
  }

  public static LookerListInteractor newInstance() {  
    return new LookerListInteractor();
  }
}
