/*
 * Builds AssignUserPresenter instances for Dagger from two providers, one for the interactor and
 * one for the CompositeDisposable. get pulls a fresh value from each provider on every call and
 * passes both to newInstance. Each get therefore returns a new presenter, and it shares
 * dependencies only if the providers themselves return the same objects.
 */
package com.zalderen.ui.assign.user;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AssignUserPresenter_Factory<V extends IAssignUserView, I extends IAssignUserInteractor> implements Factory<AssignUserPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AssignUserPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AssignUserPresenter<V, I> get() {
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IAssignUserView, I extends IAssignUserInteractor> AssignUserPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AssignUserPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  /**
   * Constructs the presenter directly from the given values, without going through the providers.
   */
  public static <V extends IAssignUserView, I extends IAssignUserInteractor> AssignUserPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new AssignUserPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
