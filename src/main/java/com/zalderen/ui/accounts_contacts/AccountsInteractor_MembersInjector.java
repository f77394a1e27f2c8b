/*
 * Fills in the ApiService field of an existing AccountsInteractor. injectMembers takes a service
 * from the provider on each call, and the static injectApiService is the same step the factory
 * runs after construction.
 */
package com.zalderen.ui.accounts_contacts;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountsInteractor_MembersInjector implements MembersInjector<AccountsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public AccountsInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<AccountsInteractor> create(Provider<ApiService> apiServiceProvider) {
    return new AccountsInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(AccountsInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(AccountsInteractor instance, ApiService apiService) {
    // Writes the field directly, so apiService must stay non-private in AccountsInteractor.
    instance.apiService = apiService;
  }
}
