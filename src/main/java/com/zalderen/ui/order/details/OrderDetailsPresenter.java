/*
 * Drives the order details screen by turning view requests into interactor calls and routing the
 * results back to view callbacks. Each call is wrapped by NetworkRequest.perform. Most methods
 * follow one shape: optionally show progress, issue the call, then on success or failure hide
 * progress and pass either the data or a handled error to the view. loadEditOrder, fetchContact
 * and fetchCustomFields (when called with hasMultipleRequests) share the numberOfRequestsToMake
 * counter, which starts at 2 and is readable through getNumberOfRequestsToMake. Two private
 * helpers build the filter maps for the document and product queries.
 */
package com.zalderen.ui.order.details;

import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.Order;
import com.zalderen.data.model.ResponseField;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;
import com.zalderen.ui.create.CreateType;
import com.zalderen.util.Utils;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter for the order details screen. Each callback first checks that a view is still attached
 * and drops the result if not. Every request is added to the composite
 * disposable.
 */
public class OrderDetailsPresenter <V extends IOrderDetailsView, I extends IOrderDetailsInteractor>
                                     extends BasePresenter<V, I>
                                     implements IOrderDetailsPresenter<V, I> {

    // Counted down as each of the initial loading requests completes
    private int numberOfRequestsToMake = 2;

    /**
     * Injected constructor; the generated factory calls it through newInstance with the provided
     * interactor and disposable container.
     */
    @Inject
    public OrderDetailsPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }

    @Override
    public void loadEditOrder(int orderId, boolean showProgress) {
        // showProgress calls getView() without the attachment check used elsewhere, so this must
        // only be called while a view is attached.
        if (showProgress)
            getView().showProgress();

        // Here perform gets a single observable, with the view updates attached through doOnNext
        // and doOnError instead of separate success and error callbacks as in the other methods.
        getCompositeDisposable().add(
            NetworkRequest.perform(
                getInteractor().order(orderId)
                    .doOnNext(response -> {
                        // The counter is decremented before the attachment check, so completion is
                        // counted even after the view has gone. For example, from 2, this call
                        // plus fetchContact bring it to 0.
                        numberOfRequestsToMake--;
                        if (isViewNotAttached())
                            return;

                        getView().hideProgress();
                        getView().onEditOrder(response.getData());
                    })
                    .doOnError(error -> {
                        numberOfRequestsToMake--;
                        if (isViewNotAttached())
                            return;

                        getView().hideProgress();
                        getView().onApiError(handleApiError(error, "loadEditOrder"));
                    }))
        );
    }

    @Override
    public void fetchCustomFields(List<ResponseField> responseFieldList, boolean hasMultipleRequests) {
        // Progress is shown only when a view is attached and this call is part of a multi-request
        // load; a single call runs without an indicator.
        if (!isViewNotAttached() && hasMultipleRequests)
            getView().showProgress();

        getCompositeDisposable().add(
            NetworkRequest.perform(
                getInteractor().customFieldsParcel(CreateType.ORDER.name().toLowerCase())
                    .map(response -> Utils.resolveFilteredCustomFieldParcelList(response.getData(), responseFieldList, getSelf()))
                , customFieldParcels -> {
                    if (isViewNotAttached())
                        return;

                    // Only multi-request calls touch the counter and the indicator. Because this
                    // comes after the attachment check, a detached view leaves the counter
                    // unchanged, unlike loadEditOrder and fetchContact.
                    if (hasMultipleRequests){
                        numberOfRequestsToMake--;
                        getView().hideProgress();
                    }

                    getView().onCustomFieldsFetched(customFieldParcels);
                }, e -> {
                    if (isViewNotAttached())
                        return;

                    if (hasMultipleRequests) {
                        numberOfRequestsToMake--;
                        getView().hideProgress();
                    }

                    getView().onApiError(handleApiError(e, "loadCustomFields"));
                })
        );
    }

    @Override
    public void fetchContact(int contactId) {
        // Guarded by the attachment check, unlike the progress call in loadEditOrder.
        if (!isViewNotAttached())
            getView().showProgress();

        getCompositeDisposable().add(
            NetworkRequest.perform(
                getInteractor().contactOut(contactId),
                response -> {
                    // Decremented unconditionally before the attachment check, matching
                    // loadEditOrder.
                    numberOfRequestsToMake--;
                    if (isViewNotAttached())
                        return;

                    // The contact reaches the view before progress is hidden; the error path keeps
                    // the same order.
                    getView().onLoadContact(response.getData());
                    getView().hideProgress();
                }, e -> {
                    numberOfRequestsToMake--;
                    if (isViewNotAttached())
                        return;

                    getView().onApiError(handleApiError(e, "fetchContact"));
                    getView().hideProgress();
                })
        );
    }

    @Override
    public void deleteOrder(Order.Out.Data order) {
        // A null order returns silently, before any progress is shown or request made; otherwise
        // order.getId() below would throw.
        if(isNullData(order))
            return;

        // Not guarded by the attachment check, so a view must be attached when this is called.
        getView().showProgress();

        getCompositeDisposable().add(
            NetworkRequest.perform(
                getInteractor().deleteOrder(order.getId()),
                response -> {
                    if(isViewNotAttached())
                        return;

                    getView().hideProgress();
                    getView().onDeleteOrder();
                },
                error -> {
                    if(isViewNotAttached())
                        return;

                    getView().hideProgress();
                    getView().onApiError(handleApiError(error, "deleteOrder"));
                })
        );
    }

    @Override
    public void updateOrder(int orderId, Order.In orderIn) {
        // No progress indicator is shown for an update; only the result callbacks touch the view.
        getCompositeDisposable().add(
            NetworkRequest.perform(getInteractor().orders(orderId, orderIn),
                response -> {
                    if(isViewNotAttached())
                        return;
                    getView().onUpdateOrder(response.getData());
                }, error -> {
                    if(isViewNotAttached())
                        return;
                    getView().onApiError(handleApiError(error, "updateOrder"));})
        );
    }

    @Override
    public void fetchUploadedDocuments(int orderId) {
        getCompositeDisposable().add(
            NetworkRequest.perform(getInteractor().fetchUploadedDocuments(prepareDocumentsParameters(orderId))
                    .map(ResponseWrapper::getData),
                response -> {
                    if(isViewNotAttached())
                        return;
                    getView().onUploadedDocumentsFetched(response);
                }, error -> {
                    if(isViewNotAttached())
                        return;
                    getView().onApiError(handleApiError(error, "fetchUploadedDocuments"));
                }));
    }

    @Override
    public void fetchFile(int fileId) {
        getCompositeDisposable().add(
            NetworkRequest.perform(getInteractor().getFile(fileId)
                    .map(response -> response.raw().request().url().toString()),
                response -> {
                    if(isViewNotAttached())
                        return;
                    getView().onDocumentUrlFetched(response, fileId);
                }, error -> {
                    if(isViewNotAttached())
                        return;
                    getView().onApiError(handleApiError(error, "fetchFile"));
                }));
    }

    @Override
    public void uploadFile(String entity, int entityId, String filePath) {
        // Progress is shown before the upload part is built and without an attachment check.
        getView().showProgress();

        File file = new File(filePath);
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));

        getCompositeDisposable().add(
            NetworkRequest.perform(getInteractor().uploadFile(entity, entityId, fileToUpload),
                response -> {
                    if(isViewNotAttached())
                        return;

                    getView().hideProgress();
                    getView().onDocumentUploaded(response.getData());
                }, error -> {
                    if(isViewNotAttached())
                        return;

                    getView().hideProgress();
                    getView().onApiError(handleApiError(error, "uploadFile()"));
                }));
    }

    @Override
    public void deleteDocument(int fileId) {
        // Deletion shows no progress indicator; the raw response is handed to the view unchanged.
        getCompositeDisposable().add(
            NetworkRequest.perform(getInteractor().deleteDocument(fileId),
                response -> {
                    if(isViewNotAttached())
                        return;

                    getView().onDocumentDeleted(response);
                }, error -> {
                    if(isViewNotAttached())
                        return;

                    getView().onApiError(handleApiError(error, "deleteDocument"));
                }));
    }

    @Override
    public void fetchSalesProcess() {
        // The ResponseWrapper is unwrapped before the callback, so the view gets only the payload.
        getCompositeDisposable().add(
            NetworkRequest.perform(getInteractor().fetchSalesProcess()
                    .map(ResponseWrapper::getData),
                response -> {
                    if(isViewNotAttached())
                        return;
                    getView().onSalesProcessFetched(response);
                }, error -> {
                    if(isViewNotAttached())
                        return;
                    getView().onApiError(handleApiError(error, "fetchSalesProcess()"));
                }));
    }

    @Override
    public void fetchStakeholdersBySalesProcess(long salesProcessId) {
        // Same unwrap-and-deliver shape as fetchSalesProcess, keyed by the given salesProcessId.
        getCompositeDisposable().add(
            NetworkRequest.perform(getInteractor().fetchStakeholdersBySalesProcess(salesProcessId)
                    .map(ResponseWrapper::getData),
                response -> {
                    if(isViewNotAttached())
                        return;
                    getView().onStakeholdersFetched(response);
                }, error -> {
                    if(isViewNotAttached())
                        return;
                    getView().onApiError(handleApiError(error, "fetchStakeholdersBySalesProcess()"));
                }));
    }

    @Override
    public void fetchProductsById(List<Integer> productsId) {
        // Products are selected through an id filter instead of one request per id.
        getCompositeDisposable().add(
            NetworkRequest.perform(getInteractor().fetchProductsById(prepareProductsParameters(productsId))
                            .map(ResponseWrapper::getData),
                response -> {
                    if(isViewNotAttached())
                        return;
                    getView().onProductsByIdFetched(response);
                }, error -> {
                    if(isViewNotAttached())
                        return;
                    getView().onApiError(handleApiError(error, "fetchProductsById()"));
                }));
    }

    @Override
    public void fetchOrder(int orderId) {
        // Makes the same interactor call as loadEditOrder, but maps to the data, shows no
        // progress, leaves the counter alone and reports through onOrderFetched.
        getCompositeDisposable().add(
        NetworkRequest.perform(getInteractor().order(orderId)
                    .map(ItemData::getData),
            response -> {
                if(isViewNotAttached())
                    return;
                getView().onOrderFetched(response);
            }, error -> {
                if(isViewNotAttached())
                    return;
                getView().onApiError(handleApiError(error, "fetchOrder()"));
            }));
    }

    private Map<String, Object> prepareDocumentsParameters(int orderId) {
        // Adds two conditions under the same key "q": entity eq "Order" and entityId eq orderId.
        // For example, orderId 15 gives entity eq Order and entityId eq 15. Whether both are kept
        // under the repeated key is decided by BuilderFilter.
        return BuilderFilter.from()
                .put("q", Template.acv("entity", "eq", "Order"))
                .put("q", Template.acv("entityId", "eq", orderId))
                .to();
    }

    private Map<String, Object> prepareProductsParameters(List<Integer> productsId) {
        // The whole list goes in as one value with the eq operator. For example, [3, 7] gives id
        // eq [3, 7]; an empty list is still sent.
        return BuilderFilter.from()
                .put("q", Template.acv("id", "eq", productsId))
                .to();
    }

    /**
     * Exposes the remaining count of counted loads. It starts at 2 and nothing here bounds it, so
     * it keeps falling if more than two counted calls complete.
     */
    public int getNumberOfRequestsToMake() {
        return numberOfRequestsToMake;
    }

    /**
     * Only a null check; an order with missing fields still passes.
     */
    private boolean isNullData(Order.Out.Data order) {
        return order == null;
    }

}
