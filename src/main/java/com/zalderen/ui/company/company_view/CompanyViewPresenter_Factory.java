/*
 * Creates CompanyViewPresenter instances for any pair of view and interactor types. get() takes an
 * interactor and a CompositeDisposable from their providers and passes both to the constructor.
 * Every call builds a new presenter, but its interactor and disposable are whatever the providers
 * return, so they may be shared.
 */
package com.zalderen.ui.company.company_view;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CompanyViewPresenter_Factory<V extends ICompanyView, I extends ICompanyViewInteractor> implements Factory<CompanyViewPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CompanyViewPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CompanyViewPresenter<V, I> get() {
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * The caller fixes both type parameters here, because the providers alone carry no view type.
   */
  public static <V extends ICompanyView, I extends ICompanyViewInteractor> CompanyViewPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CompanyViewPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  /**
   * Skips the providers, for callers that already hold an interactor and a disposable.
   */
  public static <V extends ICompanyView, I extends ICompanyViewInteractor> CompanyViewPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new CompanyViewPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
