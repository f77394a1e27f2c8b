/*
 * Turns a UserInteractor from interactorProvider into the IUserInteractor binding by routing it
 * through PresenterModule.provideUserInteractor and rejecting a null result.
 */
package com.zalderen.di.module;

import com.zalderen.ui.user.IUserInteractor;
import com.zalderen.ui.user.UserInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes UserInteractor as IUserInteractor. Nothing is cached here; each get() asks
 * interactorProvider again.
 */
public final class PresenterModule_ProvideUserInteractorFactory implements Factory<IUserInteractor> {
  /**
   * Module whose provide method maps UserInteractor to its interface.
   */
  private final PresenterModule module;

  /**
   * Supplies the UserInteractor handed to the module.
   */
  private final Provider<UserInteractor> interactorProvider;

  public PresenterModule_ProvideUserInteractorFactory(PresenterModule module,
      Provider<UserInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Obtains the interactor first, then reuses the static method's null check.
   */
  @Override
  public IUserInteractor get() {
    return provideUserInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideUserInteractorFactory create(PresenterModule module,
      Provider<UserInteractor> interactorProvider) {
    return new PresenterModule_ProvideUserInteractorFactory(module, interactorProvider);
  }

  /**
   * Static entry needing no factory instance; checkNotNullFromProvides throws NullPointerException
   * if the module returns null.
   */
  public static IUserInteractor provideUserInteractor(PresenterModule instance,
      UserInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserInteractor(interactor));
  }
}
