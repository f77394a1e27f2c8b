/*
 * Turns a LookerDetailsInteractor into the ILookerDetailsInteractor binding. get() fetches the
 * concrete interactor from interactorProvider, hands it to the module's
 * provideLookerDetailsInteractor, and null-checks what comes back. The static helpers let other
 * code create the factory, or apply the module method directly, with the same check.
 */
package com.zalderen.di.module;

import com.zalderen.ui.looker.looker_details.ILookerDetailsInteractor;
import com.zalderen.ui.looker.looker_details.LookerDetailsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityPresenterModule_ProvideLookerDetailsInteractorFactory implements Factory<ILookerDetailsInteractor> {
  private final ActivityPresenterModule module;

  private final Provider<LookerDetailsInteractor> interactorProvider;

  public ActivityPresenterModule_ProvideLookerDetailsInteractorFactory(
      ActivityPresenterModule module, Provider<LookerDetailsInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ILookerDetailsInteractor get() {
    // The factory stores nothing between calls, so every get() goes back to interactorProvider for
    // an instance.
    return provideLookerDetailsInteractor(module, interactorProvider.get());
  }

  public static ActivityPresenterModule_ProvideLookerDetailsInteractorFactory create(
      ActivityPresenterModule module, Provider<LookerDetailsInteractor> interactorProvider) {
    return new ActivityPresenterModule_ProvideLookerDetailsInteractorFactory(module, interactorProvider);
  }

  public static ILookerDetailsInteractor provideLookerDetailsInteractor(ActivityPresenterModule instance,
      LookerDetailsInteractor interactor) {
    // The module returns its argument unchanged, so this check fails only when interactorProvider
    // handed over null; it then throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLookerDetailsInteractor(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
