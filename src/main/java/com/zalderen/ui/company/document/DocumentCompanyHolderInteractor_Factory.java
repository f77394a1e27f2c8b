/*
 * Dagger factory for the interactor: get constructs the object, then sets the apiService field
 * from the provider.
 */
package com.zalderen.ui.company.document;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentCompanyHolderInteractor_Factory implements Factory<DocumentCompanyHolderInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public DocumentCompanyHolderInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DocumentCompanyHolderInteractor get() {
    // The field is set after construction, so apiService is still null inside the constructor.
    DocumentCompanyHolderInteractor instance = newInstance();
    DocumentCompanyHolderInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static DocumentCompanyHolderInteractor_Factory create(
      Provider<ApiService> apiServiceProvider) {
    return new DocumentCompanyHolderInteractor_Factory(apiServiceProvider);
  }

  /**
   * Returns an instance without injection; apiService stays null unless injectApiService is
   * called.
   */
  public static DocumentCompanyHolderInteractor newInstance() {
    return new DocumentCompanyHolderInteractor();
  }
}
