package com.zalderen.ui.upload_document;

import com.zalderen.data.model.QuickSearchResult;
import com.zalderen.ui.base.IBasePresenter;

public interface IUploadDocumentPresenter<V extends IUploadDocumentView, I extends IUploadDocumentInteractor> extends IBasePresenter<V, I> {
    /**
     * entity is the lowercase type name of the picked item ("client", "contact", "appointment",
     * "order" or "opportunity").
     */
    void uploadFile(String entity, int entityId, String filePath);

    /**
     * Loads the next page of one result type for the same search phrase.
     */
    void fetchMore(String searchPhrase, QuickSearchResult.QuickSearchResultType filter);
}
