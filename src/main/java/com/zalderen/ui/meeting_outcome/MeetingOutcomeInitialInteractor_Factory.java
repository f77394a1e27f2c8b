/*
 * Builds MeetingOutcomeInitialInteractor instances for injection. It calls the no-argument
 * constructor, then sets apiService through the members injector.
 */
package com.zalderen.ui.meeting_outcome;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeetingOutcomeInitialInteractor_Factory implements Factory<MeetingOutcomeInitialInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public MeetingOutcomeInitialInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MeetingOutcomeInitialInteractor get() {
    // The constructor takes no arguments, so the ApiService must be set as a field afterwards.
    // Every get creates a new instance and takes a new value from the provider.
    MeetingOutcomeInitialInteractor instance = newInstance();
    MeetingOutcomeInitialInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static MeetingOutcomeInitialInteractor_Factory create(
      Provider<ApiService> apiServiceProvider) {
    return new MeetingOutcomeInitialInteractor_Factory(apiServiceProvider);
  }

  public static MeetingOutcomeInitialInteractor newInstance() {
    return new MeetingOutcomeInitialInteractor();
  }
}
