/*
 * Dagger members injector that fills the fragment's @Inject presenter field. injectMembers takes
 * one presenter from the provider and assigns it directly, so that field must stay non-private and
 * in this package.
 */
package com.zalderen.ui.company.document.esigns;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EsignCompanyFragment_MembersInjector implements MembersInjector<EsignCompanyFragment> {
  private final Provider<EsignCompanyPresenter<IEsignCompanyView, IEsignCompanyInteractor>> esignCompanyPresenterProvider;

  public EsignCompanyFragment_MembersInjector(
      Provider<EsignCompanyPresenter<IEsignCompanyView, IEsignCompanyInteractor>> esignCompanyPresenterProvider) {
    this.esignCompanyPresenterProvider = esignCompanyPresenterProvider;
  }

  public static MembersInjector<EsignCompanyFragment> create(
      Provider<EsignCompanyPresenter<IEsignCompanyView, IEsignCompanyInteractor>> esignCompanyPresenterProvider) {
    return new EsignCompanyFragment_MembersInjector(esignCompanyPresenterProvider);
  }

  @Override
  public void injectMembers(EsignCompanyFragment instance) {
    // One provider call per injection; whether the presenter is shared depends on how the provider
    // is scoped.
    injectEsignCompanyPresenter(instance, esignCompanyPresenterProvider.get());
  }

  /**
   * Static, so the field can be set without building an injector instance.
   */
  public static void injectEsignCompanyPresenter(EsignCompanyFragment instance,
      EsignCompanyPresenter<IEsignCompanyView, IEsignCompanyInteractor> esignCompanyPresenter) {
    instance.esignCompanyPresenter = esignCompanyPresenter;
  }
}
