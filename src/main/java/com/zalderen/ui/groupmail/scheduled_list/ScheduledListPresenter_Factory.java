package com.zalderen.ui.groupmail.scheduled_list;

import com.zalderen.ui.groupmail.scheduled_list.contract.IScheduledListInteractor;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ScheduledListPresenter_Factory<V extends IScheduledListView, I extends IScheduledListInteractor>
    implements Factory<ScheduledListPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ScheduledListPresenter_Factory(
      Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ScheduledListPresenter<V, I> get() {
    // Both providers are read on every call, so whether presenters share an interactor or
    // disposable depends on the providers' scope.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <
          V extends IScheduledListView,
          I extends IScheduledListInteractor>
      ScheduledListPresenter_Factory<V, I> create(
          Provider<I> baseInteractorProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ScheduledListPresenter_Factory<V, I>(
        baseInteractorProvider, compositeDisposableProvider);
  }

  public static <
          V extends IScheduledListView,
          I extends IScheduledListInteractor>
      ScheduledListPresenter<V, I> newInstance(I baseInteractor, CompositeDisposable compositeDisposable) {
    return new ScheduledListPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
