/*
 * Builds AssignContactPresenter instances for Dagger. Each get call reads one interactor and one
 * CompositeDisposable from the stored providers and passes them to the presenter's injected
 * constructor. The static create method only wraps the two providers, and newInstance calls the
 * constructor directly with values that are already at hand.
 */
package com.zalderen.ui.assign.contact;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AssignContactPresenter_Factory<V extends IAssignContactView, I extends IAssignContactInteractor> implements Factory<AssignContactPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AssignContactPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AssignContactPresenter<V, I> get() {
    // Both providers are read on each call, so whether presenters share a disposable depends on
    // how that provider is scoped.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IAssignContactView, I extends IAssignContactInteractor> AssignContactPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AssignContactPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends IAssignContactView, I extends IAssignContactInteractor> AssignContactPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new AssignContactPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
