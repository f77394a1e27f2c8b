/*
 * Serves ICreateTodoInteractor from a Provider of CreateTodoInteractor. get() draws one
 * interactor, hands it with the held module to the static provide method, and returns the module's
 * answer after it is checked for null.
 */
package com.zalderen.di.module;

import com.zalderen.ui.create.todo.CreateTodoInteractor;
import com.zalderen.ui.create.todo.ICreateTodoInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes CreateTodoInteractor as ICreateTodoInteractor. Nothing is cached here; each get() asks
 * interactorProvider again.
 */
public final class PresenterModule_ProvideCreateTodoInteractorFactory implements Factory<ICreateTodoInteractor> {
  /**
   * Module instance called on every get() to turn the concrete interactor into the interface
   * value.
   */
  private final PresenterModule module;

  private final Provider<CreateTodoInteractor> interactorProvider;

  public PresenterModule_ProvideCreateTodoInteractorFactory(PresenterModule module,
      Provider<CreateTodoInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ICreateTodoInteractor get() {
    return provideCreateTodoInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideCreateTodoInteractorFactory create(PresenterModule module,
      Provider<CreateTodoInteractor> interactorProvider) {
    return new PresenterModule_ProvideCreateTodoInteractorFactory(module, interactorProvider);
  }

  public static ICreateTodoInteractor provideCreateTodoInteractor(PresenterModule instance,
      CreateTodoInteractor interactor) {
    // Static so a caller with a CreateTodoInteractor in hand can skip the Provider. A null module
    // result makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCreateTodoInteractor(interactor));
  }
}
