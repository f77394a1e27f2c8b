/*
 * Dagger factory that builds CompanyEventsPresenter from an interactor provider and a
 * CompositeDisposable provider. create wraps the two providers in a factory. get pulls a value
 * from each provider on every call and passes them to newInstance, which calls the injecting
 * constructor.
 */
package com.zalderen.ui.company.events;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CompanyEventsPresenter_Factory<V extends ICompanyEventsView, I extends ICompanyEventsInteractor> implements Factory<CompanyEventsPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CompanyEventsPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CompanyEventsPresenter<V, I> get() {
    // Both providers are asked again on each call, so whether presenters share an interactor or
    // disposable depends on how those providers are scoped.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ICompanyEventsView, I extends ICompanyEventsInteractor> CompanyEventsPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CompanyEventsPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  /**
   * Builds a presenter straight from ready instances, so no providers are needed.
   */
  public static <V extends ICompanyEventsView, I extends ICompanyEventsInteractor> CompanyEventsPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new CompanyEventsPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
