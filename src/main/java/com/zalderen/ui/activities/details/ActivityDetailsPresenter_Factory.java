package com.zalderen.ui.activities.details;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ActivityDetailsPresenter_Factory<V extends IActivityDetailsView, I extends IActivityDetailsInteractor> implements Factory<ActivityDetailsPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ActivityDetailsPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ActivityDetailsPresenter<V, I> get() {
    // Each get call asks both providers again and builds a new presenter; whether the interactor
    // or the disposable container is shared depends on how those providers are bound.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IActivityDetailsView, I extends IActivityDetailsInteractor> ActivityDetailsPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ActivityDetailsPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends IActivityDetailsView, I extends IActivityDetailsInteractor> ActivityDetailsPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new ActivityDetailsPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
