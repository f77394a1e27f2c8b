/*
 * Dagger Factory that builds a LoginInteractor in two steps: newInstance runs the empty
 * constructor, then get passes the result to LoginInteractor_MembersInjector, which fills
 * apiService from the provider. Each get call returns a new instance and asks the provider again.
 */
package com.zalderen.ui.login;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginInteractor_Factory implements Factory<LoginInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public LoginInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LoginInteractor get() {
    LoginInteractor instance = newInstance();
    LoginInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static LoginInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new LoginInteractor_Factory(apiServiceProvider);
  }

  public static LoginInteractor newInstance() {
    return new LoginInteractor();
  }
}
