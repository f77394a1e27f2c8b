/*
 * Supplies IEventGuestListInteractor by taking an EventGuestListInteractor from
 * interactorProvider, handing it to PresenterModule.provideEventGuestListInteractor, and returning
 * the result after Dagger's non-null check.
 */
package com.zalderen.di.module;

import com.zalderen.ui.events.guests.EventGuestListInteractor;
import com.zalderen.ui.events.guests.IEventGuestListInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes EventGuestListInteractor as IEventGuestListInteractor. Nothing is cached here; each
 * get() asks interactorProvider again.
 */
public final class PresenterModule_ProvideEventGuestListInteractorFactory implements Factory<IEventGuestListInteractor> {
  /**
   * Target of the provide call, stored without validation.
   */
  private final PresenterModule module;

  private final Provider<EventGuestListInteractor> interactorProvider;

  public PresenterModule_ProvideEventGuestListInteractorFactory(PresenterModule module,
      Provider<EventGuestListInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IEventGuestListInteractor get() {
    return provideEventGuestListInteractor(module, interactorProvider.get());
  }

  /**
   * Same as calling the constructor. No argument is checked, so null inputs fail only inside
   * get().
   */
  public static PresenterModule_ProvideEventGuestListInteractorFactory create(PresenterModule module,
      Provider<EventGuestListInteractor> interactorProvider) {
    return new PresenterModule_ProvideEventGuestListInteractorFactory(module, interactorProvider);
  }

  /**
   * Can be used with an interactor obtained elsewhere. A null return from the module method raises
   * NullPointerException via checkNotNullFromProvides.
   */
  public static IEventGuestListInteractor provideEventGuestListInteractor(PresenterModule instance,
      EventGuestListInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventGuestListInteractor(interactor));
  }
}
