/*
 * Dagger members injector for CreateAccountSearchFragment. On each injectMembers call it asks the
 * Provider for a presenter and assigns it straight to the fragment's createAccountSearchPresenter
 * field, so that field must be visible from this package. The static
 * injectCreateAccountSearchPresenter lets callers set an instance they already hold.
 */
package com.zalderen.ui.create.account;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateAccountSearchFragment_MembersInjector implements MembersInjector<CreateAccountSearchFragment> {
  private final Provider<CreateAccountSearchPresenter<ICreateAccountSearchView, ICreateAccountSearchInteractor>> createAccountSearchPresenterProvider;

  public CreateAccountSearchFragment_MembersInjector(
      Provider<CreateAccountSearchPresenter<ICreateAccountSearchView, ICreateAccountSearchInteractor>> createAccountSearchPresenterProvider) {
    this.createAccountSearchPresenterProvider = createAccountSearchPresenterProvider;
  }

  public static MembersInjector<CreateAccountSearchFragment> create(
      Provider<CreateAccountSearchPresenter<ICreateAccountSearchView, ICreateAccountSearchInteractor>> createAccountSearchPresenterProvider) {
    return new CreateAccountSearchFragment_MembersInjector(createAccountSearchPresenterProvider);
  }

  @Override
  public void injectMembers(CreateAccountSearchFragment instance) {
    // Calls get() once per injection. Whether this returns a new presenter or a shared one depends
    // on how the presenter is bound.
    injectCreateAccountSearchPresenter(instance, createAccountSearchPresenterProvider.get());
  }

  public static void injectCreateAccountSearchPresenter(CreateAccountSearchFragment instance,
      CreateAccountSearchPresenter<ICreateAccountSearchView, ICreateAccountSearchInteractor> createAccountSearchPresenter) {
    instance.createAccountSearchPresenter = createAccountSearchPresenter;
  }
}
