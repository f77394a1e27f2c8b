/*
 * Uploads a file to an entity as a multipart form part, and runs quick searches across five result
 * types (clients, contacts, opportunities, orders and appointments) with paging for each type. The
 * ten limit and offset fields are shared state between the two prepareParameters overloads. A new
 * search through fetchSearchResults resets every type to its first page of three. Each later
 * fetchMore call advances only the requested type by one page of five. Upload and fetchMore
 * results and errors reach the view only while it is attached; fetchSearchResults hands its
 * Observable back to the caller instead.
 */
package com.zalderen.ui.upload_document;

import com.zalderen.data.model.QuickSearch;
import com.zalderen.data.model.QuickSearchResult;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.data.remote.api.RxTransformers;
import com.zalderen.ui.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadDocumentPresenter<V extends IUploadDocumentView, I extends IUploadDocumentInteractor> extends BasePresenter<V, I> implements IUploadDocumentPresenter<V, I> {

    /**
     * Paging state per result type. Limit 3 and offset 0 describe the first page, and the
     * one-argument prepareParameters restores these values.
     */
    private int clientLimit = 3;
    private int clientOffset = 0;
    private int opportunityLimit = 3;
    private int opportunityOffset = 0;
    private int contactLimit = 3;
    private int contactOffset = 0;
    private int orderLimit = 3;
    private int orderOffset = 0;
    private int appointmentLimit = 3;
    private int appointmentOffset = 0;

    @Inject
    public UploadDocumentPresenter(I baseInteractor,
                                   CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }

    @Override
    public void uploadFile(String entity, int entityId, String filePath) {
        File file = new File(filePath);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        // Adding the subscription to the composite disposable ties the request's lifetime to the
        // presenter's shared disposable set.
        getCompositeDisposable().add(
                NetworkRequest.perform(getInteractor().uploadFile(entity, entityId, body),
                        r -> {
                            // The response can arrive after the view has detached, so the callback
                            // returns early instead of calling getView() on a view that is gone.
                            if (isViewNotAttached()) {
                                return;
                            }
                            getView().onDocumentUploaded(r.getData());
                        },
                        e -> {
                            if (isViewNotAttached()) {
                                return;
                            }
                            getView().onApiError(handleApiError(e, "uploadFile()"));
                        }));
    }


    /**
     * Initiate new fetch for more results. This uses the last search phrase.
     *
     * @param searchPhrase the last used search phrase to fetch more results for
     */
    @Override
    public void fetchMore(String searchPhrase, QuickSearchResult.QuickSearchResultType filter) {
        // The two-argument prepareParameters moves the paging forward for the given filter only.
        // The results are passed on with true and the same filter, so the view can tell a next
        // page of one type from a fresh search.
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().quickSearch(prepareParameters(searchPhrase, filter)).map(QuickSearch::getData),
                r -> {
                    if (isViewNotAttached()) {
                        return;
                    }
                    getView().onSearchResultsFetched(r, true, filter);
                },
                e -> {
                    if (isViewNotAttached()) {
                        return;
                    }
                    getView().onApiError(handleApiError(e, "fetchMore()"));
                }));
    }

    /**
     * Fetches search results using new search phrase.
     *
     * @param searchValue the search query
     * @return returns {@link Observable} that emits search results
     */
    Observable<QuickSearch.Data> fetchSearchResults(String searchValue) {
        // The returned Observable is not subscribed here, so the caller must subscribe and dispose
        // of it. Building the parameters resets all paging fields even if the caller never
        // subscribes.
        return getInteractor().quickSearch(prepareParameters(searchValue))
                .map(QuickSearch::getData)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * Creates a map of quicksearch parameters and resets all paging limits and offsets.
     *
     * @param searchValue A search string.
     * @return A map of parameters.
     */
    private Map<String, Object> prepareParameters(String searchValue) {
        // The reset must happen before the map is built. It makes the first page of every type
        // start at offset 0 with three items, so the next fetchMore step starts from that page.
        clientLimit = 3;
        clientOffset = 0;
        contactOffset = 0;
        contactLimit = 3;
        opportunityOffset = 0;
        opportunityLimit = 3;
        orderOffset = 0;
        orderLimit = 3;
        appointmentLimit = 3;
        appointmentOffset = 0;

        // The map includes the limit and offset of all five types, together with the search text
        // and a sort by name.
        return BuilderFilter.from()
            .put("clientLimit", clientLimit)
            .put("clientOffset", clientOffset)
            .put("contactLimit", contactLimit)
            .put("contactOffset", contactOffset)
            .put("appointmentOffset", appointmentOffset)
            .put("appointmentLimit", appointmentLimit)
            .put("orderLimit", orderLimit)
            .put("orderOffset", orderOffset)
            .put("opportunityLimit", opportunityLimit)
            .put("opportunityOffset", opportunityOffset)
            .put("q", Template.acv("searchValue", "src", searchValue))
            .put("sort", Template.as("name", "A"))
            .to();
    }

    /**
     * Creates a map of quicksearch parameters for the next page of one result type.
     *
     * @param searchValue A search string.
     * @param filter The result type to fetch more of.
     * @return A map of parameters.
     */
    private Map<String, Object> prepareParameters(String searchValue, QuickSearchResult.QuickSearchResultType filter) {
        // Only the search text and sort go in here. The paging keys are added below for the one
        // requested type, so the other types get no limit or offset.
        BuilderFilter builderFilter = BuilderFilter.from()
            .put("q", Template.acv("searchValue", "src", searchValue))
            .put("sort", Template.as("name", "A"));

        // A null filter throws a NullPointerException when switching on the enum. A constant not
        // listed below adds no paging keys.
        switch (filter) {
            case CONTACT:
                // The first step after a reset skips the three items already shown, and later
                // steps skip one page of five. Example: limit 3 and offset 0 become offset 3 and
                // limit 5 (items 3 to 7), then offset 8 (items 8 to 12).
                contactOffset += contactLimit == 3 ? 3 : 5;
                contactLimit = 5;

                builderFilter
                    .put("contactLimit", contactLimit)
                    .put("contactOffset", contactOffset);
                break;
            case COMPANY:
                // The COMPANY filter drives the client fields, using the same 3-then-5 stepping as
                // the contacts.
                clientOffset += clientLimit == 3 ? 3 : 5;
                clientLimit = 5;

                builderFilter
                    .put("clientLimit", clientLimit)
                    .put("clientOffset", clientOffset);
                break;
            case APPOINTMENT:
                // The appointment paging follows the same stepping. The offset key is put before
                // the limit here, which does not matter in a map.
                appointmentOffset += appointmentLimit == 3 ? 3 : 5;
                appointmentLimit = 5;

                builderFilter
                    .put("appointmentOffset", appointmentOffset)
                    .put("appointmentLimit", appointmentLimit);
                break;
            case OPPORTUNITY:
                opportunityOffset += opportunityLimit == 3 ? 3 : 5;
                opportunityLimit = 5;

                builderFilter
                    .put("opportunityLimit", opportunityLimit)
                    .put("opportunityOffset", opportunityOffset);
                break;
            case ORDER:
                orderOffset += orderLimit == 3 ? 3 : 5;
                orderLimit = 5;

                builderFilter
                    .put("orderLimit", orderLimit)
                    .put("orderOffset", orderOffset);
                break;
        }

        return builderFilter.to();
    }
}
