/*
 * Turns a SubmitInteractor from interactorProvider into the ISubmitInteractor binding by routing
 * it through PresenterModule.provideSubmitInteractor and rejecting a null result.
 */
package com.zalderen.di.module;

import com.zalderen.ui.webform.ISubmitInteractor;
import com.zalderen.ui.webform.SubmitInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes SubmitInteractor as ISubmitInteractor. Nothing is cached here; each get() asks
 * interactorProvider again.
 */
public final class PresenterModule_ProvideSubmitInteractorFactory implements Factory<ISubmitInteractor> {
  /**
   * Module that performs the conversion; fixed at construction.
   */
  private final PresenterModule module;

  /**
   * Source of the SubmitInteractor handed to the module.
   */
  private final Provider<SubmitInteractor> interactorProvider;

  public PresenterModule_ProvideSubmitInteractorFactory(PresenterModule module,
      Provider<SubmitInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Resolves the interactor before delegating, reusing the static method's null check.
   */
  @Override
  public ISubmitInteractor get() {
    return provideSubmitInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideSubmitInteractorFactory create(PresenterModule module,
      Provider<SubmitInteractor> interactorProvider) {
    return new PresenterModule_ProvideSubmitInteractorFactory(module, interactorProvider);
  }

  /**
   * Works without a factory instance; checkNotNullFromProvides throws NullPointerException when
   * the module returns null.
   */
  public static ISubmitInteractor provideSubmitInteractor(PresenterModule instance,
      SubmitInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideSubmitInteractor(interactor));
  }
}
