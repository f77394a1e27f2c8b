/*
 * Dagger MembersInjector that fills DocumentCompanyFragment's injected presenter field. Each
 * injectMembers call asks the Provider for a presenter and hands it to
 * injectDocumentCompanyPresenter, which assigns the field directly. That works only because the
 * fragment's field has no private modifier and this class lives in the same package.
 */
package com.zalderen.ui.company.document.documents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocumentCompanyFragment_MembersInjector implements MembersInjector<DocumentCompanyFragment> {
  private final Provider<DocumentCompanyPresenter<IDocumentCompanyView, IDocumentCompanyInteractor>> documentCompanyPresenterProvider;

  public DocumentCompanyFragment_MembersInjector(
      Provider<DocumentCompanyPresenter<IDocumentCompanyView, IDocumentCompanyInteractor>> documentCompanyPresenterProvider) {
    this.documentCompanyPresenterProvider = documentCompanyPresenterProvider;
  }

  public static MembersInjector<DocumentCompanyFragment> create(
      Provider<DocumentCompanyPresenter<IDocumentCompanyView, IDocumentCompanyInteractor>> documentCompanyPresenterProvider) {
    return new DocumentCompanyFragment_MembersInjector(documentCompanyPresenterProvider);
  }

  @Override
  public void injectMembers(DocumentCompanyFragment instance) {
    // get() runs once per injection; whether it returns a shared presenter depends on how the
    // provider is bound.
    injectDocumentCompanyPresenter(instance, documentCompanyPresenterProvider.get());
  }

  public static void injectDocumentCompanyPresenter(DocumentCompanyFragment instance,
      DocumentCompanyPresenter<IDocumentCompanyView, IDocumentCompanyInteractor> documentCompanyPresenter) {
    instance.documentCompanyPresenter = documentCompanyPresenter;
  }
}
