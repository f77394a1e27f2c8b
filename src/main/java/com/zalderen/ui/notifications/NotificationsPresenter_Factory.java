/*
 * Supplies presenters for injection. Each get builds a new presenter from an interactor and a
 * CompositeDisposable, both taken from the two providers. The type parameters only pass the view
 * and interactor types through and add no behaviour.
 */
package com.zalderen.ui.notifications;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class NotificationsPresenter_Factory<V extends INotificationsView, I extends INotificationsInteractor> implements Factory<NotificationsPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public NotificationsPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public NotificationsPresenter<V, I> get() {
    // Both providers are queried on every call, so two presenters share a disposable only when the
    // CompositeDisposable provider returns the same instance.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends INotificationsView, I extends INotificationsInteractor> NotificationsPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new NotificationsPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends INotificationsView, I extends INotificationsInteractor> NotificationsPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new NotificationsPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
