/*
 * Builds SearchPresenter instances for dependency injection from an interactor provider and a
 * CompositeDisposable provider. get asks each provider for a value on every call and passes both
 * to a new presenter, so no presenter is reused. create only wraps the two providers in a factory.
 * newInstance skips the providers and constructs a presenter directly from values already in hand.
 */
package com.zalderen.ui.search;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SearchPresenter_Factory<V extends ISearchView, I extends ISearchInteractor> implements Factory<SearchPresenter<V, I>> {
  /**
   * Read on every get call and never cached by this factory.
   */
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SearchPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SearchPresenter<V, I> get() {
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ISearchView, I extends ISearchInteractor> SearchPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SearchPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends ISearchView, I extends ISearchInteractor> SearchPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new SearchPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
