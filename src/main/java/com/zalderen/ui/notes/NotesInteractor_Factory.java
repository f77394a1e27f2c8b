/*
 * Builds a new NotesInteractor on each get call and then sets its apiService field from the
 * provider, so the service is set by field assignment rather than through the constructor.
 */
package com.zalderen.ui.notes;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotesInteractor_Factory implements Factory<NotesInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public NotesInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public NotesInteractor get() {
    NotesInteractor instance = newInstance();
    // Field injection happens after construction, so apiService is null until this line runs.
    NotesInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static NotesInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new NotesInteractor_Factory(apiServiceProvider);
  }

  public static NotesInteractor newInstance() {
    return new NotesInteractor();
  }
}
