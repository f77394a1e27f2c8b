/*
 * Creates EventListsHolderPresenter instances for Dagger from two providers, one for the
 * interactor and one for the CompositeDisposable. get takes a fresh value from each provider and
 * passes both to newInstance, which calls the @Inject constructor. create wraps the providers, and
 * the type parameters only carry the presenter's generic bounds.
 */
package com.zalderen.ui.events.main.holder;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class EventListsHolderPresenter_Factory<V extends IEventListsHolderView, I extends IEventListsHolderInteractor> implements Factory<EventListsHolderPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public EventListsHolderPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public EventListsHolderPresenter<V, I> get() {
    // Both providers are queried on every get, so each presenter is built from whatever those
    // providers return at that moment.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IEventListsHolderView, I extends IEventListsHolderInteractor> EventListsHolderPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new EventListsHolderPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends IEventListsHolderView, I extends IEventListsHolderInteractor> EventListsHolderPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new EventListsHolderPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
