/*
 * Dagger factory that builds OpportunityListPresenter. Each call to get() takes a value from both
 * providers and hands them to newInstance, which calls the presenter's injectable constructor.
 * create is the static entry point that wires the interactor provider and the CompositeDisposable
 * provider.
 */
package com.zalderen.ui.company.opportunity.list;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class OpportunityListPresenter_Factory<V extends IOpportunityListView, I extends IOpportunityListInteractor> implements Factory<OpportunityListPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public OpportunityListPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public OpportunityListPresenter<V, I> get() {
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IOpportunityListView, I extends IOpportunityListInteractor> OpportunityListPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new OpportunityListPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends IOpportunityListView, I extends IOpportunityListInteractor> OpportunityListPresenter<V, I> newInstance(
      I interactor, CompositeDisposable compositeDisposable) {
    return new OpportunityListPresenter<V, I>(interactor, compositeDisposable);
  }
}
