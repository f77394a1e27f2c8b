/*
 * Turns a PipelineInteractor from interactorProvider into the IPipelineInteractor binding by
 * routing it through PresenterModule.providePipelineInteractor and rejecting a null result.
 */
package com.zalderen.di.module;

import com.zalderen.ui.pipeline.IPipelineInteractor;
import com.zalderen.ui.pipeline.PipelineInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes PipelineInteractor as IPipelineInteractor. Nothing is cached here; each get() asks
 * interactorProvider again.
 */
public final class PresenterModule_ProvidePipelineInteractorFactory implements Factory<IPipelineInteractor> {
  /**
   * Module that performs the conversion; assigned once at construction.
   */
  private final PresenterModule module;

  /**
   * Source of the PipelineInteractor handed to the module.
   */
  private final Provider<PipelineInteractor> interactorProvider;

  public PresenterModule_ProvidePipelineInteractorFactory(PresenterModule module,
      Provider<PipelineInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Resolves the interactor first, then delegates so both entry points share one null check.
   */
  @Override
  public IPipelineInteractor get() {
    return providePipelineInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvidePipelineInteractorFactory create(PresenterModule module,
      Provider<PipelineInteractor> interactorProvider) {
    return new PresenterModule_ProvidePipelineInteractorFactory(module, interactorProvider);
  }

  /**
   * Static so it needs no factory; checkNotNullFromProvides throws NullPointerException on a null
   * result from the module.
   */
  public static IPipelineInteractor providePipelineInteractor(PresenterModule instance,
      PipelineInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.providePipelineInteractor(interactor));
  }
}
