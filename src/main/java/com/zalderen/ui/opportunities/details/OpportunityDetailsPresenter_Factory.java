package com.zalderen.ui.opportunities.details;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class OpportunityDetailsPresenter_Factory<V extends IOpportunityDetailsView, I extends IOpportunityDetailsInteractor> implements Factory<OpportunityDetailsPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public OpportunityDetailsPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public OpportunityDetailsPresenter<V, I> get() {
    // Both providers are queried on every call, so whether presenters share an interactor or
    // disposable set depends on how those providers are scoped.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IOpportunityDetailsView, I extends IOpportunityDetailsInteractor> OpportunityDetailsPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new OpportunityDetailsPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends IOpportunityDetailsView, I extends IOpportunityDetailsInteractor> OpportunityDetailsPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    OpportunityDetailsPresenter<V, I> result = new OpportunityDetailsPresenter<V, I>(baseInteractor, compositeDisposable);
    return result;
  }
}
