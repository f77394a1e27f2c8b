/*
 * Sets the presenter field on OrderDetailsHolderFragment from a Dagger Provider. injectMembers
 * takes a value from the provider on each call and passes it to the static setter, which writes
 * the fragment's package-private field directly.
 */
package com.zalderen.ui.order;

import com.zalderen.ui.order.holder.IOrderDetailsHolderInteractor;
import com.zalderen.ui.order.holder.IOrderDetailsHolderView;
import com.zalderen.ui.order.holder.OrderDetailsHolderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailsHolderFragment_MembersInjector implements MembersInjector<OrderDetailsHolderFragment> {
  private final Provider<OrderDetailsHolderPresenter<IOrderDetailsHolderView, IOrderDetailsHolderInteractor>> orderDetailsHolderPresenterProvider;

  public OrderDetailsHolderFragment_MembersInjector(
      Provider<OrderDetailsHolderPresenter<IOrderDetailsHolderView, IOrderDetailsHolderInteractor>> orderDetailsHolderPresenterProvider) {
    this.orderDetailsHolderPresenterProvider = orderDetailsHolderPresenterProvider;
  }

  public static MembersInjector<OrderDetailsHolderFragment> create(
      Provider<OrderDetailsHolderPresenter<IOrderDetailsHolderView, IOrderDetailsHolderInteractor>> orderDetailsHolderPresenterProvider) {
    return new OrderDetailsHolderFragment_MembersInjector(orderDetailsHolderPresenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailsHolderFragment instance) {
    // Each call asks the provider again; whether it returns the same presenter depends on how the
    // binding is scoped.
    injectOrderDetailsHolderPresenter(instance, orderDetailsHolderPresenterProvider.get());
  }

  public static void injectOrderDetailsHolderPresenter(OrderDetailsHolderFragment instance,
      OrderDetailsHolderPresenter<IOrderDetailsHolderView, IOrderDetailsHolderInteractor> orderDetailsHolderPresenter) {
    // Direct field access needs the field to be non-private and this class to share the fragment's
    // package.
    instance.orderDetailsHolderPresenter = orderDetailsHolderPresenter;
  }
}
