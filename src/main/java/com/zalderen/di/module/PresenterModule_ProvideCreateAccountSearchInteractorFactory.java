/*
 * Builds ICreateAccountSearchInteractor values from a Provider of CreateAccountSearchInteractor. A
 * call to get() takes one interactor from the provider and passes it, with the stored module, into
 * the static provide method, which returns the module's result after rejecting null.
 */
package com.zalderen.di.module;

import com.zalderen.ui.create.account.CreateAccountSearchInteractor;
import com.zalderen.ui.create.account.ICreateAccountSearchInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes CreateAccountSearchInteractor as ICreateAccountSearchInteractor. Nothing is cached here;
 * each get() asks interactorProvider again.
 */
public final class PresenterModule_ProvideCreateAccountSearchInteractorFactory implements Factory<ICreateAccountSearchInteractor> {
  private final PresenterModule module;

  private final Provider<CreateAccountSearchInteractor> interactorProvider;

  public PresenterModule_ProvideCreateAccountSearchInteractorFactory(PresenterModule module,
      Provider<CreateAccountSearchInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ICreateAccountSearchInteractor get() {
    // The provider is asked first, so the module method only runs after an interactor has been
    // obtained.
    return provideCreateAccountSearchInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideCreateAccountSearchInteractorFactory create(PresenterModule module,
      Provider<CreateAccountSearchInteractor> interactorProvider) {
    return new PresenterModule_ProvideCreateAccountSearchInteractorFactory(module, interactorProvider);
  }

  public static ICreateAccountSearchInteractor provideCreateAccountSearchInteractor(PresenterModule instance,
      CreateAccountSearchInteractor interactor) {
    // Static, so a caller already holding a CreateAccountSearchInteractor can reuse the same
    // module call and check. A null module result makes checkNotNullFromProvides throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCreateAccountSearchInteractor(interactor));
  }
}
