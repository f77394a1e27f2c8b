/*
 * Injects the order row details presenter into the fragment for Dagger. injectMembers takes one
 * presenter from the provider and writes it straight into the fragment's orderRowDetailsPresenter
 * field. The static inject method does that same single assignment, so a component can call it
 * with a presenter it already holds.
 */
package com.zalderen.ui.create.order;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderRowDetailsFragment_MembersInjector implements MembersInjector<OrderRowDetailsFragment> {
  private final Provider<OrderRowDetailsPresenter<IOrderRowDetailsView, IOrderRowDetailsInteractor>> orderRowDetailsPresenterProvider;

  public OrderRowDetailsFragment_MembersInjector(Provider<OrderRowDetailsPresenter<IOrderRowDetailsView, IOrderRowDetailsInteractor>> orderRowDetailsPresenterProvider) {
    this.orderRowDetailsPresenterProvider = orderRowDetailsPresenterProvider;
  }

  public static MembersInjector<OrderRowDetailsFragment> create(Provider<OrderRowDetailsPresenter<IOrderRowDetailsView, IOrderRowDetailsInteractor>> orderRowDetailsPresenterProvider) {
    return new OrderRowDetailsFragment_MembersInjector(orderRowDetailsPresenterProvider);
  }

  @Override
  public void injectMembers(OrderRowDetailsFragment instance) {
    // Each call asks the provider again, so injecting twice assigns whatever presenter the
    // provider returns that second time.
    injectOrderRowDetailsPresenter(instance, orderRowDetailsPresenterProvider.get());
  }

  public static void injectOrderRowDetailsPresenter(OrderRowDetailsFragment instance,
      OrderRowDetailsPresenter<IOrderRowDetailsView, IOrderRowDetailsInteractor> orderRowDetailsPresenter) {
    instance.orderRowDetailsPresenter = orderRowDetailsPresenter;
  }
}
