/*
 * Bridges a Provider of AssignUserInteractor to a Factory of IAssignUserInteractor. get() pulls an
 * interactor, passes it with the held module to the static provide method, and returns what the
 * module gives back once it is checked for null.
 */
package com.zalderen.di.module;

import com.zalderen.ui.assign.user.AssignUserInteractor;
import com.zalderen.ui.assign.user.IAssignUserInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes AssignUserInteractor as IAssignUserInteractor. Nothing is cached here; each get() asks
 * interactorProvider again.
 */
public final class PresenterModule_ProvideAssignUserInteractorFactory implements Factory<IAssignUserInteractor> {
  private final PresenterModule module;

  private final Provider<AssignUserInteractor> interactorProvider;

  public PresenterModule_ProvideAssignUserInteractorFactory(PresenterModule module,
      Provider<AssignUserInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IAssignUserInteractor get() {
    // Order matters only for failures: the provider runs first, and the module method runs only if
    // it succeeds.
    return provideAssignUserInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideAssignUserInteractorFactory create(PresenterModule module,
      Provider<AssignUserInteractor> interactorProvider) {
    return new PresenterModule_ProvideAssignUserInteractorFactory(module, interactorProvider);
  }

  public static IAssignUserInteractor provideAssignUserInteractor(PresenterModule instance,
      AssignUserInteractor interactor) {
    // Static, so callers with an interactor in hand can reuse the same module call and null check.
    // A null result raises a NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideAssignUserInteractor(interactor));
  }
}
