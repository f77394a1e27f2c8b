/*
 * Builds a new SubmitPresenter on each get call, taking an interactor and a CompositeDisposable
 * from its two providers. create wraps the providers in a factory, and newInstance calls the
 * constructor directly with values already in hand, without any provider.
 */
package com.zalderen.ui.webform;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SubmitPresenter_Factory<V extends ISubmitView, I extends ISubmitInteractor> implements Factory<SubmitPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SubmitPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SubmitPresenter<V, I> get() {
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ISubmitView, I extends ISubmitInteractor> SubmitPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SubmitPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends ISubmitView, I extends ISubmitInteractor> SubmitPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new SubmitPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
