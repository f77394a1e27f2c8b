/*
 * Turns a ScheduledListInteractor from interactorProvider into the IScheduledListInteractor
 * binding by routing it through PresenterModule.provideScheduledListInteractor and rejecting a
 * null result.
 */
package com.zalderen.di.module;

import com.zalderen.ui.groupmail.scheduled_list.ScheduledListInteractor;
import com.zalderen.ui.groupmail.scheduled_list.contract.IScheduledListInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes ScheduledListInteractor as IScheduledListInteractor. Nothing is cached here; each get()
 * asks interactorProvider again.
 */
public final class PresenterModule_ProvideScheduledListInteractorFactory implements Factory<IScheduledListInteractor> {
  /**
   * Module that performs the conversion; fixed at construction and never replaced.
   */
  private final PresenterModule module;

  /**
   * Source of the ScheduledListInteractor; its scoping decides whether repeated calls share an
   * instance.
   */
  private final Provider<ScheduledListInteractor> interactorProvider;

  public PresenterModule_ProvideScheduledListInteractorFactory(PresenterModule module,
      Provider<ScheduledListInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Resolves the interactor before delegating, so both entry points share one null check.
   */
  @Override
  public IScheduledListInteractor get() {
    return provideScheduledListInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideScheduledListInteractorFactory create(PresenterModule module,
      Provider<ScheduledListInteractor> interactorProvider) {
    return new PresenterModule_ProvideScheduledListInteractorFactory(module, interactorProvider);
  }

  /**
   * Works without a factory instance; checkNotNullFromProvides throws NullPointerException when
   * the module returns null.
   */
  public static IScheduledListInteractor provideScheduledListInteractor(PresenterModule instance,
      ScheduledListInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideScheduledListInteractor(interactor));
  }
}
