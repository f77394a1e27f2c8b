package com.zalderen.ui.events.guests;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class EventGuestListPresenter_Factory<V extends IEventGuestListView, I extends IEventGuestListInteractor> implements Factory<EventGuestListPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public EventGuestListPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public EventGuestListPresenter<V, I> get() {
    // The providers are queried on every call, so each presenter gets whatever instances they
    // return at that moment.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IEventGuestListView, I extends IEventGuestListInteractor> EventGuestListPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new EventGuestListPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends IEventGuestListView, I extends IEventGuestListInteractor> EventGuestListPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new EventGuestListPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
