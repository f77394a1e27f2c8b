/*
 * Dagger factory for LeadsInteractor. get() first builds the object through the empty constructor
 * and then sets its apiService field through the members injector, because that dependency is
 * field-injected rather than a constructor argument. The static newInstance on its own returns an
 * instance whose apiService is still unset.
 */
package com.zalderen.ui.leads;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeadsInteractor_Factory implements Factory<LeadsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public LeadsInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LeadsInteractor get() {
    LeadsInteractor instance = newInstance();
    LeadsInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static LeadsInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new LeadsInteractor_Factory(apiServiceProvider);
  }

  public static LeadsInteractor newInstance() {
    return new LeadsInteractor();
  }
}
