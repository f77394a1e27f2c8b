/*
 * Sets the apiService field of an existing AgreementHolderInteractor. injectMembers takes the
 * value from a stored provider, and the static injectApiService takes a value passed in.
 */
package com.zalderen.ui.agreements.holder;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgreementHolderInteractor_MembersInjector implements MembersInjector<AgreementHolderInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public AgreementHolderInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<AgreementHolderInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new AgreementHolderInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(AgreementHolderInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * Writes the field directly, so apiService must stay non-private and this class must stay in the
   * same package.
   */
  public static void injectApiService(AgreementHolderInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
