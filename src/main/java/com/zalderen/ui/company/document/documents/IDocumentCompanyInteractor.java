/*
 * Defines the network work the documents presenter needs: fetching a file, multipart upload,
 * filtered listing and deletion. Each method returns an RxJava Observable that the presenter
 * subscribes to through NetworkRequest.
 */
package com.zalderen.ui.company.document.documents;

import com.zalderen.data.model.FileData;
import com.zalderen.data.model.ResponseItemWrapper;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.UploadedCustomDocument;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

public interface IDocumentCompanyInteractor extends IBaseInteractor {
    /**
     * Returns the whole Retrofit Response rather than just the body, which lets the presenter read
     * the request URL from it.
     */
    Observable<Response<ResponseBody>> getFile(int fileId);

    Observable<ResponseItemWrapper<FileData>> uploadFile(String type, int id, MultipartBody.Part formData);

    /**
     * The filter map is the one built by the presenter's prepareDocumentsParameters.
     */
    Observable<ResponseWrapper<UploadedCustomDocument>> fetchUploadedDocuments(Map<String, Object> filter);

    Observable<ResponseBody> deleteDocument(int fileId);
}
