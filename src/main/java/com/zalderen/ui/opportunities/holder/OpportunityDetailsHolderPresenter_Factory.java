/*
 * Builds OpportunityDetailsHolderPresenter instances for Dagger. create stores an interactor
 * provider and a CompositeDisposable provider. get() takes one value from each on every call and
 * passes them to the static newInstance, which runs the presenter's injected constructor.
 */
package com.zalderen.ui.opportunities.holder;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class OpportunityDetailsHolderPresenter_Factory<V extends IOpportunityDetailsHolderView, I extends IOpportunitiesDetailsHolderInteractor> implements Factory<OpportunityDetailsHolderPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public OpportunityDetailsHolderPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public OpportunityDetailsHolderPresenter<V, I> get() {
    // Each call yields a new presenter; whether presenters share an interactor or disposable set
    // depends only on how the providers are scoped.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IOpportunityDetailsHolderView, I extends IOpportunitiesDetailsHolderInteractor> OpportunityDetailsHolderPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new OpportunityDetailsHolderPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  /**
   * Usable without providers when the caller already holds an interactor and a disposable set. V
   * is inferred at the call site because no constructor argument carries it.
   */
  public static <V extends IOpportunityDetailsHolderView, I extends IOpportunitiesDetailsHolderInteractor> OpportunityDetailsHolderPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    OpportunityDetailsHolderPresenter<V, I> result = new OpportunityDetailsHolderPresenter<V, I>(baseInteractor, compositeDisposable);
    return result;
  }
}
