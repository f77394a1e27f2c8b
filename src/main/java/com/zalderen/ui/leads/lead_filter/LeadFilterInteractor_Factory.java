/*
 * Dagger factory that builds a LeadFilterInteractor with its no-argument constructor and then
 * fills its apiService field, because that dependency is field-injected rather than passed to the
 * constructor.
 */
package com.zalderen.ui.leads.lead_filter;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeadFilterInteractor_Factory implements Factory<LeadFilterInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public LeadFilterInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LeadFilterInteractor get() {
    LeadFilterInteractor instance = newInstance();
    // Injection must follow construction; returning the instance before this step would leave
    // apiService null.
    LeadFilterInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static LeadFilterInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new LeadFilterInteractor_Factory(apiServiceProvider);
  }

  public static LeadFilterInteractor newInstance() {
    return new LeadFilterInteractor();
  }
}
