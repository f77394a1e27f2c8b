/*
 * Dagger factory that builds a CreateOrderInteractor in two steps: the no-argument constructor,
 * then field injection of an ApiService taken from the provider. Each get() call creates a new
 * instance and asks the provider again.
 */
package com.zalderen.ui.create.order;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * <p>Title: CreateOrderInteractor_Factory</p>
 * <p>Description: Factory file for class {@link CreateOrderInteractor}</p>
 */
public final class CreateOrderInteractor_Factory implements Factory<CreateOrderInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public CreateOrderInteractor_Factory(Provider<ApiService> apiServiceProvider) {  
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CreateOrderInteractor get() {  
    CreateOrderInteractor instance = newInstance();
    // Injection has to follow construction because the interactor receives ApiService only through
    // its field, not its constructor.
    CreateOrderInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static CreateOrderInteractor_Factory create(Provider<ApiService> apiServiceProvider) {  
    return new CreateOrderInteractor_Factory(apiServiceProvider);
  }

  public static CreateOrderInteractor newInstance() {  
    return new CreateOrderInteractor();
  }
}
