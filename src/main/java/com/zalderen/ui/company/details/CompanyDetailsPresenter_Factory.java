/*
 * A Dagger factory for the generic CompanyDetailsPresenter. It keeps providers for an interactor
 * bounded by ICompanyDetailsInteractor and for a CompositeDisposable. Each get() draws one value
 * from each and passes them to the constructor.
 */
package com.zalderen.ui.company.details;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CompanyDetailsPresenter_Factory<V extends ICompanyDetailsView, I extends ICompanyDetailsInteractor> implements Factory<CompanyDetailsPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CompanyDetailsPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CompanyDetailsPresenter<V, I> get() {
    // Both providers are queried on every call. Whether presenters share these objects depends on
    // the scope of the underlying bindings.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ICompanyDetailsView, I extends ICompanyDetailsInteractor> CompanyDetailsPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CompanyDetailsPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends ICompanyDetailsView, I extends ICompanyDetailsInteractor> CompanyDetailsPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    // Builds the presenter directly from arguments already in hand, with no providers involved.
    return new CompanyDetailsPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
