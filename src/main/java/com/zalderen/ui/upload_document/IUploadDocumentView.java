package com.zalderen.ui.upload_document;

import com.zalderen.data.model.FileData;
import com.zalderen.data.model.QuickSearch;
import com.zalderen.data.model.QuickSearchResult;
import com.zalderen.util.custom_views.ProgressBaseView;

/**
 * Callbacks from UploadDocumentPresenter. None of them is called once the view is detached.
 */
public interface IUploadDocumentView extends ProgressBaseView {
    void onDocumentUploaded(FileData fileData);

    /**
     * fetchMore is true for a further page of one type; the type is read only then.
     */
    void onSearchResultsFetched(QuickSearch.Data quickSearchResults, boolean fetchMore, QuickSearchResult.QuickSearchResultType quickSearchResultType);
}
