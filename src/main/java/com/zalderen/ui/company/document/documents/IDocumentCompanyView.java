/*
 * Callbacks the documents presenter invokes on the UI after successful requests, plus progress
 * control inherited from ProgressBaseView and empty-state toggles.
 */
package com.zalderen.ui.company.document.documents;

import com.zalderen.data.model.FileData;
import com.zalderen.data.model.Metadata;
import com.zalderen.data.model.UploadedCustomDocument;
import com.zalderen.util.custom_views.ProgressBaseView;

import java.util.List;

import okhttp3.ResponseBody;

public interface IDocumentCompanyView extends ProgressBaseView {
    /**
     * fileId is passed back so the view can tell which file the URL belongs to.
     */
    void onDocumentUrlFetched(String url, int fileId);

    void onDocumentUploaded(FileData fileData);

    /**
     * metadata comes from the same paged response as the documents list.
     */
    void onUploadedDocumentsFetched(List<UploadedCustomDocument> documents, Metadata metadata);

    void onDocumentDeleted(ResponseBody responseBody);

    void showEmptyView();

    void hideEmptyView();
}
