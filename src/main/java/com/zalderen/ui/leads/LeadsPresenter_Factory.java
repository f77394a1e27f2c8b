/*
 * Dagger factory for LeadsPresenter. get() pulls an interactor and a CompositeDisposable from
 * their providers on every call and passes both to the constructor, so whether these are shared
 * depends on the providers. The type parameters let one factory serve any view and interactor
 * types within ILeadsView and ILeadsInteractor. create only wraps the providers, while newInstance
 * calls the constructor directly.
 */
package com.zalderen.ui.leads;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LeadsPresenter_Factory<V extends ILeadsView, I extends ILeadsInteractor> implements Factory<LeadsPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public LeadsPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public LeadsPresenter<V, I> get() {
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ILeadsView, I extends ILeadsInteractor> LeadsPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new LeadsPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends ILeadsView, I extends ILeadsInteractor> LeadsPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new LeadsPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
