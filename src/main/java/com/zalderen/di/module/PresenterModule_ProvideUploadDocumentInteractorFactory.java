/*
 * Turns an UploadDocumentInteractor from interactorProvider into the IUploadDocumentInteractor
 * binding by routing it through PresenterModule.provideUploadDocumentInteractor and rejecting a
 * null result.
 */
package com.zalderen.di.module;

import com.zalderen.ui.upload_document.IUploadDocumentInteractor;
import com.zalderen.ui.upload_document.UploadDocumentInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes UploadDocumentInteractor as IUploadDocumentInteractor. Nothing is cached here; each
 * get() asks interactorProvider again.
 */
public final class PresenterModule_ProvideUploadDocumentInteractorFactory implements Factory<IUploadDocumentInteractor> {
  /**
   * Module that performs the conversion; fixed at construction.
   */
  private final PresenterModule module;

  /**
   * Source of the UploadDocumentInteractor; its scoping decides whether calls share an instance.
   */
  private final Provider<UploadDocumentInteractor> interactorProvider;

  public PresenterModule_ProvideUploadDocumentInteractorFactory(PresenterModule module,
      Provider<UploadDocumentInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Resolves the dependency before delegating, so a provider failure surfaces before the module is
   * called.
   */
  @Override
  public IUploadDocumentInteractor get() {
    return provideUploadDocumentInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideUploadDocumentInteractorFactory create(PresenterModule module,
      Provider<UploadDocumentInteractor> interactorProvider) {
    return new PresenterModule_ProvideUploadDocumentInteractorFactory(module, interactorProvider);
  }

  /**
   * Callable without a factory; checkNotNullFromProvides throws NullPointerException when the
   * module hands back null.
   */
  public static IUploadDocumentInteractor provideUploadDocumentInteractor(PresenterModule instance,
      UploadDocumentInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideUploadDocumentInteractor(interactor));
  }
}
