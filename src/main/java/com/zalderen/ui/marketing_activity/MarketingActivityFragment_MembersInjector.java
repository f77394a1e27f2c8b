/*
 * Gives a MarketingActivityFragment its presenter after the fragment is created, using one Dagger
 * provider. injectMembers takes a value from the provider on each call and passes it to the static
 * injectMarketingActivityPresenter. That method writes the fragment's field directly, so the field
 * must be reachable from this package. Only the presenter is injected here.
 */
package com.zalderen.ui.marketing_activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketingActivityFragment_MembersInjector implements MembersInjector<MarketingActivityFragment> {
  private final Provider<MarketingActivityPresenter<IMarketingActivityView, IMarketingActivityInteractor>> marketingActivityPresenterProvider;

  public MarketingActivityFragment_MembersInjector(
      Provider<MarketingActivityPresenter<IMarketingActivityView, IMarketingActivityInteractor>> marketingActivityPresenterProvider) {
    this.marketingActivityPresenterProvider = marketingActivityPresenterProvider;
  }

  public static MembersInjector<MarketingActivityFragment> create(
      Provider<MarketingActivityPresenter<IMarketingActivityView, IMarketingActivityInteractor>> marketingActivityPresenterProvider) {
    return new MarketingActivityFragment_MembersInjector(marketingActivityPresenterProvider);
  }

  @Override
  public void injectMembers(MarketingActivityFragment instance) {
    // get() runs on every injection, so injecting the same fragment twice may leave it with a
    // different presenter, depending on the provider's scope.
    injectMarketingActivityPresenter(instance, marketingActivityPresenterProvider.get());
  }

  public static void injectMarketingActivityPresenter(MarketingActivityFragment instance,
      MarketingActivityPresenter<IMarketingActivityView, IMarketingActivityInteractor> marketingActivityPresenter) {
    instance.marketingActivityPresenter = marketingActivityPresenter;
  }
}
