/*
 * Thin data layer for the documents screen. Each method passes its arguments straight to
 * ApiService and returns the resulting RxJava Observable unchanged, with no threading, mapping or
 * error handling here. apiService is filled by field injection after the @Inject constructor runs,
 * and every method relies on that having happened.
 */
package com.zalderen.ui.company.document.documents;

import com.zalderen.data.model.FileData;
import com.zalderen.data.model.ResponseItemWrapper;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.UploadedCustomDocument;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

public class DocumentCompanyInteractor implements IDocumentCompanyInteractor{

    @Inject
    ApiService apiService;

    @Inject
    DocumentCompanyInteractor(){

    }

    @Override
    public Observable<Response<ResponseBody>> getFile(int documentId) {
        return apiService.getFile(documentId);
    }

    @Override
    public Observable<ResponseItemWrapper<FileData>> uploadFile(String type, int objectId, MultipartBody.Part file) {
        return apiService.uploadFile(type, objectId, file);
    }

    @Override
    public Observable<ResponseWrapper<UploadedCustomDocument>> fetchUploadedDocuments(Map<String, Object> params) {
        return apiService.fetchUploadedDocuments(params);
    }

    @Override
    public Observable<ResponseBody> deleteDocument(int documentId) {
        return apiService.deleteDocument(documentId);
    }

}
