/*
 * Sets the loginPresenter field of a TwoFactorAuthFragment from one provider; the fragment's
 * onCreate triggers this through its component.
 */
package com.zalderen.ui.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TwoFactorAuthFragment_MembersInjector implements MembersInjector<TwoFactorAuthFragment> {
  private final Provider<LoginPresenter<ILoginView, ILoginInteractor>> loginPresenterProvider;

  public TwoFactorAuthFragment_MembersInjector(
      Provider<LoginPresenter<ILoginView, ILoginInteractor>> loginPresenterProvider) {
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static MembersInjector<TwoFactorAuthFragment> create(
      Provider<LoginPresenter<ILoginView, ILoginInteractor>> loginPresenterProvider) {
    return new TwoFactorAuthFragment_MembersInjector(loginPresenterProvider);
  }

  @Override
  public void injectMembers(TwoFactorAuthFragment instance) {
    // A fresh get() happens on each injection, so whether fragments share a presenter depends on
    // the provider's scope.
    injectLoginPresenter(instance, loginPresenterProvider.get());
  }

  /**
   * Assigns the package-visible field directly, with no check on the presenter passed in.
   */
  public static void injectLoginPresenter(TwoFactorAuthFragment instance,
      LoginPresenter<ILoginView, ILoginInteractor> loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }
}
