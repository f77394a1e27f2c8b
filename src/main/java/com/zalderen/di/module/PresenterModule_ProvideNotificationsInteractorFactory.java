/*
 * Exposes INotificationsInteractor by passing a NotificationsInteractor from interactorProvider to
 * PresenterModule.provideNotificationsInteractor and returning its result after a non-null check.
 */
package com.zalderen.di.module;

import com.zalderen.ui.notifications.INotificationsInteractor;
import com.zalderen.ui.notifications.NotificationsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes NotificationsInteractor as INotificationsInteractor. Nothing is cached here; each get()
 * asks interactorProvider again.
 */
public final class PresenterModule_ProvideNotificationsInteractorFactory implements Factory<INotificationsInteractor> {
  private final PresenterModule module;

  /**
   * Its own binding decides whether a NotificationsInteractor instance is reused.
   */
  private final Provider<NotificationsInteractor> interactorProvider;

  public PresenterModule_ProvideNotificationsInteractorFactory(PresenterModule module,
      Provider<NotificationsInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * The provider is resolved first, so errors while building NotificationsInteractor surface
   * before the module method is called.
   */
  @Override
  public INotificationsInteractor get() {
    return provideNotificationsInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideNotificationsInteractorFactory create(PresenterModule module,
      Provider<NotificationsInteractor> interactorProvider) {
    return new PresenterModule_ProvideNotificationsInteractorFactory(module, interactorProvider);
  }

  /**
   * Can convert an existing NotificationsInteractor without a factory instance. A null module
   * result throws NullPointerException.
   */
  public static INotificationsInteractor provideNotificationsInteractor(PresenterModule instance,
      NotificationsInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationsInteractor(interactor));
  }
}
