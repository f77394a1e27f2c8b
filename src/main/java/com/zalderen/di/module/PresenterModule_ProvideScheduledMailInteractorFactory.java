/*
 * Turns a ScheduledMailInteractor from interactorProvider into the IScheduledMailInteractor
 * binding by routing it through PresenterModule.provideScheduledMailInteractor and rejecting a
 * null result.
 */
package com.zalderen.di.module;

import com.zalderen.ui.groupmail.scheduled_mail.IScheduledMailInteractor;
import com.zalderen.ui.groupmail.scheduled_mail.ScheduledMailInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes ScheduledMailInteractor as IScheduledMailInteractor. Nothing is cached here; each get()
 * asks interactorProvider again.
 */
public final class PresenterModule_ProvideScheduledMailInteractorFactory implements Factory<IScheduledMailInteractor> {
  /**
   * Module whose provide method maps the mail interactor to its interface; set once.
   */
  private final PresenterModule module;

  /**
   * Supplies the ScheduledMailInteractor handed to the module on each get().
   */
  private final Provider<ScheduledMailInteractor> interactorProvider;

  public PresenterModule_ProvideScheduledMailInteractorFactory(PresenterModule module,
      Provider<ScheduledMailInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Pulls the dependency first, so a provider failure surfaces before the module runs.
   */
  @Override
  public IScheduledMailInteractor get() {
    return provideScheduledMailInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideScheduledMailInteractorFactory create(PresenterModule module,
      Provider<ScheduledMailInteractor> interactorProvider) {
    return new PresenterModule_ProvideScheduledMailInteractorFactory(module, interactorProvider);
  }

  /**
   * Static so it needs no factory; checkNotNullFromProvides throws NullPointerException if the
   * module hands back null.
   */
  public static IScheduledMailInteractor provideScheduledMailInteractor(PresenterModule instance,
      ScheduledMailInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideScheduledMailInteractor(interactor));
  }
}
