/*
 * Creates EventDetailsPresenter instances for a given view and interactor type. get pulls an
 * interactor and a CompositeDisposable from the two providers on each call and passes them to the
 * constructor through newInstance. create only wraps the providers, so nothing is built until get
 * runs.
 */
package com.zalderen.ui.events.details;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class EventDetailsPresenter_Factory<V extends IEventDetailsView, I extends IEventDetailsInteractor> implements Factory<EventDetailsPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public EventDetailsPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public EventDetailsPresenter<V, I> get() {
    // Both providers are asked on every get, so two presenters share an interactor or a disposable
    // container only if the bindings behind the providers return the same object.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IEventDetailsView, I extends IEventDetailsInteractor> EventDetailsPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new EventDetailsPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends IEventDetailsView, I extends IEventDetailsInteractor> EventDetailsPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new EventDetailsPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
