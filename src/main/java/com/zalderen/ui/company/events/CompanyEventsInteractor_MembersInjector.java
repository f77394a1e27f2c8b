/*
 * Dagger members injector that writes an ApiService into an existing CompanyEventsInteractor.
 * injectMembers pulls a fresh service from the provider each time. The static injectApiService is
 * also called by the interactor's factory, so both paths set the field the same way.
 */
package com.zalderen.ui.company.events;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyEventsInteractor_MembersInjector implements MembersInjector<CompanyEventsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public CompanyEventsInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<CompanyEventsInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new CompanyEventsInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(CompanyEventsInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(CompanyEventsInteractor instance, ApiService apiService) {
    // A direct field write works because the field is package-private and this class is in the
    // same package.
    instance.apiService = apiService;
  }
}
