/*
 * Creates ScheduledMailPresenter instances through its constructor, taking the interactor and the
 * CompositeDisposable from two providers. The type parameters only pass through to the presenter,
 * so one factory serves any view and interactor subtypes.
 */
package com.zalderen.ui.groupmail.scheduled_mail;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ScheduledMailPresenter_Factory<V extends IScheduledMailView, I extends IScheduledMailInteractor> implements Factory<ScheduledMailPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ScheduledMailPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ScheduledMailPresenter<V, I> get() {
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IScheduledMailView, I extends IScheduledMailInteractor> ScheduledMailPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ScheduledMailPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends IScheduledMailView, I extends IScheduledMailInteractor> ScheduledMailPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new ScheduledMailPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
