/*
 * Dagger factory that builds a LeadsPagerInteractor with its no-argument constructor and then
 * fills its apiService field, because that dependency is field-injected rather than passed to the
 * constructor.
 */
package com.zalderen.ui.leads.leads_pager;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeadsPagerInteractor_Factory implements Factory<LeadsPagerInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public LeadsPagerInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LeadsPagerInteractor get() {
    LeadsPagerInteractor instance = newInstance();
    // Injection must follow construction; returning the instance before this step would leave
    // apiService null.
    LeadsPagerInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static LeadsPagerInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new LeadsPagerInteractor_Factory(apiServiceProvider);
  }

  public static LeadsPagerInteractor newInstance() {
    return new LeadsPagerInteractor();
  }
}
