/*
 * Dagger factory for the generic presenter: each get() pulls an interactor and a
 * CompositeDisposable from its providers and passes them to the constructor. This class caches
 * nothing, so each call builds a fresh presenter.
 */
package com.zalderen.ui.create.activity;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CreateActivityPresenter_Factory<V extends ICreateActivityView, I extends ICreateActivityInteractor> implements Factory<CreateActivityPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CreateActivityPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CreateActivityPresenter<V, I> get() {
    // Both providers are read on every call, so a presenter gets whichever disposable the provider
    // hands out at that moment, shared or new.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ICreateActivityView, I extends ICreateActivityInteractor> CreateActivityPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CreateActivityPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends ICreateActivityView, I extends ICreateActivityInteractor> CreateActivityPresenter<V, I> newInstance(
      I interactor, CompositeDisposable disposable) {
    return new CreateActivityPresenter<V, I>(interactor, disposable);
  }
}
