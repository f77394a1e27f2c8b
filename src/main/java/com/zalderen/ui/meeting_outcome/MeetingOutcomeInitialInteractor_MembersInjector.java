/*
 * Sets the ApiService field of a MeetingOutcomeInitialInteractor from a provider, fetching one
 * value for each injectMembers call.
 */
package com.zalderen.ui.meeting_outcome;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetingOutcomeInitialInteractor_MembersInjector implements MembersInjector<MeetingOutcomeInitialInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public MeetingOutcomeInitialInteractor_MembersInjector(
      Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<MeetingOutcomeInitialInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new MeetingOutcomeInitialInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(MeetingOutcomeInitialInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * Static, so the factory can fill the field of an instance it has just built without creating an
   * injector.
   */
  public static void injectApiService(MeetingOutcomeInitialInteractor instance,
      ApiService apiService) {
    instance.apiService = apiService;
  }
}
