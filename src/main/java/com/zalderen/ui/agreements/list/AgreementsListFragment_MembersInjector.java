/*
 * Sets the agreements list presenter on a fragment instance. injectMembers takes a presenter from
 * the provider on each run and writes it to the fragment's package-private field. This must happen
 * before the fragment's onViewCreated, which attaches the fragment to that presenter.
 */
package com.zalderen.ui.agreements.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgreementsListFragment_MembersInjector implements MembersInjector<AgreementsListFragment> {
  private final Provider<AgreementsListPresenter<IAgreementsListView, IAgreementListInteractor>> agreementsListPresenterProvider;

  public AgreementsListFragment_MembersInjector(
      Provider<AgreementsListPresenter<IAgreementsListView, IAgreementListInteractor>> agreementsListPresenterProvider) {
    this.agreementsListPresenterProvider = agreementsListPresenterProvider;
  }

  /**
   * Returns a new injector bound to the given provider; it does not touch any fragment until
   * injectMembers is called.
   */
  public static MembersInjector<AgreementsListFragment> create(
      Provider<AgreementsListPresenter<IAgreementsListView, IAgreementListInteractor>> agreementsListPresenterProvider) {
    return new AgreementsListFragment_MembersInjector(agreementsListPresenterProvider);
  }

  @Override
  public void injectMembers(AgreementsListFragment instance) {
    injectAgreementsListPresenter(instance, agreementsListPresenterProvider.get());
  }

  public static void injectAgreementsListPresenter(AgreementsListFragment instance,
      AgreementsListPresenter<IAgreementsListView, IAgreementListInteractor> agreementsListPresenter) {
    // The write is direct because the field is package-private, which requires this class to be in
    // the fragment's package.
    instance.agreementsListPresenter = agreementsListPresenter;
  }
}
