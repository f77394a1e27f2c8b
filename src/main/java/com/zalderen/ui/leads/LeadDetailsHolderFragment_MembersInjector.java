/*
 * Fills the leadsPagerPresenter field of a LeadDetailsHolderFragment under Dagger's
 * MembersInjector contract. The constructor or create keeps a presenter Provider. Each
 * injectMembers call takes an instance from it and sets the field through the static
 * injectLeadsPagerPresenter.
 */
package com.zalderen.ui.leads;

import com.zalderen.ui.leads.leads_pager.ILeadsPagerInteractor;
import com.zalderen.ui.leads.leads_pager.ILeadsPagerView;
import com.zalderen.ui.leads.leads_pager.LeadsPagerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeadDetailsHolderFragment_MembersInjector implements MembersInjector<LeadDetailsHolderFragment> {
  /**
   * Asked for a presenter on every injectMembers call, not at construction.
   */
  private final Provider<LeadsPagerPresenter<ILeadsPagerView, ILeadsPagerInteractor>>
      leadsPagerPresenterProvider;

  public LeadDetailsHolderFragment_MembersInjector(
      Provider<LeadsPagerPresenter<ILeadsPagerView, ILeadsPagerInteractor>> leadsPagerPresenterProvider) {
    this.leadsPagerPresenterProvider = leadsPagerPresenterProvider;
  }

  public static MembersInjector<LeadDetailsHolderFragment> create(
      Provider<LeadsPagerPresenter<ILeadsPagerView, ILeadsPagerInteractor>> leadsPagerPresenterProvider) {
    return new LeadDetailsHolderFragment_MembersInjector(leadsPagerPresenterProvider);
  }

  @Override
  public void injectMembers(LeadDetailsHolderFragment instance) {
    // A repeated injection overwrites the field with whatever the provider now returns.
    injectLeadsPagerPresenter(instance, leadsPagerPresenterProvider.get());
  }

  public static void injectLeadsPagerPresenter(LeadDetailsHolderFragment instance,
      LeadsPagerPresenter<ILeadsPagerView, ILeadsPagerInteractor> leadsPagerPresenter) {
    instance.leadsPagerPresenter = leadsPagerPresenter;
  }
}
