/*
 * Sets the API service on a MailInteractor's package-visible field. It can do this through an
 * instance bound to a provider, or through the static setter the factory calls right after
 * construction.
 */
package com.zalderen.ui.groupmail.mail_view;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MailInteractor_MembersInjector implements MembersInjector<MailInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public MailInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<MailInteractor> create(Provider<ApiService> apiServiceProvider) {
    return new MailInteractor_MembersInjector(apiServiceProvider);
  }

  // Reads the provider on each call, so injecting the same instance again can replace its service.
  @Override
  public void injectMembers(MailInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(MailInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
