/*
 * Makes ILookerListInteractor injectable by passing a LookerListInteractor from interactorProvider
 * to PresenterModule.provideLookerListInteractor and guarding against a null return.
 */
package com.zalderen.di.module;

import com.zalderen.ui.looker.looker_list.ILookerListInteractor;
import com.zalderen.ui.looker.looker_list.LookerListInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes LookerListInteractor as ILookerListInteractor. Nothing is cached here; each get() asks
 * interactorProvider again.
 */
public final class PresenterModule_ProvideLookerListInteractorFactory implements Factory<ILookerListInteractor> {
  /**
   * Not validated on construction. get() dereferences it when calling provideLookerListInteractor.
   */
  private final PresenterModule module;

  private final Provider<LookerListInteractor> interactorProvider;

  public PresenterModule_ProvideLookerListInteractorFactory(PresenterModule module,
      Provider<LookerListInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ILookerListInteractor get() {
    return provideLookerListInteractor(module, interactorProvider.get());
  }

  /**
   * Behaves exactly like the constructor, storing both arguments as given.
   */
  public static PresenterModule_ProvideLookerListInteractorFactory create(PresenterModule module,
      Provider<LookerListInteractor> interactorProvider) {
    return new PresenterModule_ProvideLookerListInteractorFactory(module, interactorProvider);
  }

  /**
   * A null from the module method becomes a NullPointerException from checkNotNullFromProvides.
   * The interactor argument is forwarded without a check.
   */
  public static ILookerListInteractor provideLookerListInteractor(PresenterModule instance,
      LookerListInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideLookerListInteractor(interactor));
  }
}
