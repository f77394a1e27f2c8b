package com.zalderen.ui.calendar;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class CalendarPresenter_Factory<V extends ICalendarView, I extends ICalendarInteractor> implements Factory<CalendarPresenter<V, I>> {
  /**
   * Supplies the interactor passed to the presenter as its first constructor argument.
   */
  private final Provider<I> baseInteractorProvider;
  /**
   * Supplies the disposable container passed to the presenter, which holds that presenter's
   * subscriptions.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CalendarPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CalendarPresenter<V, I> get() {
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ICalendarView, I extends ICalendarInteractor> CalendarPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CalendarPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends ICalendarView, I extends ICalendarInteractor> CalendarPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new CalendarPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
