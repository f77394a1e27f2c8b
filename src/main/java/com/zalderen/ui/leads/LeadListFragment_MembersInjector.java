/*
 * Fills the leadFilterPresenter field of a LeadListFragment under Dagger's MembersInjector
 * contract. It keeps a presenter Provider, and each injectMembers call hands that provider's
 * current instance to the static injectLeadFilterPresenter, which sets the field directly.
 */
package com.zalderen.ui.leads;

import com.zalderen.ui.leads.lead_filter.ILeadFilterInteractor;
import com.zalderen.ui.leads.lead_filter.ILeadFilterView;
import com.zalderen.ui.leads.lead_filter.LeadFilterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeadListFragment_MembersInjector implements MembersInjector<LeadListFragment> {
  /**
   * Read on every injectMembers call, not when this injector is created.
   */
  private final Provider<LeadFilterPresenter<ILeadFilterView, ILeadFilterInteractor>>
      leadFilterPresenterProvider;

  public LeadListFragment_MembersInjector(
      Provider<LeadFilterPresenter<ILeadFilterView, ILeadFilterInteractor>> leadFilterPresenterProvider) {
    this.leadFilterPresenterProvider = leadFilterPresenterProvider;
  }

  public static MembersInjector<LeadListFragment> create(
      Provider<LeadFilterPresenter<ILeadFilterView, ILeadFilterInteractor>> leadFilterPresenterProvider) {
    return new LeadListFragment_MembersInjector(leadFilterPresenterProvider);
  }

  @Override
  public void injectMembers(LeadListFragment instance) {
    // Injecting again replaces the fragment's presenter with the provider's newest result.
    injectLeadFilterPresenter(instance, leadFilterPresenterProvider.get());
  }

  public static void injectLeadFilterPresenter(LeadListFragment instance,
      LeadFilterPresenter<ILeadFilterView, ILeadFilterInteractor> leadFilterPresenter) {
    instance.leadFilterPresenter = leadFilterPresenter;
  }
}
