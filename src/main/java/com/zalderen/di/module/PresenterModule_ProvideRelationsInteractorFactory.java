/*
 * Turns a RelationsInteractor from interactorProvider into the IRelationsInteractor binding by
 * routing it through PresenterModule.provideRelationsInteractor and rejecting a null result.
 */
package com.zalderen.di.module;

import com.zalderen.ui.relations.IRelationsInteractor;
import com.zalderen.ui.relations.RelationsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes RelationsInteractor as IRelationsInteractor. Nothing is cached here; each get() asks
 * interactorProvider again.
 */
public final class PresenterModule_ProvideRelationsInteractorFactory implements Factory<IRelationsInteractor> {
  /**
   * Module that performs the conversion; fixed when the factory is built.
   */
  private final PresenterModule module;

  /**
   * Source of the RelationsInteractor passed to the module.
   */
  private final Provider<RelationsInteractor> interactorProvider;

  public PresenterModule_ProvideRelationsInteractorFactory(PresenterModule module,
      Provider<RelationsInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Resolves the interactor first, so a provider failure surfaces before the module runs.
   */
  @Override
  public IRelationsInteractor get() {
    return provideRelationsInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideRelationsInteractorFactory create(PresenterModule module,
      Provider<RelationsInteractor> interactorProvider) {
    return new PresenterModule_ProvideRelationsInteractorFactory(module, interactorProvider);
  }

  /**
   * Usable without a factory instance; checkNotNullFromProvides throws NullPointerException when
   * the module returns null.
   */
  public static IRelationsInteractor provideRelationsInteractor(PresenterModule instance,
      RelationsInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideRelationsInteractor(interactor));
  }
}
