/*
 * Builds DeleteEntityPresenter instances by passing an interactor and a CompositeDisposable, each
 * taken from its own provider, to the presenter's constructor. Every get() call creates a new
 * presenter. The view type V appears only in the generic signatures: no view is supplied here, and
 * the caller fixes V when calling create.
 */
package com.zalderen.ui.delete_entity;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DeleteEntityPresenter_Factory<V extends IDeleteEntityView, I extends IDeleteEntityInteractor> implements Factory<DeleteEntityPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public DeleteEntityPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public DeleteEntityPresenter<V, I> get() {
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IDeleteEntityView, I extends IDeleteEntityInteractor> DeleteEntityPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new DeleteEntityPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build a presenter without going through
   * providers.
   */
  public static <V extends IDeleteEntityView, I extends IDeleteEntityInteractor> DeleteEntityPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new DeleteEntityPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
