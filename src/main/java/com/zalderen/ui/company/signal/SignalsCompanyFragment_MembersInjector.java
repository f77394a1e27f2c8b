/*
 * Fills the presenter field of a SignalsCompanyFragment that already exists: injectMembers takes a
 * presenter from the provider and hands it to the static setter, which writes the field directly.
 */
package com.zalderen.ui.company.signal;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignalsCompanyFragment_MembersInjector implements MembersInjector<SignalsCompanyFragment> {
  private final Provider<SignalsCompanyPresenter<ISignalsCompanyView, ISignalsCompanyInteractor>> signalsCompanyPresenterProvider;

  public SignalsCompanyFragment_MembersInjector(
      Provider<SignalsCompanyPresenter<ISignalsCompanyView, ISignalsCompanyInteractor>> signalsCompanyPresenterProvider) {
    this.signalsCompanyPresenterProvider = signalsCompanyPresenterProvider;
  }

  public static MembersInjector<SignalsCompanyFragment> create(
      Provider<SignalsCompanyPresenter<ISignalsCompanyView, ISignalsCompanyInteractor>> signalsCompanyPresenterProvider) {
    return new SignalsCompanyFragment_MembersInjector(signalsCompanyPresenterProvider);
  }

  @Override
  public void injectMembers(SignalsCompanyFragment instance) {
    // The provider is asked on every call, so whether two fragments share one presenter is decided
    // by the provider's scope, not by this class.
    injectSignalsCompanyPresenter(instance, signalsCompanyPresenterProvider.get());
  }

  public static void injectSignalsCompanyPresenter(SignalsCompanyFragment instance,
      SignalsCompanyPresenter<ISignalsCompanyView, ISignalsCompanyInteractor> signalsCompanyPresenter) {
    // A direct field write, so the field must be non-private and visible from this package.
    instance.signalsCompanyPresenter = signalsCompanyPresenter;
  }
}
