/*
 * Resolves IEventListsHolderInteractor for Dagger. Each get() obtains an
 * EventListsHolderInteractor from interactorProvider and converts it through
 * PresenterModule.provideEventListsHolderInteractor, refusing a null result.
 */
package com.zalderen.di.module;

import com.zalderen.ui.events.main.holder.EventListsHolderInteractor;
import com.zalderen.ui.events.main.holder.IEventListsHolderInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes EventListsHolderInteractor as IEventListsHolderInteractor. Nothing is cached here; each
 * get() asks interactorProvider again.
 */
public final class PresenterModule_ProvideEventListsHolderInteractorFactory implements Factory<IEventListsHolderInteractor> {
  private final PresenterModule module;

  /**
   * This provider's binding decides whether successive get() calls receive the same
   * EventListsHolderInteractor.
   */
  private final Provider<EventListsHolderInteractor> interactorProvider;

  public PresenterModule_ProvideEventListsHolderInteractorFactory(PresenterModule module,
      Provider<EventListsHolderInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * The order is provider first, then module method, then null check, so the module never sees a
   * value the provider failed to build.
   */
  @Override
  public IEventListsHolderInteractor get() {
    return provideEventListsHolderInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideEventListsHolderInteractorFactory create(PresenterModule module,
      Provider<EventListsHolderInteractor> interactorProvider) {
    return new PresenterModule_ProvideEventListsHolderInteractorFactory(module, interactorProvider);
  }

  /**
   * Throws NullPointerException when provideEventListsHolderInteractor returns null. The argument
   * itself is not checked.
   */
  public static IEventListsHolderInteractor provideEventListsHolderInteractor(PresenterModule instance,
      EventListsHolderInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventListsHolderInteractor(interactor));
  }
}
