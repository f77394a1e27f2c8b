/*
 * Builds BasePresenter instances for Dagger. Each get() call pulls a fresh interactor and
 * CompositeDisposable from the two providers the factory was built with, then passes them to the
 * presenter constructor. create wraps the providers in a factory, while newInstance builds a
 * presenter directly from values already obtained.
 */
package com.zalderen.ui.base;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BasePresenter_Factory<V extends BaseView, I extends IBaseInteractor> implements Factory<BasePresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public BasePresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public BasePresenter<V, I> get() {
    // The providers are queried on every call, so presenters share an instance only if a provider
    // itself returns the same object.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends BaseView, I extends IBaseInteractor> BasePresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new BasePresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends BaseView, I extends IBaseInteractor> BasePresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new BasePresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
