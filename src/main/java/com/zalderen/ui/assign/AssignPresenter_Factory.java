/*
 * Builds AssignPresenter instances for Dagger. Each get call reads one interactor and one
 * CompositeDisposable from the stored providers and passes them to the presenter's injected
 * constructor, so a new presenter is made every time unless a scope around this factory caches it.
 */
package com.zalderen.ui.assign;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AssignPresenter_Factory<V extends IAssignView, I extends IAssignInteractor> implements Factory<AssignPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AssignPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AssignPresenter<V, I> get() {
    // Both providers are read on every call, so the disposable used depends on how its provider is
    // scoped.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * Static entry point that wraps the two providers without reading them yet.
   */
  public static <V extends IAssignView, I extends IAssignInteractor> AssignPresenter_Factory<V, I> create(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AssignPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  /**
   * Direct constructor call, usable when the interactor and disposable are already at hand.
   */
  public static <V extends IAssignView, I extends IAssignInteractor> AssignPresenter<V, I> newInstance(I baseInteractor,
      CompositeDisposable compositeDisposable) {
    return new AssignPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
