/*
 * Fills the presenter and MixpanelManager fields of an existing CompanyDetailsFragment from
 * providers. injectMembers fetches both values and assigns them in turn. The static setters let
 * each field be set on its own.
 */
package com.zalderen.ui.company.details;

import com.zalderen.managers.MixpanelManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyDetailsFragment_MembersInjector implements MembersInjector<CompanyDetailsFragment> {
  private final Provider<CompanyDetailsPresenter<ICompanyDetailsView, ICompanyDetailsInteractor>> companyDetailsPresenterProvider;

  private final Provider<MixpanelManager> mixpanelManagerProvider;

  public CompanyDetailsFragment_MembersInjector(
      Provider<CompanyDetailsPresenter<ICompanyDetailsView, ICompanyDetailsInteractor>> companyDetailsPresenterProvider,
      Provider<MixpanelManager> mixpanelManagerProvider) {
    this.companyDetailsPresenterProvider = companyDetailsPresenterProvider;
    this.mixpanelManagerProvider = mixpanelManagerProvider;
  }

  public static MembersInjector<CompanyDetailsFragment> create(
      Provider<CompanyDetailsPresenter<ICompanyDetailsView, ICompanyDetailsInteractor>> companyDetailsPresenterProvider,
      Provider<MixpanelManager> mixpanelManagerProvider) {
    return new CompanyDetailsFragment_MembersInjector(companyDetailsPresenterProvider, mixpanelManagerProvider);
  }

  @Override
  public void injectMembers(CompanyDetailsFragment instance) {
    // Each call asks its provider again. Injecting a second fragment therefore gets whatever
    // instance the presenter binding supplies, which is new unless that binding is scoped.
    injectCompanyDetailsPresenter(instance, companyDetailsPresenterProvider.get());
    injectMixpanelManager(instance, mixpanelManagerProvider.get());
  }

  public static void injectCompanyDetailsPresenter(CompanyDetailsFragment instance,
      CompanyDetailsPresenter<ICompanyDetailsView, ICompanyDetailsInteractor> companyDetailsPresenter) {
    // The direct field writes require companyDetailsPresenter and mixpanelManager to be
    // non-private in the fragment. The presenter type is fixed to the interface view and
    // interactor parameters.
    instance.companyDetailsPresenter = companyDetailsPresenter;
  }

  public static void injectMixpanelManager(CompanyDetailsFragment instance,
      MixpanelManager mixpanelManager) {
    instance.mixpanelManager = mixpanelManager;
  }
}
