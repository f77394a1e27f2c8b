/*
 * Creates ReportCenterDashboardPresenter instances for dependency injection. It holds providers
 * for the interactor and the CompositeDisposable, asks each for a value on every get(), and passes
 * both to the presenter constructor. create() wraps the provider pair in a new factory.
 * newInstance() builds a presenter directly from values the caller already has.
 */
package com.zalderen.ui.reportcenter.dashboard;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ReportCenterDashboardPresenter_Factory<V extends IReportCenterDashboardView, I extends IReportCenterDashboardInteractor> implements Factory<ReportCenterDashboardPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ReportCenterDashboardPresenter_Factory(
      Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ReportCenterDashboardPresenter<V, I> get() {
    // Nothing is cached here, so each get() builds a new presenter; any sharing of the interactor
    // or disposable comes from the providers' own scoping.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IReportCenterDashboardView, I extends IReportCenterDashboardInteractor> ReportCenterDashboardPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ReportCenterDashboardPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends IReportCenterDashboardView, I extends IReportCenterDashboardInteractor> ReportCenterDashboardPresenter<V, I> newInstance(
      I baseInteractor,
      CompositeDisposable compositeDisposable) {
    return new ReportCenterDashboardPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
