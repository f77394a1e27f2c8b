/*
 * Creates CreateOpportunityInteractor instances for the dependency graph. get() builds one with
 * the empty constructor and then assigns its ApiService through the members injector, so each call
 * returns a new instance with its service set.
 */
package com.zalderen.ui.create.opportunity;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateOpportunityInteractor_Factory implements Factory<CreateOpportunityInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public CreateOpportunityInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CreateOpportunityInteractor get() {
    CreateOpportunityInteractor instance = newInstance();
    // This step must come after construction because the service is a field, not a constructor
    // argument; the provider is asked again on every get().
    CreateOpportunityInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static CreateOpportunityInteractor_Factory create(
      Provider<ApiService> apiServiceProvider) {
    return new CreateOpportunityInteractor_Factory(apiServiceProvider);
  }

  /**
   * The instance returned here still has a null apiService.
   */
  public static CreateOpportunityInteractor newInstance() {
    return new CreateOpportunityInteractor();
  }
}
