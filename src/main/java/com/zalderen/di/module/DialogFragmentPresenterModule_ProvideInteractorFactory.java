/*
 * Wraps DialogFragmentPresenterModule.provideInteractor as a Dagger Factory. get() pulls a
 * MeetingOutcomeInitialInteractor from the held provider and routes it through the module method,
 * returning it as the interface type. create() builds the factory from a module instance and a
 * provider. The static provideInteractor serves callers that already hold an interactor.
 */
package com.zalderen.di.module;

import com.zalderen.ui.meeting_outcome.IMeetingOutcomeInitialInteractor;
import com.zalderen.ui.meeting_outcome.MeetingOutcomeInitialInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DialogFragmentPresenterModule_ProvideInteractorFactory implements Factory<IMeetingOutcomeInitialInteractor> {
  private final DialogFragmentPresenterModule module;

  private final Provider<MeetingOutcomeInitialInteractor> itProvider;

  public DialogFragmentPresenterModule_ProvideInteractorFactory(DialogFragmentPresenterModule module,
      Provider<MeetingOutcomeInitialInteractor> itProvider) {
    this.module = module;
    this.itProvider = itProvider;
  }

  @Override
  public IMeetingOutcomeInitialInteractor get() {
    // itProvider.get() runs on every call. Whether that yields a fresh or a shared interactor
    // depends on the provider passed in, not on this class.
    return provideInteractor(module, itProvider.get());
  }

  public static DialogFragmentPresenterModule_ProvideInteractorFactory create(
      DialogFragmentPresenterModule module,
      Provider<MeetingOutcomeInitialInteractor> itProvider) {
    return new DialogFragmentPresenterModule_ProvideInteractorFactory(module, itProvider);
  }

  public static IMeetingOutcomeInitialInteractor provideInteractor(
      DialogFragmentPresenterModule instance, MeetingOutcomeInitialInteractor it) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // because the binding is not declared nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideInteractor(it));
  }
}
