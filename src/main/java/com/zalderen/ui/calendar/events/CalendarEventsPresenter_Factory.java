package com.zalderen.ui.calendar.events;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CalendarEventsPresenter_Factory<V extends ICalendarEventsView, I extends ICalendarEventsInteractor> implements Factory<CalendarEventsPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CalendarEventsPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CalendarEventsPresenter<V, I> get() {
    // Each call asks both providers again, so whether presenters share an interactor or a
    // disposable container depends on how those providers are scoped.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * Static entry point that takes the two providers without calling them; objects are created only
   * when get is called.
   */
  public static <V extends ICalendarEventsView, I extends ICalendarEventsInteractor> CalendarEventsPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CalendarEventsPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends ICalendarEventsView, I extends ICalendarEventsInteractor> CalendarEventsPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    // Passes the arguments straight to the presenter constructor, which hands them to
    // BasePresenter.
    return new CalendarEventsPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
