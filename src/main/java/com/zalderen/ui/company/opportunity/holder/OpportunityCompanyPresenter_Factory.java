/*
 * Dagger factory that builds OpportunityCompanyPresenter from a provider of the interactor and a
 * provider of the CompositeDisposable. Each call to get() takes a value from both providers and
 * passes them to newInstance, which calls the presenter's injectable constructor. create is the
 * static entry point that wires the two providers into a factory.
 */
package com.zalderen.ui.company.opportunity.holder;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class OpportunityCompanyPresenter_Factory<V extends IOpportunityCompanyView, I extends IOpportunityCompanyInteractor> implements Factory<OpportunityCompanyPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public OpportunityCompanyPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public OpportunityCompanyPresenter<V, I> get() {
    // A new presenter is built on every call; this factory keeps no instance between calls.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IOpportunityCompanyView, I extends IOpportunityCompanyInteractor> OpportunityCompanyPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new OpportunityCompanyPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends IOpportunityCompanyView, I extends IOpportunityCompanyInteractor> OpportunityCompanyPresenter<V, I> newInstance(
      I interactor, CompositeDisposable compositeDisposable) {
    return new OpportunityCompanyPresenter<V, I>(interactor, compositeDisposable);
  }
}
