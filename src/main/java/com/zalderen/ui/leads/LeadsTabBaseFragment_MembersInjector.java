/*
 * Fills the fragment's package-private leadsPresenter field from a Provider; each injectMembers
 * call takes a fresh value from that provider and assigns it directly to the field.
 */
package com.zalderen.ui.leads;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeadsTabBaseFragment_MembersInjector implements MembersInjector<LeadsTabBaseFragment> {
  private final Provider<LeadsPresenter<ILeadsView, ILeadsInteractor>> leadsPresenterProvider;

  public LeadsTabBaseFragment_MembersInjector(
      Provider<LeadsPresenter<ILeadsView, ILeadsInteractor>> leadsPresenterProvider) {
    this.leadsPresenterProvider = leadsPresenterProvider;
  }

  @Override
  public void injectMembers(LeadsTabBaseFragment instance) {
    // Called from onCreate through getFragmentComponent().inject, before the presenter is first
    // used in onViewCreated.
    injectLeadsPresenter(instance, leadsPresenterProvider.get());
  }

  public static MembersInjector<LeadsTabBaseFragment> create(
      Provider<LeadsPresenter<ILeadsView, ILeadsInteractor>> leadsPresenterProvider) {
    return new LeadsTabBaseFragment_MembersInjector(leadsPresenterProvider);
  }

  public static void injectLeadsPresenter(
      LeadsTabBaseFragment instance,
      LeadsPresenter<ILeadsView, ILeadsInteractor> leadsPresenter) {
    instance.leadsPresenter = leadsPresenter;
  }
}
