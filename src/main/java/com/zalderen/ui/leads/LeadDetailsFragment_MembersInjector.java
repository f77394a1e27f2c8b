/*
 * Fills the leadsDetailsPresenter field of a LeadDetailsFragment through Dagger's MembersInjector
 * contract. The constructor or create keeps a presenter Provider. Each injectMembers call asks it
 * for an instance and passes that to the static injectLeadsDetailsPresenter, which writes the
 * package-visible field directly.
 */
package com.zalderen.ui.leads;

import com.zalderen.ui.leads.details.ILeadsDetailsInteractor;
import com.zalderen.ui.leads.details.ILeadsDetailsView;
import com.zalderen.ui.leads.details.LeadsDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeadDetailsFragment_MembersInjector implements MembersInjector<LeadDetailsFragment> {
  /**
   * Queried once per injectMembers call, not when this injector is built.
   */
  private final Provider<LeadsDetailsPresenter<ILeadsDetailsView, ILeadsDetailsInteractor>>
      leadsDetailsPresenterProvider;

  public LeadDetailsFragment_MembersInjector(
      Provider<LeadsDetailsPresenter<ILeadsDetailsView, ILeadsDetailsInteractor>> leadsDetailsPresenterProvider) {
    this.leadsDetailsPresenterProvider = leadsDetailsPresenterProvider;
  }

  public static MembersInjector<LeadDetailsFragment> create(
      Provider<LeadsDetailsPresenter<ILeadsDetailsView, ILeadsDetailsInteractor>> leadsDetailsPresenterProvider) {
    return new LeadDetailsFragment_MembersInjector(leadsDetailsPresenterProvider);
  }

  @Override
  public void injectMembers(LeadDetailsFragment instance) {
    // Uses whatever instance the provider returns at this moment, so injecting the same fragment
    // twice replaces its earlier presenter.
    injectLeadsDetailsPresenter(instance, leadsDetailsPresenterProvider.get());
  }

  public static void injectLeadsDetailsPresenter(LeadDetailsFragment instance,
      LeadsDetailsPresenter<ILeadsDetailsView, ILeadsDetailsInteractor> leadsDetailsPresenter) {
    instance.leadsDetailsPresenter = leadsDetailsPresenter;
  }
}
