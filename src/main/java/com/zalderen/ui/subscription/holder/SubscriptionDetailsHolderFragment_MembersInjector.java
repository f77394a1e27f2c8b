/*
 * Dagger members injector for the holder fragment. It fills the package-visible presenter field
 * with a value from the presenter provider. The instance method injectMembers asks the provider on
 * each call. The static inject method assigns a ready value directly. Whether two fragments share
 * a presenter therefore depends on how the provider is scoped.
 */
package com.zalderen.ui.subscription.holder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionDetailsHolderFragment_MembersInjector implements MembersInjector<SubscriptionDetailsHolderFragment> {
  private final Provider<SubscriptionDetailsHolderPresenter<ISubscriptionDetailsHolderView, ISubscriptionDetailsHolderInteractor>> subscriptionDetailsHolderPresenterProvider;

  public SubscriptionDetailsHolderFragment_MembersInjector(
      Provider<SubscriptionDetailsHolderPresenter<ISubscriptionDetailsHolderView, ISubscriptionDetailsHolderInteractor>> subscriptionDetailsHolderPresenterProvider) {
    this.subscriptionDetailsHolderPresenterProvider = subscriptionDetailsHolderPresenterProvider;
  }

  public static MembersInjector<SubscriptionDetailsHolderFragment> create(
      Provider<SubscriptionDetailsHolderPresenter<ISubscriptionDetailsHolderView, ISubscriptionDetailsHolderInteractor>> subscriptionDetailsHolderPresenterProvider) {
    return new SubscriptionDetailsHolderFragment_MembersInjector(subscriptionDetailsHolderPresenterProvider);
  }

  @Override
  public void injectMembers(SubscriptionDetailsHolderFragment instance) {
    // Asks the provider again on every call, so injecting twice replaces the field with whatever
    // the provider returns the second time.
    injectSubscriptionDetailsHolderPresenter(instance, subscriptionDetailsHolderPresenterProvider.get());
  }

  /**
   * Direct assignment that works only because the field is package-visible and this class is in
   * the same package.
   */
  public static void injectSubscriptionDetailsHolderPresenter(
      SubscriptionDetailsHolderFragment instance,
      SubscriptionDetailsHolderPresenter<ISubscriptionDetailsHolderView, ISubscriptionDetailsHolderInteractor> subscriptionDetailsHolderPresenter) {
    instance.subscriptionDetailsHolderPresenter = subscriptionDetailsHolderPresenter;
  }
}
