/*
 * Supplies SubmitCardPresenter instances for any view and interactor types within the bounds. Each
 * get draws a new interactor and CompositeDisposable from the providers and builds the presenter
 * through newInstance. create only stores the providers, and newInstance builds a presenter
 * directly from dependencies already in hand.
 */
package com.zalderen.ui.webform.submit_card;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SubmitCardPresenter_Factory<V extends ISubmitCardView, I extends ISubmitCardInteractor> implements Factory<SubmitCardPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SubmitCardPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SubmitCardPresenter<V, I> get() {
    // Whether presenters share an interactor or a disposable container depends on how the
    // providers are scoped, not on this factory.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ISubmitCardView, I extends ISubmitCardInteractor> SubmitCardPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SubmitCardPresenter_Factory<>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends ISubmitCardView, I extends ISubmitCardInteractor> SubmitCardPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new SubmitCardPresenter<>(baseInteractor, compositeDisposable);
  }
}
