/*
 * Drives the opportunity details screen. Each request method builds an interactor call, wraps it
 * with NetworkRequest.perform and adds the resulting subscription to the CompositeDisposable held
 * by BasePresenter. Result callbacks reach the view only while it is attached. Errors go through
 * handleApiError with a method tag and then onApiError. loadEditOpportunity, fetchContact and
 * reporting calls of fetchCustomFields also decrement a shared counter that starts at 2, and
 * getNumberOfRequestsToMake reads it back.
 */
package com.zalderen.ui.opportunities.details;

import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.ParameterMap;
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
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OpportunityDetailsPresenter<V extends IOpportunityDetailsView, I extends IOpportunityDetailsInteractor> extends BasePresenter<V, I> implements IOpportunityDetailsPresenter<V, I> {

    // Counts down as the initial detail requests complete
    private int numberOfRequestsToMake = 2;

    /**
     * The interactor and disposable container are handed to BasePresenter; every subscription
     * created below is added to that container.
     */
    @Inject
    public OpportunityDetailsPresenter(I interactor, CompositeDisposable compositeDisposable) {
        super(interactor, compositeDisposable);
    }

    @Override
    public void loadEditOpportunity(int id, boolean doReports) {
        // Progress appears only when doReports is true, yet both callbacks below call hideProgress
        // unconditionally, so a non-reporting load still hides progress.
        if (!isViewNotAttached() && doReports) {
            getView().showProgress();
        }
        // This overload of perform receives only the stream, so the view is updated from doOnNext
        // and doOnError side effects rather than from separate success and error consumers.
        this.getCompositeDisposable().add(NetworkRequest.perform(
                getInteractor().opportunity(id)
                        .doOnNext(data -> {
                                    // Decremented before the attachment check, so the counter
                                    // moves even when no view is left to update.
                                    numberOfRequestsToMake--;
                                    if (!isViewNotAttached()) {
                                        getView().hideProgress();
                                        getView().onEditOpportunity(data.getData());
                                    }
                                }
                        )
                        .doOnError(e -> {
                            numberOfRequestsToMake--;
                            if (!isViewNotAttached()) {
                                getView().hideProgress();
                                getView().onApiError(handleApiError(e, "loadEditOpportunity()"));
                            }
                        })

        ));
    }

    @Override
    public void fetchCustomFields(List<ResponseField> filters, boolean doReports) {
        if (!isViewNotAttached() && doReports) {
            getView().showProgress();
        }
        this.getCompositeDisposable().add(NetworkRequest.perform(
                getInteractor().customFieldsParcel(CreateType.OPPORTUNITY.name().toLowerCase(Locale.ROOT))
                        .map(wrapper -> Utils.resolveFilteredCustomFieldParcelList(wrapper.getData(), filters, getSelf())),
                (List<CustomFieldParcel> data) -> {
                    if (!isViewNotAttached()) {
                        // Counter and progress are touched only in reporting mode, so a
                        // non-reporting call leaves numberOfRequestsToMake unchanged, while
                        // onCustomFieldsFetched fires either way.
                        if (doReports) {
                            numberOfRequestsToMake--;
                            getView().hideProgress();
                        }
                        getView().onCustomFieldsFetched(data);
                    }
                },
                e -> {
                    if (!isViewNotAttached()) {
                        if (doReports) {
                            numberOfRequestsToMake--;
                            getView().hideProgress();
                        }
                        getView().onApiError(handleApiError(e, "loadCustomFields()"));
                    }
                }
        ));
    }

    @Override
    public void updateOpportunity(Opportunity.Out.Data data) {
        // The id is read from the same object that is sent as the body, so data must carry its own
        // id. A null data throws NullPointerException here, before any request starts.
        this.getCompositeDisposable().add(NetworkRequest.perform(
                getInteractor().updateOpportunity(data.getId(), data),
                responseData -> {
                    if (!isViewNotAttached()) {
                        getView().onUpdateOpportunity(responseData.getData());
                    }
                },
                e -> {
                    if (!isViewNotAttached()) {
                        getView().onApiError(handleApiError(e, "updateOpportunity()"));
                    }
                }
        ));
    }

    @Override
    public void fetchContact(int contactId) {
        // Unlike loadEditOpportunity, progress is shown on every call as long as a view is
        // attached.
        if (!isViewNotAttached())
            getView().showProgress();

        this.getCompositeDisposable().add(NetworkRequest.perform(
                getInteractor().contactOut(contactId),
                data -> {
                    // Decremented on both outcomes and regardless of attachment, matching
                    // loadEditOpportunity.
                    numberOfRequestsToMake--;
                    if (!isViewNotAttached()) {
                        getView().onLoadContact(data.getData());
                        getView().hideProgress();
                    }
                },
                e -> {
                    numberOfRequestsToMake--;
                    if (!isViewNotAttached()) {
                        getView().hideProgress();
                        getView().onApiError(handleApiError(e, "fetchContact()"));
                    }
                }
        ));
    }

    @Override
    public void deleteOpportunity(Opportunity.Out.Data opportunityData) {
        // A null argument returns silently: no progress, no request and no view callback.
        if (isNullData(opportunityData)) {
            return;
        }

        // Not guarded by isViewNotAttached, so this method expects a view to be attached when it
        // is called.
        getView().showProgress();

        this.getCompositeDisposable().add(NetworkRequest.perform(
                getInteractor().deleteOpportunity(opportunityData.getId()),
                data -> {
                    if (!isViewNotAttached()) {
                        getView().hideProgress();
                        getView().onDeleteOpportunity();
                    }
                },
                e -> {
                    if (!isViewNotAttached()) {
                        getView().hideProgress();
                        getView().onApiError(handleApiError(e, "deleteOpportunity()"));
                    }
                }
        ));

    }

    @Override
    public void updateOpportunity(int id, Opportunity.In opportunity) {
        // Sends an Opportunity.In body to the two-argument opportunity endpoint, and reports
        // through the same onUpdateOpportunity callback as the other overload.
        this.getCompositeDisposable().add(NetworkRequest.perform(
                getInteractor().opportunity(id, opportunity),
                data -> {
                    if (!isViewNotAttached()) {
                        getView().onUpdateOpportunity(data.getData());
                    }
                },
                e -> {
                    if (!isViewNotAttached()) {
                        getView().onApiError(handleApiError(e, "updateOpportunity()"));
                    }
                }
        ));
    }

    @Override
    public void fetchUploadedDocuments(int opportunityId) {
        this.getCompositeDisposable().add(NetworkRequest.perform(
                getInteractor().fetchUploadedDocuments(prepareDocumentsParameters(opportunityId))
                        .map(ResponseWrapper::getData),
                data -> {
                    if (isViewNotAttached()) {
                        return;
                    }
                    getView().onUploadedDocumentsFetched(data);
                },
                e -> {
                    if (isViewNotAttached()) {
                        return;
                    }
                    getView().onApiError(handleApiError(e, "fetchUploadedDocuments()"));
                }
        ));
    }

    @Override
    public void fetchFile(int id) {
        this.getCompositeDisposable().add(NetworkRequest.perform(
                getInteractor().getFile(id)
                        .map(response -> response.raw().request().url().toString()),
                data -> {
                    if (isViewNotAttached()) {
                        return;
                    }
                    // The id is captured from the method argument, which lets the view match the
                    // URL to the document it asked for.
                    getView().onDocumentUrlFetched(data, id);
                },
                e -> {
                    if (isViewNotAttached()) {
                        return;
                    }
                    getView().onApiError(handleApiError(e, "fetchFile()"));
                }
        ));
    }

    @Override
    public void uploadFile(String entity, int id, String filePath) {
        // Progress is shown before any attachment check, so a view must be attached when this is
        // called.
        getView().showProgress();
        File file = new File(filePath);
        MultipartBody.Part fileData = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        this.getCompositeDisposable().add(NetworkRequest.perform(
                getInteractor().uploadFile(entity, id, fileData),
                data -> {
                    if (isViewNotAttached()) {
                        return;
                    }
                    getView().hideProgress();
                    getView().onDocumentUploaded(data.getData());
                },
                e -> {
                    if (isViewNotAttached()) {
                        return;
                    }
                    getView().hideProgress();
                    getView().onApiError(handleApiError(e, "uploadFile()"));
                }
        ));
    }

    @Override
    public void deleteDocument(int id) {
        this.getCompositeDisposable().add(NetworkRequest.perform(
                getInteractor().deleteDocument(id),
                data -> {
                    if (isViewNotAttached()) {
                        return;
                    }
                    getView().onDocumentDeleted(data);
                },
                e -> {
                    if (isViewNotAttached()) {
                        return;
                    }
                    getView().onApiError(handleApiError(e, "deleteDocument()"));
                }
        ));
    }

    @Override
    public void fetchOpportunity(int id) {
        // Requests the order with this id and passes the unwrapped Order.Out.Data to
        // onOpportunityFetched.
        this.getCompositeDisposable().add(NetworkRequest.perform(getInteractor().order(id)
                        .map(ItemData::getData),
                data -> {
                    if (isViewNotAttached()) {
                        return;
                    }
                    getView().onOpportunityFetched(data);
                },
                e -> {
                    if (isViewNotAttached()) {
                        return;
                    }
                    getView().onApiError(handleApiError(e, "fetchOpportunity()"));
                }));
    }

    @Override
    public void fetchSalesProcess() {
        this.getCompositeDisposable().add(NetworkRequest.perform(
                getInteractor().fetchSalesProcess()
                        .map(ResponseWrapper::getData),
                data -> {
                    if (isViewNotAttached()) {
                        return;
                    }
                    getView().onSalesProcessFetched(data);
                },
                e -> {
                    if (isViewNotAttached()) {
                        return;
                    }
                    getView().onApiError(handleApiError(e, "fetchSalesProcess()"));
                }
        ));
    }

    @Override
    public void fetchStakeholdersBySalesProcess(long salesProcessId) {
        this.getCompositeDisposable().add(NetworkRequest.perform(
                getInteractor().fetchStakeholdersBySalesProcess(salesProcessId)
                        .map(ResponseWrapper::getData),
                data -> {
                    if (isViewNotAttached()) {
                        return;
                    }
                    getView().onStakeholdersFetched(data);
                },
                e -> {
                    if (isViewNotAttached()) {
                        return;
                    }
                    getView().onApiError(handleApiError(
                            e,
                            "fetchStakeholdersBySalesProcess()"
                    ));
                }
        ));
    }

    @Override
    public void fetchProductsById(List<Integer> productIdList) {
        this.getCompositeDisposable().add(NetworkRequest.perform(
                getInteractor().fetchProductsById(prepareProductsParameters(productIdList))
                        .map(ResponseWrapper::getData),
                data -> {
                    if (isViewNotAttached()) {
                        return;
                    }

                    getView().onProductsByIdFetched(data);
                },
                e -> {
                    if (isViewNotAttached()) {
                        return;
                    }

                    getView().onApiError(handleApiError(
                            e,
                            "fetchSingleProduct()"
                    ));
                }
        ));
    }

    /**
     * Adds two q conditions under the same key: entity equal to Order and entityId equal to the
     * given id. For id 42 this yields entity eq Order and entityId eq 42.
     */
    private Map<String, Object> prepareDocumentsParameters(int opportunityId) {
        return BuilderFilter.from()
                .put("q", Template.acv("entity", "eq", "Order"))
                .put("q", Template.acv("entityId", "eq", opportunityId))
                .to();
    }

    /**
     * Uses the whole list as the value of a single id eq condition; for example, [3, 7] becomes
     * one condition on id with value [3, 7].
     */
    private Map<String, Object> prepareProductsParameters(List<Integer> productIdList) {
        return BuilderFilter.from()
                .put("q", Template.acv("id", "eq", productIdList))
                .to();
    }

    private Map<String, Object> prepareSalesParameters(int id) {
        Map<String, Object> map = new ParameterMap();
        map.put("client.id", id);
        return map;
    }

    /**
     * Returns the counter as it stands, which drops below zero once more than two counted
     * completions have arrived.
     */
    public int getNumberOfRequestsToMake() {
        return numberOfRequestsToMake;
    }

    private boolean isNullData(Opportunity.Out.Data opportunityData) {
        return opportunityData == null;
    }
}
