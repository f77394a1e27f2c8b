package com.zalderen.ui.upload_document;

import com.zalderen.data.model.FileData;
import com.zalderen.data.model.QuickSearch;
import com.zalderen.data.model.ResponseItemWrapper;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Data calls for the upload document screen: the quick search that finds the target item and the
 * file upload to it.
 */
public interface IUploadDocumentInteractor extends IBaseInteractor {
    Observable<QuickSearch> quickSearch(Map<String, Object> map);

    /**
     * The body is a single multipart part, which the presenter names "file".
     */
    Observable<ResponseItemWrapper<FileData>> uploadFile(String entity, int entityId, MultipartBody.Part file);
}
