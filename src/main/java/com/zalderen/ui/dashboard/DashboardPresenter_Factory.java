/*
 * Builds DashboardPresenter instances for Dagger from a provider of the interactor and a provider
 * of the CompositeDisposable. get() asks both providers for values on each call and passes them to
 * newInstance, which calls the presenter's constructor; create() only wraps the two providers in a
 * new factory.
 */
package com.zalderen.ui.dashboard;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DashboardPresenter_Factory<V extends IDashboardView, I extends IDashboardInteractor> implements Factory<DashboardPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public DashboardPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Gets a fresh interactor and disposable from the providers on every call.
   */
  @Override
  public DashboardPresenter<V, I> get() {
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * Only stores the providers; no presenter is built until get() is called.
   */
  public static <V extends IDashboardView, I extends IDashboardInteractor> DashboardPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new DashboardPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  /**
   * Builds a presenter directly from ready values, without providers.
   */
  public static <V extends IDashboardView, I extends IDashboardInteractor> DashboardPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new DashboardPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
