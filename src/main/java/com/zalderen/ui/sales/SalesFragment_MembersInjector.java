/*
 * Assigns SalesFragment's package-visible salesPresenter field from a Provider, which is why that
 * field is not private. injectMembers asks the provider for a presenter on each call and stores it
 * on the given fragment.
 */
package com.zalderen.ui.sales;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SalesFragment_MembersInjector implements MembersInjector<SalesFragment> {
  private final Provider<SalesPresenter<ISalesView,ISalesInteractor>> salesPresenterProvider;

  public SalesFragment_MembersInjector(
      Provider<SalesPresenter<ISalesView,ISalesInteractor>> salesPresenterProvider) {
    this.salesPresenterProvider = salesPresenterProvider;
  }

  public static MembersInjector<SalesFragment> create(
      Provider<SalesPresenter<ISalesView,ISalesInteractor>> salesPresenterProvider) {
    return new SalesFragment_MembersInjector(salesPresenterProvider);
  }

  @Override
  public void injectMembers(SalesFragment instance) {
    injectSalesPresenter(instance, salesPresenterProvider.get());
  }

  /**
   * Static so that a given presenter can be assigned directly, without a provider.
   */
  public static void injectSalesPresenter(SalesFragment instance,
      SalesPresenter<ISalesView,ISalesInteractor> salesPresenter) {
    instance.salesPresenter = salesPresenter;
  }
}
