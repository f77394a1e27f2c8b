/*
 * Sets the ApiService field of an existing ScheduledMailInteractor, either through injectMembers,
 * which takes a value from the held provider, or through the static injectApiService, which the
 * factory calls directly.
 */
package com.zalderen.ui.groupmail.scheduled_mail;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduledMailInteractor_MembersInjector implements MembersInjector<ScheduledMailInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public ScheduledMailInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<ScheduledMailInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new ScheduledMailInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(ScheduledMailInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class must stay in the interactor's
   * package.
   */
  public static void injectApiService(ScheduledMailInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
