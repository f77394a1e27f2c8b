/*
 * Builds agreement interactors for the dependency graph. Each get call creates a new instance with
 * the no-argument constructor, then sets its API service field from the provider, so get never
 * hands out an interactor without its service.
 */
package com.zalderen.ui.agreements.list;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgreementListInteractor_Factory implements Factory<AgreementListInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public AgreementListInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AgreementListInteractor get() {
    AgreementListInteractor instance = newInstance();
    // The service is set only after construction because the interactor receives it as a field,
    // not as a constructor argument.
    AgreementListInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static AgreementListInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new AgreementListInteractor_Factory(apiServiceProvider);
  }

  public static AgreementListInteractor newInstance() {
    return new AgreementListInteractor();
  }
}
