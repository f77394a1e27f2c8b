/*
 * Supplies EventDetailsHolderPresenter instances: each get() asks both providers for values and
 * passes them to the constructor through newInstance, so nothing is cached here. V appears in no
 * argument and only fixes the presenter's view type for the caller.
 */
package com.zalderen.ui.events.details.holder;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class EventDetailsHolderPresenter_Factory<V extends IEventDetailsHolderView, I extends IEventDetailsHolderInteractor> implements Factory<EventDetailsHolderPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public EventDetailsHolderPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public EventDetailsHolderPresenter<V, I> get() {
    // Both providers are asked on every call, so whether the interactor or the disposable
    // container is shared depends only on how those providers are scoped.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IEventDetailsHolderView, I extends IEventDetailsHolderInteractor> EventDetailsHolderPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new EventDetailsHolderPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  /**
   * Builds a presenter from values already in hand, bypassing the providers.
   */
  public static <V extends IEventDetailsHolderView, I extends IEventDetailsHolderInteractor> EventDetailsHolderPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new EventDetailsHolderPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
