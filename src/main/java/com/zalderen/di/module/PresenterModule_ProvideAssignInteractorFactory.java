/*
 * Turns a Provider of AssignInteractor into a Factory of IAssignInteractor. Each get() feeds one
 * provided interactor, together with the stored module, into the static provide method, which
 * enforces a non-null result.
 */
package com.zalderen.di.module;

import com.zalderen.ui.assign.AssignInteractor;
import com.zalderen.ui.assign.IAssignInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes AssignInteractor as IAssignInteractor. Nothing is cached here; each get() asks
 * interactorProvider again.
 */
public final class PresenterModule_ProvideAssignInteractorFactory implements Factory<IAssignInteractor> {
  /**
   * The module whose provideAssignInteractor decides which IAssignInteractor each get() returns.
   */
  private final PresenterModule module;

  private final Provider<AssignInteractor> interactorProvider;

  public PresenterModule_ProvideAssignInteractorFactory(PresenterModule module,
      Provider<AssignInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IAssignInteractor get() {
    return provideAssignInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideAssignInteractorFactory create(PresenterModule module,
      Provider<AssignInteractor> interactorProvider) {
    return new PresenterModule_ProvideAssignInteractorFactory(module, interactorProvider);
  }

  public static IAssignInteractor provideAssignInteractor(PresenterModule instance,
      AssignInteractor interactor) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // here, so get() never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideAssignInteractor(interactor));
  }
}
