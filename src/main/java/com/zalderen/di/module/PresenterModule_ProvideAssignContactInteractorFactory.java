/*
 * Adapts a Provider of the concrete AssignContactInteractor into a Factory of
 * IAssignContactInteractor. get() pulls an interactor, pairs it with the stored module, and routes
 * both through the static provide method, which calls the module and checks the result.
 */
package com.zalderen.di.module;

import com.zalderen.ui.assign.contact.AssignContactInteractor;
import com.zalderen.ui.assign.contact.IAssignContactInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes AssignContactInteractor as IAssignContactInteractor. Nothing is cached here; each get()
 * asks interactorProvider again.
 */
public final class PresenterModule_ProvideAssignContactInteractorFactory implements Factory<IAssignContactInteractor> {
  private final PresenterModule module;

  private final Provider<AssignContactInteractor> interactorProvider;

  public PresenterModule_ProvideAssignContactInteractorFactory(PresenterModule module,
      Provider<AssignContactInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IAssignContactInteractor get() {
    // The provider is asked before the module, so a failure while building the interactor surfaces
    // before provideAssignContactInteractor runs.
    return provideAssignContactInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideAssignContactInteractorFactory create(PresenterModule module,
      Provider<AssignContactInteractor> interactorProvider) {
    return new PresenterModule_ProvideAssignContactInteractorFactory(module, interactorProvider);
  }

  public static IAssignContactInteractor provideAssignContactInteractor(PresenterModule instance,
      AssignContactInteractor interactor) {
    // Static so that a caller already holding an interactor can skip the Provider. A null from the
    // module method makes checkNotNullFromProvides throw a NullPointerException instead of passing
    // null on.
    return Preconditions.checkNotNullFromProvides(instance.provideAssignContactInteractor(interactor));
  }
}
