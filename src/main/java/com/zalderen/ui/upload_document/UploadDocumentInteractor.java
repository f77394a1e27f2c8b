/*
 * Network calls of the upload-document screen; each returns the ApiService Observable unchanged,
 * so subscribing, threading and error handling are left to the caller.
 */
package com.zalderen.ui.upload_document;

import com.zalderen.data.model.FileData;
import com.zalderen.data.model.QuickSearch;
import com.zalderen.data.model.ResponseItemWrapper;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * A thin pass-through to ApiService.quickSearch and ApiService.uploadFile.
 */
public class UploadDocumentInteractor implements IUploadDocumentInteractor {

    /**
     * Set by field injection after construction; a call made before that fails with a
     * NullPointerException.
     */
    @Inject
    ApiService apiService;

    @Inject
    UploadDocumentInteractor() {
    }

    @Override
    public Observable<QuickSearch> quickSearch(Map<String, Object> map) {
        return apiService.quickSearch(map);
    }

    @Override
    public Observable<ResponseItemWrapper<FileData>> uploadFile(String entity, int entityId, MultipartBody.Part file) {
        return apiService.uploadFile(entity, entityId, file);
    }
}
