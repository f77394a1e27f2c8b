/*
 * Creates SearchSelectPresenter objects by passing an interactor and a CompositeDisposable to the
 * presenter's constructor, each drawn from its own provider. The view type V is only a type
 * parameter here, and no view object is supplied at construction. create builds the factory
 * itself, and newInstance builds a presenter from values the caller already holds, without going
 * through the providers.
 */
package com.zalderen.ui.search_select;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SearchSelectPresenter_Factory<V extends ISelectSearchView, I extends ISearchSelectInteractor> implements Factory<SearchSelectPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SearchSelectPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SearchSelectPresenter<V, I> get() {
    // The interactor is fetched before the disposable, matching the constructor's argument order.
    // Each call yields a new presenter.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ISelectSearchView, I extends ISearchSelectInteractor> SearchSelectPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SearchSelectPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends ISelectSearchView, I extends ISearchSelectInteractor> SearchSelectPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new SearchSelectPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
