/*
 * Writes the ApiService dependency into an existing ContactCompanyInteractor. injectMembers takes
 * a value from the provider, while the static injectApiService lets the factory pass in a value it
 * already holds.
 */
package com.zalderen.ui.company.contact;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactCompanyInteractor_MembersInjector implements MembersInjector<ContactCompanyInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public ContactCompanyInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<ContactCompanyInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new ContactCompanyInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(ContactCompanyInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(ContactCompanyInteractor instance, ApiService apiService) {
    // The field is assigned directly, which works only because apiService has default access and
    // this class is in the same package as the interactor.
    instance.apiService = apiService;
  }
}
