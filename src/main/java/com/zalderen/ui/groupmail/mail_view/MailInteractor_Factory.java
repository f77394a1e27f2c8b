/*
 * Builds MailInteractor instances with the no-argument constructor, then sets the API service
 * through the members injector's static setter. The provider is read on each get() call.
 */
package com.zalderen.ui.groupmail.mail_view;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MailInteractor_Factory implements Factory<MailInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public MailInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MailInteractor get() {
    MailInteractor instance = newInstance();
    // Without this step apiService stays null, and both interactor calls would fail when used.
    MailInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static MailInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new MailInteractor_Factory(apiServiceProvider);
  }

  public static MailInteractor newInstance() {
    return new MailInteractor();
  }
}
