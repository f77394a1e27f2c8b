/*
 * Builds AccountsInteractor instances for dependency injection. get() creates one through the
 * no-argument constructor and then sets its ApiService from the provider, so each call yields a
 * new interactor with a service obtained at that moment.
 */
package com.zalderen.ui.accounts_contacts;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountsInteractor_Factory implements Factory<AccountsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public AccountsInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AccountsInteractor get() {
    AccountsInteractor instance = newInstance();
    AccountsInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static AccountsInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new AccountsInteractor_Factory(apiServiceProvider);
  }

  public static AccountsInteractor newInstance() {
    return new AccountsInteractor();
  }
}
