/*
 * Dagger MembersInjector for OrderCompanyFragment: injectMembers takes one presenter from the
 * provider and stores it in the fragment's package-visible orderCompanyPresenter field.
 */
package com.zalderen.ui.company.order;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderCompanyFragment_MembersInjector implements MembersInjector<OrderCompanyFragment> {
  private final Provider<OrderCompanyPresenter<IOrderCompanyView, IOrderCompanyInteractor>> orderCompanyPresenterProvider;

  public OrderCompanyFragment_MembersInjector(
      Provider<OrderCompanyPresenter<IOrderCompanyView, IOrderCompanyInteractor>> orderCompanyPresenterProvider) {
    this.orderCompanyPresenterProvider = orderCompanyPresenterProvider;
  }

  public static MembersInjector<OrderCompanyFragment> create(
      Provider<OrderCompanyPresenter<IOrderCompanyView, IOrderCompanyInteractor>> orderCompanyPresenterProvider) {
    return new OrderCompanyFragment_MembersInjector(orderCompanyPresenterProvider);
  }

  @Override
  public void injectMembers(OrderCompanyFragment instance) {
    // Each call asks the provider again, so whether the presenter is new or shared depends on the
    // provider's binding.
    injectOrderCompanyPresenter(instance, orderCompanyPresenterProvider.get());
  }

  /**
   * This static form sets the field directly on the given fragment without needing an injector
   * instance.
   */
  public static void injectOrderCompanyPresenter(OrderCompanyFragment instance,
      OrderCompanyPresenter<IOrderCompanyView, IOrderCompanyInteractor> orderCompanyPresenter) {
    instance.orderCompanyPresenter = orderCompanyPresenter;
  }
}
