/*
 * Marker interface that gives the document holder interactor its own type for injection.
 */
package com.zalderen.ui.company.document;

import com.zalderen.ui.base.IBaseInteractor;

public interface IDocumentCompanyHolderInteractor extends IBaseInteractor {
}
