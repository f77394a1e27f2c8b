/*
 * Sets the signalsPresenter field of a SignalsFragment. injectMembers draws one presenter from the
 * stored provider and passes it to the static injectSignalsPresenter. That setter assigns the
 * field and can also be used directly with a presenter already in hand.
 */
package com.zalderen.ui.signals;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignalsFragment_MembersInjector implements MembersInjector<SignalsFragment> {
  private final Provider<SignalsPresenter<ISignalsView, ISignalsInteractor>> signalsPresenterProvider;

  public SignalsFragment_MembersInjector(
      Provider<SignalsPresenter<ISignalsView, ISignalsInteractor>> signalsPresenterProvider) {
    this.signalsPresenterProvider = signalsPresenterProvider;
  }

  public static MembersInjector<SignalsFragment> create(
      Provider<SignalsPresenter<ISignalsView, ISignalsInteractor>> signalsPresenterProvider) {
    return new SignalsFragment_MembersInjector(signalsPresenterProvider);
  }

  @Override
  public void injectMembers(SignalsFragment instance) {
    injectSignalsPresenter(instance, signalsPresenterProvider.get());
  }

  public static void injectSignalsPresenter(SignalsFragment instance,
      SignalsPresenter<ISignalsView, ISignalsInteractor> signalsPresenter) {
    // This is a direct field assignment, so the fragment's field must be accessible from this
    // package.
    instance.signalsPresenter = signalsPresenter;
  }
}
