/*
 * Sets the interactor's apiService field from a provider, either through injectMembers or through
 * the static helper that the factory calls.
 */
package com.zalderen.ui.company.document;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocumentCompanyHolderInteractor_MembersInjector implements MembersInjector<DocumentCompanyHolderInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public DocumentCompanyHolderInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<DocumentCompanyHolderInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new DocumentCompanyHolderInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(DocumentCompanyHolderInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(DocumentCompanyHolderInteractor instance,
      ApiService apiService) {
    // Assigns whatever it is given, null included, with no check.
    instance.apiService = apiService;
  }
}
