/*
 * Supplies IMailInteractor by converting a MailInteractor taken from interactorProvider through
 * PresenterModule.provideMailInteractor, with a null check on the converted value.
 */
package com.zalderen.di.module;

import com.zalderen.ui.groupmail.mail_view.IMailInteractor;
import com.zalderen.ui.groupmail.mail_view.MailInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes MailInteractor as IMailInteractor. Nothing is cached here; each get() asks
 * interactorProvider again.
 */
public final class PresenterModule_ProvideMailInteractorFactory implements Factory<IMailInteractor> {
  private final PresenterModule module;

  /**
   * This provider's own binding governs whether get() calls share an instance.
   */
  private final Provider<MailInteractor> interactorProvider;

  public PresenterModule_ProvideMailInteractorFactory(PresenterModule module,
      Provider<MailInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * A failure inside interactorProvider.get() propagates before the module method is called.
   */
  @Override
  public IMailInteractor get() {
    return provideMailInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideMailInteractorFactory create(PresenterModule module,
      Provider<MailInteractor> interactorProvider) {
    return new PresenterModule_ProvideMailInteractorFactory(module, interactorProvider);
  }

  /**
   * Returns the module's result typed as IMailInteractor, or throws NullPointerException if that
   * result is null.
   */
  public static IMailInteractor provideMailInteractor(PresenterModule instance,
      MailInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideMailInteractor(interactor));
  }
}
