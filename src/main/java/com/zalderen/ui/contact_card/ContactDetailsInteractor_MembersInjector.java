/*
 * Injects the ApiService into an already built ContactDetailsInteractor; the instance path goes
 * through injectMembers, while ContactDetailsInteractor_Factory calls the static injectApiService
 * directly.
 */
package com.zalderen.ui.contact_card;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactDetailsInteractor_MembersInjector implements MembersInjector<ContactDetailsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public ContactDetailsInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<ContactDetailsInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new ContactDetailsInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(ContactDetailsInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(ContactDetailsInteractor instance, ApiService apiService) {
    // Overwrites any earlier value, so injecting twice leaves the most recent service from the
    // provider.
    instance.apiService = apiService;
  }
}
