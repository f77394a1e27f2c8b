/*
 * Maps the concrete EventDetailsInteractor to IEventDetailsInteractor. get() resolves the
 * provider, runs PresenterModule.provideEventDetailsInteractor on the result, and null-checks what
 * the module returns.
 */
package com.zalderen.di.module;

import com.zalderen.ui.events.details.EventDetailsInteractor;
import com.zalderen.ui.events.details.IEventDetailsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes EventDetailsInteractor as IEventDetailsInteractor. Nothing is cached here; each get()
 * asks interactorProvider again.
 */
public final class PresenterModule_ProvideEventDetailsInteractorFactory implements Factory<IEventDetailsInteractor> {
  private final PresenterModule module;

  /**
   * Resolved before the module method runs. Its binding decides whether the same
   * EventDetailsInteractor comes back from call to call.
   */
  private final Provider<EventDetailsInteractor> interactorProvider;

  public PresenterModule_ProvideEventDetailsInteractorFactory(PresenterModule module,
      Provider<EventDetailsInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Any exception thrown while the provider builds the interactor propagates unchanged, before the
   * module is consulted.
   */
  @Override
  public IEventDetailsInteractor get() {
    return provideEventDetailsInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideEventDetailsInteractorFactory create(PresenterModule module,
      Provider<EventDetailsInteractor> interactorProvider) {
    return new PresenterModule_ProvideEventDetailsInteractorFactory(module, interactorProvider);
  }

  /**
   * Only the module's return value is null-checked. The interactor argument is passed through as
   * given.
   */
  public static IEventDetailsInteractor provideEventDetailsInteractor(PresenterModule instance,
      EventDetailsInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventDetailsInteractor(interactor));
  }
}
