/*
 * Supplies INotificationSettingsInteractor to injection sites. It takes a
 * NotificationSettingsInteractor from interactorProvider, converts it with
 * PresenterModule.provideNotificationSettingsInteractor, and returns the converted value only when
 * it is non-null.
 */
package com.zalderen.di.module;

import com.zalderen.ui.notificationsettings.INotificationSettingsInteractor;
import com.zalderen.ui.notificationsettings.NotificationSettingsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes NotificationSettingsInteractor as INotificationSettingsInteractor. Nothing is cached
 * here; each get() asks interactorProvider again.
 */
public final class PresenterModule_ProvideNotificationSettingsInteractorFactory implements Factory<INotificationSettingsInteractor> {
  /**
   * Not checked on construction. A null module fails with NullPointerException on the first get().
   */
  private final PresenterModule module;

  /**
   * Whether repeated get() calls share an instance depends on this provider's binding.
   */
  private final Provider<NotificationSettingsInteractor> interactorProvider;

  public PresenterModule_ProvideNotificationSettingsInteractorFactory(PresenterModule module,
      Provider<NotificationSettingsInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public INotificationSettingsInteractor get() {
    return provideNotificationSettingsInteractor(module, interactorProvider.get());
  }

  /**
   * Equivalent to the constructor and, like it, does no argument checks.
   */
  public static PresenterModule_ProvideNotificationSettingsInteractorFactory create(PresenterModule module,
      Provider<NotificationSettingsInteractor> interactorProvider) {
    return new PresenterModule_ProvideNotificationSettingsInteractorFactory(module, interactorProvider);
  }

  /**
   * checkNotNullFromProvides turns a null module result into a NullPointerException. The
   * interactor argument is forwarded unchecked.
   */
  public static INotificationSettingsInteractor provideNotificationSettingsInteractor(PresenterModule instance,
      NotificationSettingsInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationSettingsInteractor(interactor));
  }
}
