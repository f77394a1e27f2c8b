/*
 * Builds AgreementHolderInteractor instances for Dagger. get() constructs one with the no-argument
 * constructor, then fills its apiService field from the stored provider through the members
 * injector.
 */
package com.zalderen.ui.agreements.holder;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgreementHolderInteractor_Factory implements Factory<AgreementHolderInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public AgreementHolderInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AgreementHolderInteractor get() {
    // newInstance alone leaves apiService null, so the injection step must run before the instance
    // is handed out.
    AgreementHolderInteractor instance = newInstance();
    AgreementHolderInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  /**
   * The provider is kept and asked once per get() call.
   */
  public static AgreementHolderInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new AgreementHolderInteractor_Factory(apiServiceProvider);
  }

  public static AgreementHolderInteractor newInstance() {
    return new AgreementHolderInteractor();
  }
}
