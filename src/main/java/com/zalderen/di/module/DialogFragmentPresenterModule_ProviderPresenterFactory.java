/*
 * Adapts DialogFragmentPresenterModule.providerPresenter to Dagger's Factory interface. The
 * factory holds the module and a provider of the concrete MeetingOutcomeInitialPresenter. Each
 * get() obtains one presenter from that provider, hands it to the module method, and returns it
 * under the parameterised presenter interface. create() and the constructor take the same two
 * arguments.
 */
package com.zalderen.di.module;

import com.zalderen.ui.meeting_outcome.IMeetingOutcomeInitialInteractor;
import com.zalderen.ui.meeting_outcome.IMeetingOutcomeInitialPresenter;
import com.zalderen.ui.meeting_outcome.IMeetingOutcomeInitialView;
import com.zalderen.ui.meeting_outcome.MeetingOutcomeInitialPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DialogFragmentPresenterModule_ProviderPresenterFactory implements Factory<IMeetingOutcomeInitialPresenter<IMeetingOutcomeInitialView, IMeetingOutcomeInitialInteractor>> {
  private final DialogFragmentPresenterModule module;

  /**
   * The provider's type arguments must match the concrete presenter's key exactly, with view
   * IMeetingOutcomeInitialView and interactor IMeetingOutcomeInitialInteractor, or the component
   * cannot wire it in.
   */
  private final Provider<MeetingOutcomeInitialPresenter<IMeetingOutcomeInitialView, IMeetingOutcomeInitialInteractor>> itProvider;

  public DialogFragmentPresenterModule_ProviderPresenterFactory(
      DialogFragmentPresenterModule module,
      Provider<MeetingOutcomeInitialPresenter<IMeetingOutcomeInitialView, IMeetingOutcomeInitialInteractor>> itProvider) {
    this.module = module;
    this.itProvider = itProvider;
  }

  @Override
  public IMeetingOutcomeInitialPresenter<IMeetingOutcomeInitialView, IMeetingOutcomeInitialInteractor> get() {
    // The module method is an instance method, which is why the module object is kept as a field
    // rather than calling the method statically.
    return providerPresenter(module, itProvider.get());
  }

  public static DialogFragmentPresenterModule_ProviderPresenterFactory create(
      DialogFragmentPresenterModule module,
      Provider<MeetingOutcomeInitialPresenter<IMeetingOutcomeInitialView, IMeetingOutcomeInitialInteractor>> itProvider) {
    return new DialogFragmentPresenterModule_ProviderPresenterFactory(module, itProvider);
  }

  public static IMeetingOutcomeInitialPresenter<IMeetingOutcomeInitialView, IMeetingOutcomeInitialInteractor> providerPresenter(
      DialogFragmentPresenterModule instance,
      MeetingOutcomeInitialPresenter<IMeetingOutcomeInitialView, IMeetingOutcomeInitialInteractor> it) {
    // The static form takes the module explicitly, so it can be called without a factory. A null
    // from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providerPresenter(it));
  }
}
