/*
 * Fills the apiService field of a PipelineInteractor. injectMembers asks apiServiceProvider for a
 * value on each call and passes it to the static injectApiService, which
 * PipelineInteractor_Factory also calls directly.
 */
package com.zalderen.ui.pipeline;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PipelineInteractor_MembersInjector implements MembersInjector<PipelineInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public PipelineInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<PipelineInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new PipelineInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(PipelineInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(PipelineInteractor instance, ApiService apiService) {
    // Writes the package-private field directly, so this class must stay in the interactor's
    // package.
    instance.apiService = apiService;
  }
}
