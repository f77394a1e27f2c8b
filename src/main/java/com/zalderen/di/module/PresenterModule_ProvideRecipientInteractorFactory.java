/*
 * Turns a RecipientInteractor from interactorProvider into the IRecipientInteractor binding by
 * routing it through PresenterModule.provideRecipientInteractor and rejecting a null result.
 */
package com.zalderen.di.module;

import com.zalderen.ui.groupmail.recipient.IRecipientInteractor;
import com.zalderen.ui.groupmail.recipient.RecipientInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes RecipientInteractor as IRecipientInteractor. Nothing is cached here; each get() asks
 * interactorProvider again.
 */
public final class PresenterModule_ProvideRecipientInteractorFactory implements Factory<IRecipientInteractor> {
  /**
   * Module whose provide method maps RecipientInteractor to its interface; set once.
   */
  private final PresenterModule module;

  /**
   * Supplies the RecipientInteractor passed to the module on each get().
   */
  private final Provider<RecipientInteractor> interactorProvider;

  public PresenterModule_ProvideRecipientInteractorFactory(PresenterModule module,
      Provider<RecipientInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Obtains the dependency before calling the module, reusing the static method's null check.
   */
  @Override
  public IRecipientInteractor get() {
    return provideRecipientInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideRecipientInteractorFactory create(PresenterModule module,
      Provider<RecipientInteractor> interactorProvider) {
    return new PresenterModule_ProvideRecipientInteractorFactory(module, interactorProvider);
  }

  /**
   * Static entry that needs no factory; checkNotNullFromProvides throws NullPointerException if
   * the module returns null.
   */
  public static IRecipientInteractor provideRecipientInteractor(PresenterModule instance,
      RecipientInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideRecipientInteractor(interactor));
  }
}
