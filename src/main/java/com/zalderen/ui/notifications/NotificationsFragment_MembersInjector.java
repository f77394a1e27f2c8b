/*
 * Fills the fragment's presenter field from a provider, which is how the inject call in onCreate
 * puts the presenter in place.
 */
package com.zalderen.ui.notifications;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsFragment_MembersInjector implements MembersInjector<NotificationsFragment> {
  private final Provider<NotificationsPresenter<INotificationsView, INotificationsInteractor>> notificationsPresenterProvider;

  public NotificationsFragment_MembersInjector(
      Provider<NotificationsPresenter<INotificationsView, INotificationsInteractor>> notificationsPresenterProvider) {
    this.notificationsPresenterProvider = notificationsPresenterProvider;
  }

  public static MembersInjector<NotificationsFragment> create(
      Provider<NotificationsPresenter<INotificationsView, INotificationsInteractor>> notificationsPresenterProvider) {
    return new NotificationsFragment_MembersInjector(notificationsPresenterProvider);
  }

  @Override
  public void injectMembers(NotificationsFragment instance) {
    // Draws a value from the provider on each call; whether that value is a fresh presenter
    // depends on the provider.
    injectNotificationsPresenter(instance, notificationsPresenterProvider.get());
  }

  public static void injectNotificationsPresenter(NotificationsFragment instance,
      NotificationsPresenter<INotificationsView, INotificationsInteractor> notificationsPresenter) {
    // Writes the package-private field directly, so this class has to stay in the fragment's
    // package.
    instance.notificationsPresenter = notificationsPresenter;
  }
}
