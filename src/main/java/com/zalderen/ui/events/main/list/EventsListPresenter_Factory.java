/*
 * Dagger factory for EventsListPresenter, generic in the view and interactor types like the
 * presenter itself. get asks the interactor and CompositeDisposable providers for values and
 * passes them to the presenter's constructor through newInstance. create wraps the two providers.
 * newInstance can build a presenter from values supplied directly.
 */
package com.zalderen.ui.events.main.list;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventsListPresenter_Factory<V extends IEventsListView, I extends IEventsListInteractor> implements Factory<EventsListPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public EventsListPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public EventsListPresenter<V, I> get() {
    // Both providers are called on each get. Whether presenters share those values depends on the
    // providers.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IEventsListView, I extends IEventsListInteractor> EventsListPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new EventsListPresenter_Factory<>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends IEventsListView, I extends IEventsListInteractor> EventsListPresenter<V, I> newInstance(
      I interactor, CompositeDisposable compositeDisposable) {
    return new EventsListPresenter<>(interactor, compositeDisposable);
  }
}
