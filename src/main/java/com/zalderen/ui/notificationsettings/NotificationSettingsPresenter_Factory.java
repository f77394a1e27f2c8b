/*
 * Creates notification settings presenters from two providers, one for the interactor and one for
 * the disposable container. get pulls a value from each provider on every call and passes both to
 * the constructor, so each presenter receives whatever those providers return at that moment. The
 * view and interactor types are generic parameters, so one factory class serves any matching pair
 * of view and interactor.
 */
package com.zalderen.ui.notificationsettings;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class NotificationSettingsPresenter_Factory<V extends INotificationSettingsView, I extends INotificationSettingsInteractor> implements Factory<NotificationSettingsPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public NotificationSettingsPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public NotificationSettingsPresenter<V, I> get() {
    // Java evaluates the arguments left to right, so the interactor is fetched before the
    // disposable container.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends INotificationSettingsView, I extends INotificationSettingsInteractor> NotificationSettingsPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new NotificationSettingsPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends INotificationSettingsView, I extends INotificationSettingsInteractor> NotificationSettingsPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new NotificationSettingsPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
