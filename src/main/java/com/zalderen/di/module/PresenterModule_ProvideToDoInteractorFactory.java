package com.zalderen.di.module;

import com.zalderen.ui.todo.IToDoInteractor;
import com.zalderen.ui.todo.ToDoInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes ToDoInteractor as IToDoInteractor. Nothing is cached here; each get() asks
 * interactorProvider again.
 */
public final class PresenterModule_ProvideToDoInteractorFactory implements Factory<IToDoInteractor> {
  private final PresenterModule module;

  private final Provider<ToDoInteractor> interactorProvider;

  public PresenterModule_ProvideToDoInteractorFactory(PresenterModule module,
      Provider<ToDoInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Pulls the interactor first, then delegates to the static method.
   */
  @Override
  public IToDoInteractor get() {
    return provideToDoInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideToDoInteractorFactory create(PresenterModule module,
      Provider<ToDoInteractor> interactorProvider) {
    return new PresenterModule_ProvideToDoInteractorFactory(module, interactorProvider);
  }

  /**
   * Static so it needs no factory; checkNotNullFromProvides throws NullPointerException if the
   * module returns null.
   */
  public static IToDoInteractor provideToDoInteractor(PresenterModule instance,
      ToDoInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideToDoInteractor(interactor));
  }
}
