/*
 * Creates SentPresenter instances through constructor injection, drawing one interactor and one
 * CompositeDisposable from its providers on each get() call. The static create and newInstance
 * methods build the factory or a presenter without an existing factory instance, and the type
 * parameters pass straight through to the presenter.
 */
package com.zalderen.ui.groupmail.sent;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SentPresenter_Factory<V extends ISentView, I extends ISentInteractor> implements Factory<SentPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SentPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SentPresenter<V, I> get() {
    // Whether presenters share an interactor or a disposable container depends on how those two
    // providers are scoped.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ISentView, I extends ISentInteractor> SentPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SentPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends ISentView, I extends ISentInteractor> SentPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new SentPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
