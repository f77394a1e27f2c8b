/*
 * Supplies SubmitDetailsHolderPresenter instances that are generic in their view and interactor
 * types. On each call, get draws one interactor and one CompositeDisposable from the providers and
 * passes them to newInstance. create only wraps the two providers, and newInstance can be called
 * alone when both dependencies are already at hand.
 */
package com.zalderen.ui.webform.submit.holder;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SubmitDetailsHolderPresenter_Factory<V extends ISubmitDetailsHolderView, I extends ISubmitDetailsHolderInteractor> implements Factory<SubmitDetailsHolderPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SubmitDetailsHolderPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SubmitDetailsHolderPresenter<V, I> get() {
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ISubmitDetailsHolderView, I extends ISubmitDetailsHolderInteractor> SubmitDetailsHolderPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SubmitDetailsHolderPresenter_Factory<>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends ISubmitDetailsHolderView, I extends ISubmitDetailsHolderInteractor> SubmitDetailsHolderPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new SubmitDetailsHolderPresenter<>(baseInteractor, compositeDisposable);
  }
}
