/*
 * Dagger factory for LeadsPagerPresenter. Each get call pulls an interactor and a
 * CompositeDisposable from its providers and passes both to the constructor. The type parameters
 * only carry the view and interactor types through. No field injection takes place here, because
 * the presenter receives all of its dependencies through the constructor.
 */
package com.zalderen.ui.leads.leads_pager;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LeadsPagerPresenter_Factory<V extends ILeadsPagerView, I extends ILeadsPagerInteractor> implements Factory<LeadsPagerPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public LeadsPagerPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public LeadsPagerPresenter<V, I> get() {
    // Each call builds a new presenter; whether the disposable is shared between presenters
    // depends on the provider's scope.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ILeadsPagerView, I extends ILeadsPagerInteractor> LeadsPagerPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new LeadsPagerPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends ILeadsPagerView, I extends ILeadsPagerInteractor> LeadsPagerPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new LeadsPagerPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
