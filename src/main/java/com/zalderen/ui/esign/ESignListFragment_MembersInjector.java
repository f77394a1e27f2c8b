/*
 * Sets ESignListFragment's injected presenter. injectMembers asks the provider for a presenter on
 * every call and hands it to injectESignPresenter. That method assigns the field directly, so the
 * field has to stay visible within this package.
 */
package com.zalderen.ui.esign;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ESignListFragment_MembersInjector implements MembersInjector<ESignListFragment> {
  private final Provider<ESignPresenter<IEsignView, IEsignInteractor>> eSignPresenterProvider;

  public ESignListFragment_MembersInjector(
      Provider<ESignPresenter<IEsignView, IEsignInteractor>> eSignPresenterProvider) {
    this.eSignPresenterProvider = eSignPresenterProvider;
  }

  public static MembersInjector<ESignListFragment> create(
      Provider<ESignPresenter<IEsignView, IEsignInteractor>> eSignPresenterProvider) {
    return new ESignListFragment_MembersInjector(eSignPresenterProvider);
  }

  @Override
  public void injectMembers(ESignListFragment instance) {
    injectESignPresenter(instance, eSignPresenterProvider.get());
  }

  public static void injectESignPresenter(ESignListFragment instance,
      ESignPresenter<IEsignView, IEsignInteractor> eSignPresenter) {
    instance.eSignPresenter = eSignPresenter;
  }
}
