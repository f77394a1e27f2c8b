/*
 * Dagger members injector that fills the presenter and Mixpanel manager fields of an already
 * created OpportunityDetailsFragment. It holds one Provider per dependency. injectMembers asks
 * each provider for a value at call time and writes it straight into the fragment through the
 * static helpers, presenter first and then the manager. Because the fields are assigned directly,
 * they cannot be private in OpportunityDetailsFragment.
 */
package com.zalderen.ui.opportunities;

import com.zalderen.managers.MixpanelManager;
import com.zalderen.ui.opportunities.details.IOpportunityDetailsInteractor;
import com.zalderen.ui.opportunities.details.IOpportunityDetailsView;
import com.zalderen.ui.opportunities.details.OpportunityDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpportunityDetailsFragment_MembersInjector implements MembersInjector<OpportunityDetailsFragment> {
  private final Provider<OpportunityDetailsPresenter<IOpportunityDetailsView, IOpportunityDetailsInteractor>> opportunityDetailsPresenterProvider;

  private final Provider<MixpanelManager> mixpanelManagerProvider;

  public OpportunityDetailsFragment_MembersInjector(
      Provider<OpportunityDetailsPresenter<IOpportunityDetailsView, IOpportunityDetailsInteractor>> opportunityDetailsPresenterProvider, Provider<MixpanelManager> mixpanelManagerProvider) {
    this.opportunityDetailsPresenterProvider = opportunityDetailsPresenterProvider;
    this.mixpanelManagerProvider = mixpanelManagerProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns the injector under the
   * MembersInjector interface.
   */
  public static MembersInjector<OpportunityDetailsFragment> create(
      Provider<OpportunityDetailsPresenter<IOpportunityDetailsView, IOpportunityDetailsInteractor>> opportunityDetailsPresenterProvider, Provider<MixpanelManager> mixpanelManagerProvider) {
    return new OpportunityDetailsFragment_MembersInjector(opportunityDetailsPresenterProvider, mixpanelManagerProvider);
  }

  @Override
  public void injectMembers(OpportunityDetailsFragment instance) {
    injectOpportunityDetailsPresenter(instance, opportunityDetailsPresenterProvider.get());
    injectMixpanelManager(instance, mixpanelManagerProvider.get());
  }

  /**
   * These static helpers set a single field from a value the caller already has, bypassing the
   * providers entirely.
   */
  public static void injectOpportunityDetailsPresenter(OpportunityDetailsFragment instance,
      OpportunityDetailsPresenter<IOpportunityDetailsView, IOpportunityDetailsInteractor> opportunityDetailsPresenter) {
    instance.opportunityDetailsPresenter = opportunityDetailsPresenter;
  }

  public static void injectMixpanelManager(OpportunityDetailsFragment instance,
      MixpanelManager mixpanelManager) {
    instance.mixpanelManager = mixpanelManager;
  }
}
