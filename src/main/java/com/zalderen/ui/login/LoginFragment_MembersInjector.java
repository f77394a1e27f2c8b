/*
 * Sets the presenter field declared in LoginFragment on any LoginFragment, each time with a new
 * instance from the provider.
 */
package com.zalderen.ui.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginPresenter<ILoginView, ILoginInteractor>> loginPresenterProvider;

  public LoginFragment_MembersInjector(
      Provider<LoginPresenter<ILoginView, ILoginInteractor>> loginPresenterProvider) {
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<LoginPresenter<ILoginView, ILoginInteractor>> loginPresenterProvider) {
    return new LoginFragment_MembersInjector(loginPresenterProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // The static injectLoginPresenter is also called by subclass injectors to fill this base
    // field.
    injectLoginPresenter(instance, loginPresenterProvider.get());
  }

  public static void injectLoginPresenter(LoginFragment instance,
      LoginPresenter<ILoginView, ILoginInteractor> loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }
}
