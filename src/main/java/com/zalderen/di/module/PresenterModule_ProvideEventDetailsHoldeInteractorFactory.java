/*
 * Produces IEventDetailsHolderInteractor for Dagger from an EventDetailsHolderInteractor. The
 * concrete instance is fetched from interactorProvider and passed to
 * PresenterModule.provideEventDetailsHoldeInteractor, and the result is returned once it is
 * confirmed non-null.
 */
package com.zalderen.di.module;

import com.zalderen.ui.events.details.holder.EventDetailsHolderInteractor;
import com.zalderen.ui.events.details.holder.IEventDetailsHolderInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes EventDetailsHolderInteractor as IEventDetailsHolderInteractor. Nothing is cached here;
 * each get() asks interactorProvider again.
 */
public final class PresenterModule_ProvideEventDetailsHoldeInteractorFactory implements Factory<IEventDetailsHolderInteractor> {
  /**
   * The module instance that the provide method is called on. A null module is accepted here and
   * throws NullPointerException at the first get().
   */
  private final PresenterModule module;

  private final Provider<EventDetailsHolderInteractor> interactorProvider;

  public PresenterModule_ProvideEventDetailsHoldeInteractorFactory(PresenterModule module,
      Provider<EventDetailsHolderInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IEventDetailsHolderInteractor get() {
    return provideEventDetailsHoldeInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideEventDetailsHoldeInteractorFactory create(PresenterModule module,
      Provider<EventDetailsHolderInteractor> interactorProvider) {
    return new PresenterModule_ProvideEventDetailsHoldeInteractorFactory(module, interactorProvider);
  }

  /**
   * If the module method returns null, checkNotNullFromProvides throws NullPointerException rather
   * than letting null reach an injection site. The interactor argument itself is not checked.
   */
  public static IEventDetailsHolderInteractor provideEventDetailsHoldeInteractor(PresenterModule instance,
      EventDetailsHolderInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventDetailsHoldeInteractor(interactor));
  }
}
