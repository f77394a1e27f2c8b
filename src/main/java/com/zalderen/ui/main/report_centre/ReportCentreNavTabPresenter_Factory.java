/*
 * Supplies ReportCentreNavTabPresenter instances for Dagger by constructor injection. Each get()
 * takes one interactor and one CompositeDisposable from the providers and passes them to the
 * presenter's constructor. The view and interactor type parameters only carry through to the
 * presenter's type, and nothing here attaches a view. create is the static entry point that wraps
 * the two providers.
 */
package com.zalderen.ui.main.report_centre;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ReportCentreNavTabPresenter_Factory<V extends IReportCentreNavTabView, I extends IReportCentreNavTabInteractor> implements Factory<ReportCentreNavTabPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ReportCentreNavTabPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ReportCentreNavTabPresenter<V, I> get() {
    // Every call builds a new presenter. Whether presenters share an interactor or a disposable
    // container depends on the providers passed to create.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IReportCentreNavTabView, I extends IReportCentreNavTabInteractor> ReportCentreNavTabPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ReportCentreNavTabPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends IReportCentreNavTabView, I extends IReportCentreNavTabInteractor> ReportCentreNavTabPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    // V is not bound to any argument, so it is inferred from the call site or given explicitly,
    // and no view object is involved here.
    return new ReportCentreNavTabPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
