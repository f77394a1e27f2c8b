/*
 * Builds a PipelineInteractor in two steps. get creates it with the empty constructor, then fills
 * its apiService field through PipelineInteractor_MembersInjector with a value from
 * apiServiceProvider.
 */
package com.zalderen.ui.pipeline;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PipelineInteractor_Factory implements Factory<PipelineInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public PipelineInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PipelineInteractor get() {
    PipelineInteractor instance = newInstance();
    // The field has to be set here because the constructor takes no arguments.
    PipelineInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static PipelineInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new PipelineInteractor_Factory(apiServiceProvider);
  }

  public static PipelineInteractor newInstance() {
    return new PipelineInteractor();
  }
}
