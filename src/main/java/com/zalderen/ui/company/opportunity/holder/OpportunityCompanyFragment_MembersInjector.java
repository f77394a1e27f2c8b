/*
 * Sets the opportunity presenter field of an OpportunityCompanyFragment for Dagger. injectMembers
 * takes the value from the stored provider and passes it to the static injector, which can also be
 * called on its own with a ready presenter.
 */
package com.zalderen.ui.company.opportunity.holder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpportunityCompanyFragment_MembersInjector implements MembersInjector<OpportunityCompanyFragment> {
  private final Provider<OpportunityCompanyPresenter<IOpportunityCompanyView, IOpportunityCompanyInteractor>> opportunityCompanyPresenterProvider;

  public OpportunityCompanyFragment_MembersInjector(Provider<OpportunityCompanyPresenter<IOpportunityCompanyView, IOpportunityCompanyInteractor>> opportunityCompanyPresenterProvider) {
    this.opportunityCompanyPresenterProvider = opportunityCompanyPresenterProvider;
  }

  public static MembersInjector<OpportunityCompanyFragment> create(Provider<OpportunityCompanyPresenter<IOpportunityCompanyView, IOpportunityCompanyInteractor>> opportunityCompanyPresenterProvider) {
    return new OpportunityCompanyFragment_MembersInjector(opportunityCompanyPresenterProvider);
  }

  @Override
  public void injectMembers(OpportunityCompanyFragment instance) {
    // Each call asks the provider again. Whether that gives a new presenter or a shared one
    // depends on the provider's scope.
    injectOpportunityCompanyPresenter(instance, opportunityCompanyPresenterProvider.get());
  }

  public static void injectOpportunityCompanyPresenter(OpportunityCompanyFragment instance,
      OpportunityCompanyPresenter<IOpportunityCompanyView, IOpportunityCompanyInteractor> opportunityCompanyPresenter) {
    // The field is assigned directly, so the fragment's field must stay non-private and in this
    // package.
    instance.opportunityCompanyPresenter = opportunityCompanyPresenter;
  }
}
