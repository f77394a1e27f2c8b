/*
 * Fills in the injected presenter field of a SignInFragment once the fragment exists, taking
 * presenters from two providers given at construction. injectMembers first passes one provider's
 * presenter to LoginFragment_MembersInjector's static helper and then assigns the other provider's
 * presenter through this class's own helper.
 */
package com.zalderen.ui.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
  private final Provider<LoginPresenter<ILoginView, ILoginInteractor>> baseLoginPresenterProvider;

  private final Provider<LoginPresenter<ILoginView, ILoginInteractor>> loginPresenterProvider;

  public SignInFragment_MembersInjector(
      Provider<LoginPresenter<ILoginView, ILoginInteractor>> baseLoginPresenterProvider, 
      Provider<LoginPresenter<ILoginView, ILoginInteractor>> loginPresenterProvider) {
    this.baseLoginPresenterProvider = baseLoginPresenterProvider;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static MembersInjector<SignInFragment> create(
      Provider<LoginPresenter<ILoginView, ILoginInteractor>> baseLoginPresenterProvider, 
      Provider<LoginPresenter<ILoginView, ILoginInteractor>> loginPresenterProvider) {
    return new SignInFragment_MembersInjector(baseLoginPresenterProvider, loginPresenterProvider);
  }

  @Override
  public void injectMembers(SignInFragment instance) {
    // The helper is called before the local assignment. Each get() is a separate call, so the two
    // writes may receive different presenter instances, depending on how the providers are scoped.
    LoginFragment_MembersInjector.injectLoginPresenter(instance, baseLoginPresenterProvider.get());
    injectLoginPresenter(instance, loginPresenterProvider.get());
  }

  /**
   * Writes straight into the package-visible field with no check, so whatever is passed, null
   * included, is stored as is.
   */
  public static void injectLoginPresenter(SignInFragment instance,
      LoginPresenter<ILoginView, ILoginInteractor> loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }
}
