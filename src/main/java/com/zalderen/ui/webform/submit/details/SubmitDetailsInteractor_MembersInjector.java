/*
 * Writes an ApiService into the field of an existing SubmitDetailsInteractor. The factory calls
 * injectApiService directly with a service it already fetched, while injectMembers fetches the
 * service from the provider first.
 */
package com.zalderen.ui.webform.submit.details;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitDetailsInteractor_MembersInjector implements MembersInjector<SubmitDetailsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public SubmitDetailsInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SubmitDetailsInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new SubmitDetailsInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(SubmitDetailsInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(SubmitDetailsInteractor instance, ApiService apiService) {
    // The field is package-private, so this same-package class can assign it without a setter.
    instance.apiService = apiService;
  }
}
