/*
 * Sets the agreementsPresenter field of an AgreementsHolderFragment. injectMembers takes the
 * presenter from a stored provider, and the static injectAgreementsPresenter takes one passed in.
 * The fragment calls this through its fragment component in onCreate.
 */
package com.zalderen.ui.agreements.holder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgreementsHolderFragment_MembersInjector implements MembersInjector<AgreementsHolderFragment> {
  private final Provider<AgreementsHolderPresenter<IAgreementsHolderView, IAgreementHolderInteractor>> agreementsPresenterProvider;

  public AgreementsHolderFragment_MembersInjector(
      Provider<AgreementsHolderPresenter<IAgreementsHolderView, IAgreementHolderInteractor>> agreementsPresenterProvider) {
    this.agreementsPresenterProvider = agreementsPresenterProvider;
  }

  public static MembersInjector<AgreementsHolderFragment> create(
      Provider<AgreementsHolderPresenter<IAgreementsHolderView, IAgreementHolderInteractor>> agreementsPresenterProvider) {
    return new AgreementsHolderFragment_MembersInjector(agreementsPresenterProvider);
  }

  @Override
  public void injectMembers(AgreementsHolderFragment instance) {
    injectAgreementsPresenter(instance, agreementsPresenterProvider.get());
  }

  /**
   * Writes the field directly, so agreementsPresenter must stay non-private and this class must
   * stay in the fragment's package.
   */
  public static void injectAgreementsPresenter(AgreementsHolderFragment instance,
      AgreementsHolderPresenter<IAgreementsHolderView, IAgreementHolderInteractor> agreementsPresenter) {
    instance.agreementsPresenter = agreementsPresenter;
  }
}
