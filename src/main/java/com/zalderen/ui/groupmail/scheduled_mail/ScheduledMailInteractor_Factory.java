/*
 * Builds ScheduledMailInteractor instances for the injection graph: each get() constructs a new
 * interactor and then sets its ApiService field from the provider.
 */
package com.zalderen.ui.groupmail.scheduled_mail;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduledMailInteractor_Factory implements Factory<ScheduledMailInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public ScheduledMailInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ScheduledMailInteractor get() {
    // The constructor leaves apiService unset, so the field must be injected straight after
    // construction; an instance from newInstance alone would throw on its first call.
    ScheduledMailInteractor instance = newInstance();
    ScheduledMailInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static ScheduledMailInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new ScheduledMailInteractor_Factory(apiServiceProvider);
  }

  public static ScheduledMailInteractor newInstance() {
    return new ScheduledMailInteractor();
  }
}
