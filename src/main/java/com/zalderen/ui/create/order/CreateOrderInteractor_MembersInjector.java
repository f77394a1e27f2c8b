/*
 * Writes an ApiService into a CreateOrderInteractor's package-private field, either through
 * injectMembers with the stored provider or directly through the static injectApiService that
 * CreateOrderInteractor_Factory calls. Being in the same package is what lets it assign that
 * field.
 */
package com.zalderen.ui.create.order;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * <p>Title: CreateOrderInteractor_MembersInjector</p>
 * <p>Description: Injector file for class {@link CreateOrderInteractor}</p>
 */
public final class CreateOrderInteractor_MembersInjector implements MembersInjector<CreateOrderInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public CreateOrderInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {  
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<CreateOrderInteractor> create(Provider<ApiService> apiServiceProvider) {  
    return new CreateOrderInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(CreateOrderInteractor instance) {  
    injectApiService(instance, apiServiceProvider.get());
  }
  
  @SuppressWarnings("all")
  public static void injectApiService(CreateOrderInteractor instance, ApiService apiService) {  
    // A second call replaces whatever service was set before.
    instance.apiService = apiService;
  }
}
