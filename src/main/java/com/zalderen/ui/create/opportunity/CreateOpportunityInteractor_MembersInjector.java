/*
 * Sets the ApiService field of an interactor that already exists. injectMembers takes the service
 * from the held provider, while the static injectApiService takes it as an argument and is the
 * path the factory uses.
 */
package com.zalderen.ui.create.opportunity;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateOpportunityInteractor_MembersInjector implements MembersInjector<CreateOpportunityInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public CreateOpportunityInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<CreateOpportunityInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new CreateOpportunityInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(CreateOpportunityInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(CreateOpportunityInteractor instance, ApiService apiService) {
    // Writes the field directly and overwrites any service already set; passing null leaves the
    // interactor without a service.
    instance.apiService = apiService;
  }
}
