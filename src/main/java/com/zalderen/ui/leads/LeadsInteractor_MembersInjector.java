/*
 * Dagger members injector that writes an ApiService straight into LeadsInteractor's
 * package-private field. injectMembers asks the provider for a value on each call, while the
 * static injectApiService lets the factory set a value it already holds.
 */
package com.zalderen.ui.leads;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeadsInteractor_MembersInjector implements MembersInjector<LeadsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public LeadsInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<LeadsInteractor> create(Provider<ApiService> apiServiceProvider) {
    return new LeadsInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(LeadsInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(LeadsInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
