/*
 * Dagger factory for LeadFilterPresenter. Each get call pulls an interactor and a
 * CompositeDisposable from its providers and passes both to the constructor. The type parameters
 * only carry the view and interactor types through. No field injection takes place here, because
 * the presenter receives all of its dependencies through the constructor.
 */
package com.zalderen.ui.leads.lead_filter;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LeadFilterPresenter_Factory<V extends ILeadFilterView, I extends ILeadFilterInteractor> implements Factory<LeadFilterPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public LeadFilterPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public LeadFilterPresenter<V, I> get() {
    // Each call builds a new presenter; whether the disposable is shared between presenters
    // depends on the provider's scope.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ILeadFilterView, I extends ILeadFilterInteractor> LeadFilterPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new LeadFilterPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends ILeadFilterView, I extends ILeadFilterInteractor> LeadFilterPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new LeadFilterPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
