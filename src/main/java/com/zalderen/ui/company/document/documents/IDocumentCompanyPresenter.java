/*
 * Lists the operations a documents view can request; results come back through the
 * IDocumentCompanyView callbacks.
 */
package com.zalderen.ui.company.document.documents;

import com.zalderen.ui.base.IBasePresenter;

public interface IDocumentCompanyPresenter<V extends IDocumentCompanyView, I extends IDocumentCompanyInteractor> extends IBasePresenter<V, I> {
    void fetchFile(int fileId);

    void uploadFile(String type, int id, String filePath);

    /**
     * Offset 0 means the first page, and a null or empty query means no filename filter.
     */
    void fetchUploadedDocuments(boolean isCompany, int entityId, int offset, String query);

    void fetchUploadedDocuments(boolean isCompany, int entityId);

    void fetchUploadedDocuments(boolean isCompany, int entityId, int offset);

    void deleteDocument(int fileId);
}
