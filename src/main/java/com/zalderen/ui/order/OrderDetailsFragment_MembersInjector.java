/*
 * Fills the injected fields of OrderDetailsFragment. injectMembers takes an OrderDetailsPresenter,
 * bound to the IOrderDetailsView and IOrderDetailsInteractor types, and a MixpanelManager from the
 * stored providers, and assigns them in that order. The static inject methods let a caller set
 * either field alone from an instance it already holds.
 */
package com.zalderen.ui.order;

import com.zalderen.managers.MixpanelManager;
import com.zalderen.ui.order.details.IOrderDetailsInteractor;
import com.zalderen.ui.order.details.IOrderDetailsView;
import com.zalderen.ui.order.details.OrderDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailsFragment_MembersInjector implements MembersInjector<OrderDetailsFragment> {
  /**
   * The presenter's type arguments are fixed to the two interfaces here, so the fragment field
   * must be declared with exactly these types for the assignment to compile.
   */
  private final Provider<OrderDetailsPresenter<IOrderDetailsView, IOrderDetailsInteractor>> orderDetailsPresenterProvider;

  private final Provider<MixpanelManager> mixpanelManagerProvider;

  public OrderDetailsFragment_MembersInjector(
      Provider<OrderDetailsPresenter<IOrderDetailsView, IOrderDetailsInteractor>> orderDetailsPresenterProvider,
      Provider<MixpanelManager> mixpanelManagerProvider) {
    this.orderDetailsPresenterProvider = orderDetailsPresenterProvider;
    this.mixpanelManagerProvider = mixpanelManagerProvider;
  }

  public static MembersInjector<OrderDetailsFragment> create(
      Provider<OrderDetailsPresenter<IOrderDetailsView, IOrderDetailsInteractor>> orderDetailsPresenterProvider,
      Provider<MixpanelManager> mixpanelManagerProvider) {
    return new OrderDetailsFragment_MembersInjector(orderDetailsPresenterProvider, mixpanelManagerProvider);
  }

  @Override
  public void injectMembers(OrderDetailsFragment instance) {
    // Each injectMembers call draws from the providers again, so injecting the same fragment twice
    // may replace its presenter with a different instance, depending on provider scope.
    injectOrderDetailsPresenter(instance, orderDetailsPresenterProvider.get());
    injectMixpanelManager(instance, mixpanelManagerProvider.get());
  }

  public static void injectOrderDetailsPresenter(OrderDetailsFragment instance,
      OrderDetailsPresenter<IOrderDetailsView, IOrderDetailsInteractor> orderDetailsPresenter) {
    // The direct assignment requires both fragment fields to be visible from this package.
    instance.orderDetailsPresenter = orderDetailsPresenter;
  }

  public static void injectMixpanelManager(OrderDetailsFragment instance,
      MixpanelManager mixpanelManager) {
    instance.mixpanelManager = mixpanelManager;
  }
}
