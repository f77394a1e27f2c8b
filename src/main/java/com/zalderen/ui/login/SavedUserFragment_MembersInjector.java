/*
 * Fills the presenter fields of a SavedUserFragment from two providers. The inherited field is set
 * through the parent's injector first, then this class's own loginPresenter from the second
 * provider. Because the subclass field hides the parent's, these are two separate fields, and each
 * takes its value from its own provider's get().
 */
package com.zalderen.ui.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SavedUserFragment_MembersInjector implements MembersInjector<SavedUserFragment> {
  private final Provider<LoginPresenter<ILoginView, ILoginInteractor>> loginPresenterProvider;

  private final Provider<LoginPresenter<ILoginView, ILoginInteractor>> savedUserLoginPresenterProvider;

  public SavedUserFragment_MembersInjector(
      Provider<LoginPresenter<ILoginView, ILoginInteractor>> loginPresenterProvider,
      Provider<LoginPresenter<ILoginView, ILoginInteractor>> savedUserLoginPresenterProvider) {
    this.loginPresenterProvider = loginPresenterProvider;
    this.savedUserLoginPresenterProvider = savedUserLoginPresenterProvider;
  }

  public static MembersInjector<SavedUserFragment> create(
      Provider<LoginPresenter<ILoginView, ILoginInteractor>> loginPresenterProvider,
      Provider<LoginPresenter<ILoginView, ILoginInteractor>> savedUserLoginPresenterProvider) {
    return new SavedUserFragment_MembersInjector(loginPresenterProvider, savedUserLoginPresenterProvider);
  }

  @Override
  public void injectMembers(SavedUserFragment instance) {
    // Parent field first, subclass field second, with one get() call per provider.
    LoginFragment_MembersInjector.injectLoginPresenter(instance, loginPresenterProvider.get());
    injectLoginPresenter(instance, savedUserLoginPresenterProvider.get());
  }

  public static void injectLoginPresenter(
      SavedUserFragment instance,
      LoginPresenter<ILoginView, ILoginInteractor> loginPresenter) {
    // The direct write relies on the field's package access, which works because this class sits
    // in the fragment's package.
    instance.loginPresenter = loginPresenter;
  }
}
