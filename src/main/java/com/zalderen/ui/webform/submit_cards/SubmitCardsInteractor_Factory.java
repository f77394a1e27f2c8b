/*
 * Builds SubmitCardsInteractor instances for Dagger. get() constructs an empty interactor, then
 * sets its apiService field through the members injector before returning it, so the field is
 * filled before any caller sees the instance.
 */
package com.zalderen.ui.webform.submit_cards;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubmitCardsInteractor_Factory implements Factory<SubmitCardsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public SubmitCardsInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SubmitCardsInteractor get() {
    SubmitCardsInteractor instance = newInstance();
    SubmitCardsInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static SubmitCardsInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new SubmitCardsInteractor_Factory(apiServiceProvider);
  }

  /**
   * Creates the interactor without injecting its field, so apiService must be set before
   * formSubmit is called.
   */
  public static SubmitCardsInteractor newInstance() {
    return new SubmitCardsInteractor();
  }
}
