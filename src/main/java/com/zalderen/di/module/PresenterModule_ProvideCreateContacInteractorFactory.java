/*
 * Wraps a Provider of CreateContactInteractor as a Factory of ICreateContactInteractor. get()
 * pulls one interactor, hands it with the stored module to provideCreateContacInteractor, and that
 * static method returns the module's result after a null check.
 */
package com.zalderen.di.module;

import com.zalderen.ui.create.contact.CreateContactInteractor;
import com.zalderen.ui.create.contact.ICreateContactInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes CreateContactInteractor as ICreateContactInteractor. Nothing is cached here; each get()
 * asks interactorProvider again.
 */
public final class PresenterModule_ProvideCreateContacInteractorFactory implements Factory<ICreateContactInteractor> {
  private final PresenterModule module;

  private final Provider<CreateContactInteractor> interactorProvider;

  public PresenterModule_ProvideCreateContacInteractorFactory(PresenterModule module,
      Provider<CreateContactInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ICreateContactInteractor get() {
    // Both steps run on each call, with the provider first and the module method second.
    return provideCreateContacInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideCreateContacInteractorFactory create(PresenterModule module,
      Provider<CreateContactInteractor> interactorProvider) {
    return new PresenterModule_ProvideCreateContacInteractorFactory(module, interactorProvider);
  }

  public static ICreateContactInteractor provideCreateContacInteractor(PresenterModule instance,
      CreateContactInteractor interactor) {
    // Static, so callers holding a CreateContactInteractor can reuse the module call and check. A
    // null from the module makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCreateContacInteractor(interactor));
  }
}
