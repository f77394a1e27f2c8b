/*
 * Maps a Provider of DeleteEntityInteractor onto a Factory of IDeleteEntityInteractor. On get(),
 * one interactor is pulled and passed, with the stored module, through the static provide method,
 * which returns the module's result only when it is non-null.
 */
package com.zalderen.di.module;

import com.zalderen.ui.delete_entity.DeleteEntityInteractor;
import com.zalderen.ui.delete_entity.IDeleteEntityInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes DeleteEntityInteractor as IDeleteEntityInteractor. Nothing is cached here; each get()
 * asks interactorProvider again.
 */
public final class PresenterModule_ProvideDeleteEntityInteractorFactory implements Factory<IDeleteEntityInteractor> {
  private final PresenterModule module;

  /**
   * The concrete interactor source, asked once each time get() runs.
   */
  private final Provider<DeleteEntityInteractor> interactorProvider;

  public PresenterModule_ProvideDeleteEntityInteractorFactory(PresenterModule module,
      Provider<DeleteEntityInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IDeleteEntityInteractor get() {
    return provideDeleteEntityInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideDeleteEntityInteractorFactory create(PresenterModule module,
      Provider<DeleteEntityInteractor> interactorProvider) {
    return new PresenterModule_ProvideDeleteEntityInteractorFactory(module, interactorProvider);
  }

  public static IDeleteEntityInteractor provideDeleteEntityInteractor(PresenterModule instance,
      DeleteEntityInteractor interactor) {
    // checkNotNullFromProvides throws a NullPointerException if provideDeleteEntityInteractor
    // returns null, so the interface binding never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteEntityInteractor(interactor));
  }
}
