/*
 * Assigns the interactor's apiService field from a provider; injectApiService is static, so a
 * factory can set the field without creating an injector.
 */
package com.zalderen.ui.notes;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotesInteractor_MembersInjector implements MembersInjector<NotesInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public NotesInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<NotesInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new NotesInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(NotesInteractor instance) {
    // Asks the provider for a service on each injection.
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(NotesInteractor instance, ApiService apiService) {
    // The field is package-visible, which this direct assignment requires.
    instance.apiService = apiService;
  }
}
