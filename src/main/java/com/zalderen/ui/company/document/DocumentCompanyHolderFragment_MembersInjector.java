/*
 * A Dagger members injector that sets the fragment's presenter field from a provider. Each
 * injectMembers call takes a fresh value from the provider, so the provider's scope decides
 * whether fragments share a presenter.
 */
package com.zalderen.ui.company.document;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocumentCompanyHolderFragment_MembersInjector implements MembersInjector<DocumentCompanyHolderFragment> {
  private final Provider<DocumentCompanyHolderPresenter<IDocumentCompanyHolderView, IDocumentCompanyHolderInteractor>> documentCompanyPresenterProvider;

  public DocumentCompanyHolderFragment_MembersInjector(Provider<DocumentCompanyHolderPresenter<IDocumentCompanyHolderView, IDocumentCompanyHolderInteractor>> documentCompanyPresenterProvider) {
    this.documentCompanyPresenterProvider = documentCompanyPresenterProvider;
  }

  public static MembersInjector<DocumentCompanyHolderFragment> create(Provider<DocumentCompanyHolderPresenter<IDocumentCompanyHolderView, IDocumentCompanyHolderInteractor>> documentCompanyPresenterProvider) {
    return new DocumentCompanyHolderFragment_MembersInjector(documentCompanyPresenterProvider);
  }

  @Override
  public void injectMembers(DocumentCompanyHolderFragment instance) {
    // Must be called after the fragment is constructed and before its presenter is used; the
    // fragment calls this from onCreate.
    injectDocumentCompanyPresenter(instance, documentCompanyPresenterProvider.get());
  }

  public static void injectDocumentCompanyPresenter(DocumentCompanyHolderFragment instance,
      DocumentCompanyHolderPresenter<IDocumentCompanyHolderView, IDocumentCompanyHolderInteractor> documentCompanyPresenter) {
    // Works only because the field is package-private and this class is in the same package.
    instance.documentCompanyPresenter = documentCompanyPresenter;
  }
}
