/*
 * Dagger members injector that sets the presenter field on OpportunityListFragment. injectMembers
 * takes a value from the provider on each call and passes it to injectOpportunityListPresenter,
 * which assigns the field. create wraps a provider in a new injector.
 */
package com.zalderen.ui.company.opportunity.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpportunityListFragment_MembersInjector implements MembersInjector<OpportunityListFragment> {
  private final Provider<OpportunityListPresenter<IOpportunityListView, IOpportunityListInteractor>> opportunityListPresenterProvider;

  public OpportunityListFragment_MembersInjector(
      Provider<OpportunityListPresenter<IOpportunityListView, IOpportunityListInteractor>> opportunityListPresenterProvider) {
    this.opportunityListPresenterProvider = opportunityListPresenterProvider;
  }

  public static MembersInjector<OpportunityListFragment> create(
      Provider<OpportunityListPresenter<IOpportunityListView, IOpportunityListInteractor>> opportunityListPresenterProvider) {
    return new OpportunityListFragment_MembersInjector(opportunityListPresenterProvider);
  }

  @Override
  public void injectMembers(OpportunityListFragment instance) {
    injectOpportunityListPresenter(instance, opportunityListPresenterProvider.get());
  }

  public static void injectOpportunityListPresenter(OpportunityListFragment instance,
      OpportunityListPresenter<IOpportunityListView, IOpportunityListInteractor> opportunityListPresenter) {
    // Assigns the field directly, so the fragment's presenter field must not be private.
    instance.opportunityListPresenter = opportunityListPresenter;
  }
}
