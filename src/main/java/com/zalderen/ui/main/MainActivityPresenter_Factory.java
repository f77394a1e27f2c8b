package com.zalderen.ui.main;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MainActivityPresenter_Factory<V extends IMainActivityView, I extends IMainActivityInteractor> implements Factory<MainActivityPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MainActivityPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MainActivityPresenter<V, I> get() {
    // Whether presenters share an interactor or disposable container depends on what the providers
    // return, not on this factory.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IMainActivityView, I extends IMainActivityInteractor> MainActivityPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MainActivityPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends IMainActivityView, I extends IMainActivityInteractor> MainActivityPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new MainActivityPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
