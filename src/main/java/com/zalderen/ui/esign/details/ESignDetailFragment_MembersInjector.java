/*
 * Fills ESignDetailFragment's presenter field from a provider. injectMembers asks the provider for
 * a presenter on each call and writes it through the static injectEsignDetailsPresenter. That
 * direct write works because the field is package-private in this package.
 */
package com.zalderen.ui.esign.details;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ESignDetailFragment_MembersInjector implements MembersInjector<ESignDetailFragment> {
  private final Provider<EsignDetailsPresenter<IESignDetailsView, IEsignDetailsInteractor>> esignDetailsPresenterProvider;

  public ESignDetailFragment_MembersInjector(
      Provider<EsignDetailsPresenter<IESignDetailsView, IEsignDetailsInteractor>> esignDetailsPresenterProvider) {
    this.esignDetailsPresenterProvider = esignDetailsPresenterProvider;
  }

  public static MembersInjector<ESignDetailFragment> create(
      Provider<EsignDetailsPresenter<IESignDetailsView, IEsignDetailsInteractor>> esignDetailsPresenterProvider) {
    return new ESignDetailFragment_MembersInjector(esignDetailsPresenterProvider);
  }

  @Override
  public void injectMembers(ESignDetailFragment instance) {
    // Each fragment instance gets whatever the provider returns at injection time.
    injectEsignDetailsPresenter(instance, esignDetailsPresenterProvider.get());
  }

  public static void injectEsignDetailsPresenter(ESignDetailFragment instance,
      EsignDetailsPresenter<IESignDetailsView, IEsignDetailsInteractor> esignDetailsPresenter) {
    instance.esignDetailsPresenter = esignDetailsPresenter;
  }
}
