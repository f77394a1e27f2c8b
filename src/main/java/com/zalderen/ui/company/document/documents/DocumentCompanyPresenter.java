/*
 * Presents a document list for either a company account or a contact. It turns view requests to
 * open, upload, list and delete files into interactor calls and runs each one through
 * NetworkRequest.perform. Each resulting disposable is added to the shared CompositeDisposable so
 * they can all be cleared together. Every success and error callback first checks whether a view
 * is attached and returns early if not, so results that arrive after detach are dropped. The three
 * fetchUploadedDocuments overloads all lead into the four-argument one, which builds its filter
 * map in prepareDocumentsParameters.
 */
package com.zalderen.ui.company.document.documents;

import android.text.TextUtils;

import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import timber.log.Timber;

public class DocumentCompanyPresenter<V extends IDocumentCompanyView, I extends IDocumentCompanyInteractor> extends BasePresenter<V, I> implements IDocumentCompanyPresenter<V, I> {

    @Inject
    public DocumentCompanyPresenter(I interactor, CompositeDisposable compositeDisposable) {
        super(interactor, compositeDisposable);
    }

    @Override
    public void fetchFile(int fileId) {
        getCompositeDisposable().add(
                NetworkRequest.perform(getInteractor().getFile(fileId)
                                .map((response) -> {
                                    // Maps the response to the URL of the request behind the raw
                                    // OkHttp response, not to its body; the view gets only that
                                    // URL string plus the id it asked for.
                                    return response.raw().request().url().toString();
                                }),
                        (fileUrl) -> {
                            if (isViewNotAttached()) return;

                            getView().onDocumentUrlFetched(fileUrl, fileId);
                        },
                        (error) -> {
                            if (isViewNotAttached()) return;
                            // Errors are only logged and the view gets no callback, so the view
                            // must not wait for one.
                            Timber.e("#fetchFile(): %s", error.getMessage());
                        }));
    }

    @Override
    public void uploadFile(String entity, int entityId, String filePath) {
        File imageFile = new File(filePath);
        MultipartBody.Part requestFile = MultipartBody.Part.createFormData("file",
                imageFile.getName(), RequestBody.create(MediaType.parse("image/*"), imageFile));

        getCompositeDisposable().add(
                NetworkRequest.perform(getInteractor()
                        .uploadFile(entity, entityId, requestFile),
                        (response) -> {
                            if (isViewNotAttached()) return;

                            // The view receives only the data field of the item wrapper.
                            getView().onDocumentUploaded(response.getData());
                        },
                        (error) -> {
                            if (isViewNotAttached()) return;

                            Timber.e("#uploadFile(): %s", error.getMessage());
                        }
                ));

    }

    @Override
    public void fetchUploadedDocuments(boolean isCompany, int entityId) {
        // Defaults to the first page (offset 0) with no search text.
        fetchUploadedDocuments(isCompany, entityId, 0, null);
    }

    @Override
    public void fetchUploadedDocuments(boolean isCompany, int entityId, int offset) {
        fetchUploadedDocuments(isCompany, entityId, offset, null);
    }

    @Override
    public void fetchUploadedDocuments(boolean isCompany, int entityId, int offset, String query) {
        // The spinner is shown only for the first page, so loading later offsets does not blank
        // the list; hideProgress still runs on the response for every offset.
        if (!isViewNotAttached() && offset == 0)
            getView().showProgress();

        getCompositeDisposable().add(
                NetworkRequest.perform(getInteractor().fetchUploadedDocuments(
                        prepareDocumentsParameters(isCompany, entityId, offset, query))
                        , response -> {
                            if (isViewNotAttached()) return;

                            getView().hideProgress();
                            getView().onUploadedDocumentsFetched(response.getData(), response.getMetadata());
                        }, error -> {
                            if (isViewNotAttached()) return;

                            // Progress is hidden on failure too, so a first-page spinner cannot
                            // stay up after an error.
                            getView().hideProgress();
                            Timber.e("#fetchUploadedDocuments(): %s", error.getMessage());
                        }));
    }

    @Override
    public void deleteDocument(int fileId) {
        getCompositeDisposable().add(
                NetworkRequest.perform(getInteractor().deleteDocument(fileId),
                        (responseBody) -> {
                            if (isViewNotAttached()) return;

                            getView().onDocumentDeleted(responseBody);
                        }, error -> {
                            if (isViewNotAttached()) return;

                            Timber.e("#deleteDocument(): %s", error.getMessage());
                        }));
    }

    /**
     * Builds the query map: a company filters on client.id, a contact on entity Contact plus
     * entityId; both sort by uploadDate and page by offset with a limit of 1000. Example:
     * isCompany false, entityId 42, offset 0, query " Tax " yields entity eq Contact, entityId eq
     * 42, offset 0, limit 1000, and filename wc "tax".
     */
    private Map<String, Object> prepareDocumentsParameters(boolean isCompany, int entityId, int offset, String query) {
        BuilderFilter filter;

        // Filtering by account only
        if (isCompany) {
            filter = BuilderFilter.from().put("q", Template.acv("client.id", "eq", entityId));
        } else {

            // Filtering by entity and entityId
            filter = BuilderFilter.from().put("q", Template.acv("entity", "eq", "Contact"))
                    .put("q", Template.acv("entityId", "eq", entityId));
        }

        filter.put("sort", Template.as("uploadDate", "Z"));
        filter.put("offset", offset);
        filter.put("limit", 1000);

        // A null or empty query adds no filename condition; otherwise the text is trimmed and
        // lower-cased before it is used.
        if (!TextUtils.isEmpty(query))
            filter.put("q", Template.acv("filename", "wc", query.trim().toLowerCase()));

        return filter.to();
    }
}
