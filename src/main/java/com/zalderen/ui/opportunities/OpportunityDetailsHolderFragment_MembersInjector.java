/*
 * Dagger members injector for OpportunityDetailsHolderFragment that fills its presenter field from
 * a Provider. injectMembers takes one presenter from the provider on each call and hands it to the
 * static method, which assigns the field directly, so the field must stay non-private and in this
 * package.
 */
package com.zalderen.ui.opportunities;

import com.zalderen.ui.opportunities.holder.IOpportunitiesDetailsHolderInteractor;
import com.zalderen.ui.opportunities.holder.IOpportunityDetailsHolderView;
import com.zalderen.ui.opportunities.holder.OpportunityDetailsHolderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpportunityDetailsHolderFragment_MembersInjector implements MembersInjector<OpportunityDetailsHolderFragment> {
  private final Provider<OpportunityDetailsHolderPresenter<IOpportunityDetailsHolderView, IOpportunitiesDetailsHolderInteractor>> opportunityDetailsHolderPresenterProvider;

  public OpportunityDetailsHolderFragment_MembersInjector(
      Provider<OpportunityDetailsHolderPresenter<IOpportunityDetailsHolderView, IOpportunitiesDetailsHolderInteractor>> opportunityDetailsHolderPresenterProvider) {
    this.opportunityDetailsHolderPresenterProvider = opportunityDetailsHolderPresenterProvider;
  }

  public static MembersInjector<OpportunityDetailsHolderFragment> create(
      Provider<OpportunityDetailsHolderPresenter<IOpportunityDetailsHolderView, IOpportunitiesDetailsHolderInteractor>> opportunityDetailsHolderPresenterProvider) {
    return new OpportunityDetailsHolderFragment_MembersInjector(opportunityDetailsHolderPresenterProvider);
  }

  @Override
  public void injectMembers(OpportunityDetailsHolderFragment instance) {
    // The provider is queried on every injection, so whether instances are shared depends on how
    // the provider is bound.
    injectOpportunityDetailsHolderPresenter(instance, opportunityDetailsHolderPresenterProvider.get());
  }

  public static void injectOpportunityDetailsHolderPresenter(OpportunityDetailsHolderFragment instance,
      OpportunityDetailsHolderPresenter<IOpportunityDetailsHolderView, IOpportunitiesDetailsHolderInteractor> opportunityDetailsHolderPresenter) {
    // Direct field assignment with no null check, which is why the injected field is
    // package-visible and not private.
    instance.opportunityDetailsHolderPresenter = opportunityDetailsHolderPresenter;
  }
}
