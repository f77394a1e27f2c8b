/*
 * Fills the presenter fields of a ForgotPasswordFragment. There are two fields named
 * loginPresenter, one declared in LoginFragment and one in ForgotPasswordFragment, and each
 * receives its own instance from its own provider.
 */
package com.zalderen.ui.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordFragment_MembersInjector implements MembersInjector<ForgotPasswordFragment> {
  private final Provider<LoginPresenter<ILoginView, ILoginInteractor>> loginFragmentLoginPresenterProvider;

  private final Provider<LoginPresenter<ILoginView, ILoginInteractor>> loginPresenterProvider;

  public ForgotPasswordFragment_MembersInjector(
      Provider<LoginPresenter<ILoginView, ILoginInteractor>> loginFragmentLoginPresenterProvider,
      Provider<LoginPresenter<ILoginView, ILoginInteractor>> loginPresenterProvider) {
    this.loginFragmentLoginPresenterProvider = loginFragmentLoginPresenterProvider;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static MembersInjector<ForgotPasswordFragment> create(
      Provider<LoginPresenter<ILoginView, ILoginInteractor>> loginFragmentLoginPresenterProvider,
      Provider<LoginPresenter<ILoginView, ILoginInteractor>> loginPresenterProvider) {
    return new ForgotPasswordFragment_MembersInjector(loginFragmentLoginPresenterProvider, loginPresenterProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordFragment instance) {
    // The base class field is filled first, through LoginFragment's injector, and the subclass
    // field second; a new Provider.get call is made for each field.
    LoginFragment_MembersInjector.injectLoginPresenter(instance, loginFragmentLoginPresenterProvider.get());
    injectLoginPresenter(instance, loginPresenterProvider.get());
  }

  public static void injectLoginPresenter(ForgotPasswordFragment instance,
      LoginPresenter<ILoginView, ILoginInteractor> loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }
}
