/*
 * Gives a SubscriptionDetailsFragment its presenter. injectMembers gets a
 * SubscriptionDetailsPresenter typed on the view and interactor interfaces from the provider and
 * stores it in the fragment's subscriptionDetailsPresenter field. Whether each call yields a new
 * or a shared presenter depends on the provider's binding.
 */
package com.zalderen.ui.subscription.details;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionDetailsFragment_MembersInjector
    implements MembersInjector<SubscriptionDetailsFragment> {
  private final Provider<SubscriptionDetailsPresenter<ISubscriptionDetailsView, ISubscriptionDetailsInteractor>> subscriptionDetailsPresenterProvider;

  public SubscriptionDetailsFragment_MembersInjector(
      Provider<SubscriptionDetailsPresenter<ISubscriptionDetailsView, ISubscriptionDetailsInteractor>> subscriptionDetailsPresenterProvider) {
    this.subscriptionDetailsPresenterProvider = subscriptionDetailsPresenterProvider;
  }

  public static MembersInjector<SubscriptionDetailsFragment> create(
      Provider<SubscriptionDetailsPresenter<ISubscriptionDetailsView, ISubscriptionDetailsInteractor>> subscriptionDetailsPresenterProvider) {
    return new SubscriptionDetailsFragment_MembersInjector(subscriptionDetailsPresenterProvider);
  }

  @Override
  public void injectMembers(SubscriptionDetailsFragment instance) {
    // get() is called on every injection, so injecting the same fragment again replaces its
    // presenter with whatever the provider returns then.
    injectSubscriptionDetailsPresenter(instance, subscriptionDetailsPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so subscriptionDetailsPresenter must be visible within the
   * package.
   */
  public static void injectSubscriptionDetailsPresenter(SubscriptionDetailsFragment instance,
      SubscriptionDetailsPresenter<ISubscriptionDetailsView, ISubscriptionDetailsInteractor> subscriptionDetailsPresenter) {
    instance.subscriptionDetailsPresenter = subscriptionDetailsPresenter;
  }
}
