/*
 * Dagger members injector for UploadDocumentFragment: it holds a provider of the presenter and
 * writes each provided instance into the fragment's uploadDocumentPresenter field.
 */
package com.zalderen.ui.upload_document;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fragment's presenter from the provider, calling get() once per injection.
 */
public final class UploadDocumentFragment_MembersInjector implements MembersInjector<UploadDocumentFragment> {
  private final Provider<UploadDocumentPresenter<IUploadDocumentView, IUploadDocumentInteractor>> uploadDocumentPresenterProvider;

  public UploadDocumentFragment_MembersInjector(
      Provider<UploadDocumentPresenter<IUploadDocumentView, IUploadDocumentInteractor>> uploadDocumentPresenterProvider) {
    this.uploadDocumentPresenterProvider = uploadDocumentPresenterProvider;
  }

  /**
   * Static entry point that wraps the provider in a new injector.
   */
  public static MembersInjector<UploadDocumentFragment> create(
      Provider<UploadDocumentPresenter<IUploadDocumentView, IUploadDocumentInteractor>> uploadDocumentPresenterProvider) {
    return new UploadDocumentFragment_MembersInjector(uploadDocumentPresenterProvider);
  }

  @Override
  public void injectMembers(UploadDocumentFragment instance) {
    injectUploadDocumentPresenter(instance, uploadDocumentPresenterProvider.get());
  }

  /**
   * Static so a component can assign a presenter it already holds without an injector instance; it
   * writes the field directly, so that field cannot be private.
   */
  public static void injectUploadDocumentPresenter(UploadDocumentFragment instance,
      UploadDocumentPresenter<IUploadDocumentView, IUploadDocumentInteractor> uploadDocumentPresenter) {
    instance.uploadDocumentPresenter = uploadDocumentPresenter;
  }
}
