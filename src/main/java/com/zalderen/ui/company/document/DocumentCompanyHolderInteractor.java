/*
 * Interactor for the document holder screen; its only member is the ApiService that Dagger injects
 * into the field.
 */
package com.zalderen.ui.company.document;

import com.zalderen.data.remote.api.ApiService;

import javax.inject.Inject;

public class DocumentCompanyHolderInteractor implements IDocumentCompanyHolderInteractor {

    @Inject
    ApiService apiService;

    @Inject
    DocumentCompanyHolderInteractor() {}
}
