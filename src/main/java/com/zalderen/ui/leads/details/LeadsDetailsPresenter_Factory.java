/*
 * Supplies Dagger with LeadsDetailsPresenter instances, taking the interactor and a
 * CompositeDisposable from two providers. The view and interactor type parameters are carried
 * through unchanged, so one factory type serves any matching pair.
 */
package com.zalderen.ui.leads.details;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LeadsDetailsPresenter_Factory<V extends ILeadsDetailsView, I extends ILeadsDetailsInteractor> implements Factory<LeadsDetailsPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public LeadsDetailsPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public LeadsDetailsPresenter<V, I> get() {
    // A new presenter is made on every get call, each with whatever interactor and disposable
    // container the providers return at that moment.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ILeadsDetailsView, I extends ILeadsDetailsInteractor> LeadsDetailsPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new LeadsDetailsPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  /**
   * Builds a presenter directly from the given arguments, without providers, for callers that
   * already hold both.
   */
  public static <V extends ILeadsDetailsView, I extends ILeadsDetailsInteractor> LeadsDetailsPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new LeadsDetailsPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
