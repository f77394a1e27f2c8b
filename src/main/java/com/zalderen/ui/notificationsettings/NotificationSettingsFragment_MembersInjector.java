/*
 * Sets the presenter field of a notification settings fragment from a provider. injectMembers
 * takes one presenter from the provider on each call and hands it to the static setter, which
 * writes the field directly, so the field must be visible within this package.
 */
package com.zalderen.ui.notificationsettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationSettingsFragment_MembersInjector implements MembersInjector<NotificationSettingsFragment> {
  private final Provider<NotificationSettingsPresenter<INotificationSettingsView, INotificationSettingsInteractor>> notificationSettingsPresenterProvider;

  public NotificationSettingsFragment_MembersInjector(Provider<NotificationSettingsPresenter<INotificationSettingsView, INotificationSettingsInteractor>> notificationSettingsPresenterProvider) {
    this.notificationSettingsPresenterProvider = notificationSettingsPresenterProvider;
  }

  public static MembersInjector<NotificationSettingsFragment> create(Provider<NotificationSettingsPresenter<INotificationSettingsView, INotificationSettingsInteractor>> notificationSettingsPresenterProvider) {
    return new NotificationSettingsFragment_MembersInjector(notificationSettingsPresenterProvider);
  }

  @Override
  public void injectMembers(NotificationSettingsFragment instance) {
    // Each call runs a new get, so whether fragments share a presenter depends on the provider's
    // scope.
    injectNotificationSettingsPresenter(instance, notificationSettingsPresenterProvider.get());
  }

  public static void injectNotificationSettingsPresenter(NotificationSettingsFragment instance,
      NotificationSettingsPresenter<INotificationSettingsView, INotificationSettingsInteractor> notificationSettingsPresenter) {
    instance.notificationSettingsPresenter = notificationSettingsPresenter;
  }
}
