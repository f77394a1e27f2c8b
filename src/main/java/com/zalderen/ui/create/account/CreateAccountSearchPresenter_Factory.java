/*
 * Creates CreateAccountSearchPresenter instances through constructor injection for the dagger
 * Factory interface. get() asks both providers for their current values and hands them to
 * newInstance, so every call yields a new presenter. Whether the interactor or the
 * CompositeDisposable is shared between presenters depends on how those providers are scoped.
 */
package com.zalderen.ui.create.account;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CreateAccountSearchPresenter_Factory<V extends ICreateAccountSearchView, I extends ICreateAccountSearchInteractor> implements Factory<CreateAccountSearchPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CreateAccountSearchPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CreateAccountSearchPresenter<V, I> get() {
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ICreateAccountSearchView, I extends ICreateAccountSearchInteractor> CreateAccountSearchPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CreateAccountSearchPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends ICreateAccountSearchView, I extends ICreateAccountSearchInteractor> CreateAccountSearchPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new CreateAccountSearchPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
