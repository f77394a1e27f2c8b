/*
 * Drives the create-order screen. Each public method starts one request through the interactor,
 * wraps it with NetworkRequest.perform and adds the subscription to the shared CompositeDisposable
 * so it can be disposed together with the others. Responses are reshaped inside the stream
 * (unwrapping data, filtering, sorting, filling default values) and handed to the view; every
 * callback first returns early when the view is detached. Errors go through handleApiError tagged
 * with the method name. Document uploads run one file at a time, and uploadDocumentsCount tracks
 * how many results are still to come.
 */
package com.zalderen.ui.create.order;

import com.zalderen.common.App;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.DocumentUploadFromCreate;
import com.zalderen.data.model.FileData;
import com.zalderen.data.model.Filter;
import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.Order;
import com.zalderen.data.model.OrderStage;
import com.zalderen.data.model.ParameterMap;
import com.zalderen.data.model.ResponseField;
import com.zalderen.data.model.ResponseItemWrapper;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.Self;
import com.zalderen.data.model.Stage;
import com.zalderen.data.model.User;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.managers.helper.FilterHelper;
import com.zalderen.ui.base.BasePresenter;
import com.zalderen.ui.create.CreateType;
import com.zalderen.ui.widget.ListCustomField;
import com.zalderen.util.Utils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import timber.log.Timber;

public class CreateOrderPresenter<V extends ICreateOrderView, I extends ICreateOrderInteractor> extends BasePresenter<V, I> implements ICreateOrderPresenter<V, I> {

    /**
     * Set to the number of files when uploadFiles starts, and lowered by one for each upload
     * callback that runs while the view is attached; read through getUploadDocumentsCount().
     */
    int uploadDocumentsCount = 0;

    /**
     * Dagger supplies both arguments; they are handed to BasePresenter, whose getInteractor() and
     * getCompositeDisposable() are used below.
     */
    @Inject
    public CreateOrderPresenter(I createOrderInteractor, CompositeDisposable compositeDisposable) {
        super(createOrderInteractor, compositeDisposable);
    }

    /**
     * Sends the order as a Single and unwraps Order.Out to its data before onOrderSaved. On
     * failure this is the only method here that calls both onApiError and onError, in that order.
     */
    @Override
    public void saveOrder(Order.In request) {
        getCompositeDisposable().add(
                NetworkRequest.perform(getInteractor().orders(request)
                                .map(Order.Out::getData)
                        , orderOut -> {
                            // The response can arrive after the screen is gone, so nothing touches
                            // the view while it is detached; the same guard opens every callback
                            // below.
                            if (isViewNotAttached()) {
                                return;
                            }

                            getView().onOrderSaved(orderOut);
                        },
                        error -> {
                            if (isViewNotAttached()) {
                                return;
                            }

                            getView().onApiError(handleApiError(error, "saveOrder()"));
                            getView().onError(error);
                        }));
    }

    /**
     * Reads the required-field settings and keeps only the order part
     * (getRequiredFields().getOrder()), which is what onStandardFieldsFetched receives.
     */
    @Override
    public void fetchStandardFields() {
        getCompositeDisposable().add(
                NetworkRequest.perform(getInteractor().defaultCustomFields()
                                .map(requiredDefaultField -> requiredDefaultField.getData().getRequiredFields().getOrder())
                        , standardFields -> {
                            if (isViewNotAttached()) {
                                return;
                            }

                            getView().onStandardFieldsFetched(standardFields);

                        },
                        error -> {
                            if (isViewNotAttached()) {
                                return;
                            }

                            getView().onApiError(handleApiError(error, "fetchStandardFields()"));
                        }));
    }

    /**
     * Loads custom fields for the type "order" (the CreateType.ORDER name lower-cased), narrows
     * them with Utils.resolveFilteredCustomFieldParcelList using responseFields and the current
     * self, then fills each field's default value from requestFields. Progress is shown and hidden
     * only when showProgressBar is true; when the view is detached the hide step is skipped along
     * with the rest of the callback.
     */
    @Override
    public void fetchCustomFields(List<ListCustomField.RequestField> requestFields, List<ResponseField> responseFields, boolean showProgressBar) {
        if (showProgressBar) {
            getView().showProgress();
        }

        getCompositeDisposable().add(
                NetworkRequest.perform(getInteractor().customFieldsParcel(CreateType.ORDER.name().toLowerCase())
                                .map(responseWrapper -> Utils.resolveFilteredCustomFieldParcelList(responseWrapper.getData(), responseFields, getSelf()))
                                .flatMapIterable(customFieldParcels -> customFieldParcels)
                                .map(customFieldParcel -> {
                                    // Changes the parcel in place and passes the same object on;
                                    // toList then gathers the parcels back into one list in their
                                    // original order.
                                    setDefaultValueToCustomField(requestFields, customFieldParcel);
                                    return customFieldParcel;
                                })
                                .toList()
                        , customFieldParcels -> {
                            if (isViewNotAttached()) {
                                return;
                            }

                            getView().onCustomFieldsFetched(customFieldParcels);

                            if (showProgressBar) {
                                getView().hideProgress();
                            }
                        },
                        error -> {
                            if (isViewNotAttached()) {
                                return;
                            }

                            getView().onApiError(handleApiError(error, "fetchCustomFields()"));

                            if (showProgressBar) {
                                getView().hideProgress();
                            }
                        }));
    }

    /**
     * Shows progress, then resolves the avatar through fetchFileInfo. The success callback passes
     * the original user object, which fetchFileInfo changes in place, so it carries the avatar URL
     * when one was found.
     */
    @Override
    public void fetchUserAvatar(User user) {
        getView().showProgress();
        getCompositeDisposable().add(
                NetworkRequest.perform(fetchFileInfo(user)
                        , userWithAvatarUrl -> {
                    if (isViewNotAttached()) {
                        return;
                    }

                    getView().onUserAvatarFetched(user);
                    getView().hideProgress();
                },
                error -> {
                    if (isViewNotAttached()) {
                        return;
                    }

                            getView().onApiError(handleApiError(error, "fetchUserAvatar()"));
                    getView().hideProgress();
                }));
    }

    /**
     * Chains three steps for one user: file info looked up by user id, an avatar URL from that
     * file's id, then setting the URL on the user. A failure anywhere in the chain is replaced by
     * the unchanged user, so the caller still receives the user, only without a new avatar.
     */
    private Observable<User> fetchFileInfo(User user) {
        return Observable.just(user)
                .concatMap(eachUser ->
                        fetchFileInfoById(eachUser.getId())
                                .concatMap(fileData -> fetchAvatarUrl(fileData.getId()))
                                .concatMap(avatarUrl -> updateUser(eachUser, avatarUrl))
                                .onErrorResumeNext((Throwable throwable) -> Observable.just(eachUser)));
    }

    /**
     * Sets the avatar on the same User instance it was given and re-emits it.
     */
    private Observable<User> updateUser(User eachUser, String avatarUrl) {
        eachUser.setUserAvatar(avatarUrl);
        return Observable.just(eachUser);
    }

    /**
     * Loads the account with the given id and gives its data part to onCompanyFetched.
     */
    @Override
    public void fetchCompany(int id) {
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().
                        account(id)
                        .map(ItemData::getData)
                , company -> {
                    if (isViewNotAttached()) {
                        return;
                    }

                    getView().onCompanyFetched(company);
                },
                error -> {
                    if (isViewNotAttached()) {
                        return;
                    }

                            getView().onApiError(handleApiError(error, "fetchCompany()"));
                }));
    }

    /**
     * Requests order stages, keeps those FilterHelper allows for the current self's role, converts
     * each to a Stage and marks the one whose id equals selectedStage's. The list is sorted by
     * probability with zero-probability stages first, then the selected stage is moved to the
     * front. For example, probabilities 50, 0, 100, 20 with the 50 stage selected become 0, 20,
     * 50, 100 and then 50, 0, 20, 100.
     */
    @Override
    public void fetchStages(Stage selectedStage, boolean hasFilter) {
        // Self is read once when the call is made, not when the response arrives.
        Self.Out.Data self = App.getInstance().getSharedPreferenceManager().getSelf();
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().
                        orderStages(prepareOrderStagesParameters(hasFilter))
                        .map(OrderStageWrapper -> OrderStageWrapper.getDataList())
                        .map(orderStages -> FilterHelper.getFilteredListByRole(self, orderStages))
                        .flatMapIterable(OrderStagesList -> OrderStagesList)
                        .map(this::convertToStage)
                        .map(stage -> {
                            // A null selectedStage leaves every stage unselected, so
                            // sortSelectedStage keeps the probability order unchanged.
                            if (selectedStage != null && stage.getId() == selectedStage.getId()) {
                                stage.setSelected(true);
                            }

                            return stage;
                        })
                        .toList()
                        .map(this::sortStages)
                        .map(this::sortSelectedStage)
                , stages -> {
                    if (isViewNotAttached()) {
                        return;
                    }

                    getView().onStagesFetched(stages);
                },
                error -> {
                    if (isViewNotAttached()) {
                        return;
                    }

                            getView().onApiError(handleApiError(error, "fetchStages()"));
                }));
    }

    /**
     * Unwraps the response to its data list for onSalesProcessFetched.
     */
    @Override
    public void fetchSalesProcess() {
        getCompositeDisposable().add(
                NetworkRequest.perform(getInteractor().
                                fetchSalesProcess()
                                .map(ResponseWrapper::getData)
                        , salesProcessList -> {
                            if (isViewNotAttached()) {
                                return;
                            }

                            getView().onSalesProcessFetched(salesProcessList);
                        },
                        error -> {
                            if (isViewNotAttached()) {
                                return;
                            }

                                    getView().onApiError(handleApiError(error, "fetchSalesProcess()"));
                        }));
    }

    /**
     * Same pattern as fetchSalesProcess, but the interactor returns a Single for the given sales
     * process id.
     */
    @Override
    public void fetchStakeholdersBySalesProcess(long salesProcessId) {
        getCompositeDisposable().add(
                NetworkRequest.perform(getInteractor().
                                fetchStakeholdersBySalesProcess(salesProcessId)
                                .map(ResponseWrapper::getData)
                        , stakeholdersList -> {
                            if (isViewNotAttached()) {
                                return;
                            }

                            getView().onStakeholdersFetched(stakeholdersList);
                        },
                        error -> {
                            if (isViewNotAttached()) {
                                return;
                            }

                                    getView().onApiError(handleApiError(error, "fetchStakeholdersBySalesProcess()"));
                        }));
    }

    /**
     * Because uploadDocuments turns each failed file into an empty FileData, every file normally
     * gives one onDocumentUploaded call and lowers the count once. For example, three files with
     * the second failing give three callbacks, the second with an empty FileData, and the count
     * goes 3, 2, 1, 0. The error callback runs only if the stream itself fails. The count is
     * reassigned on each call, not added to, and an empty list sets it to 0 with no callbacks.
     */
    @Override
    public void uploadFiles(String entity, int id, List<DocumentUploadFromCreate> selectedDocumentList, int orderId) {
        uploadDocumentsCount = selectedDocumentList.size();
        getCompositeDisposable().add(
                NetworkRequest.perform(uploadDocuments(entity, id, selectedDocumentList), thisFileData -> {
                            if (isViewNotAttached()) {
                                return;
                            }

                            uploadDocumentsCount--;
                            getView().onDocumentUploaded(thisFileData, orderId);
                        },
                                error -> {
                                    if (isViewNotAttached()) {
                                        return;
                                    }

                                    uploadDocumentsCount--;
                                    getView().onApiError(handleApiError(error, "uploadFiles()"));
                                }));
    }

    /**
     * Uploads one file at a time in list order. A file whose upload fails is replaced by an empty
     * FileData, and the later files in the list are still sent. An empty list completes without
     * emitting anything.
     */
    private Observable<FileData> uploadDocuments(String entity, int id, List<DocumentUploadFromCreate> selectedDocumentList) {
        return Observable.fromIterable(selectedDocumentList)
                .concatMap(selectedDoc -> createSingleFile(entity, id, selectedDoc.getFilePath())
                .onErrorResumeNext(throwable -> {
                    Timber.e("#uploadDocuments():%s", throwable.getMessage());
                    return Observable.just(new FileData());
                }));
    }

    private Observable<FileData> createSingleFile(String entity, int id, String filePath) {
        File file = new File(filePath);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));

        return getInteractor().uploadFile(entity, id, filePart)
                .map(ResponseItemWrapper::getData)
                .doOnError(throwable -> Timber.e("#uploadSingleFile():%s", throwable.getMessage()));
    }

    /**
     * Copies the value of each request field whose id equals the parcel's id into the parcel's
     * default value, as a string. A null or empty list, or a null value, leaves the parcel as it
     * is; if several request fields share the id, the last with a value wins. For example, a
     * request field with id 7 and value 42 gives parcel 7 the default "42".
     */
    private void setDefaultValueToCustomField(List<ListCustomField.RequestField> standardFields, CustomFieldParcel customFieldParcel) {
        List<ListCustomField.RequestField> requestFields = standardFields;

        if (requestFields != null && !requestFields.isEmpty()) {
            for (int i = 0; i < requestFields.size(); i++) {
                if (requestFields.get(i).getId() == customFieldParcel.getId()) {
                    if (requestFields.get(i).getValue() != null) {
                        customFieldParcel.setDefaultValue(requestFields.get(i).getValue().toString());
                    }
                }
            }
        }
    }

    /**
     * Keeps only id, probability and name from the order stage.
     */
    private Stage convertToStage(OrderStage.Data orderStage) {
        return new Stage(orderStage.getId(), orderStage.getProbability(), orderStage.getName());
    }

    /**
     * Without hasFilter the map stays empty and the request carries no stage filters; with it,
     * entries for probability (built with Filter.eq) and exclude are added.
     */
    private Map<String, Object> prepareOrderStagesParameters(boolean hasFilter) {
        Map<String, Object> parametersHashMap = new ParameterMap();

        if (hasFilter) {
            parametersHashMap.put("probability", Filter.eq(0));
            parametersHashMap.put("probability", Filter.eq(100));
            parametersHashMap.put("exclude",0);
        }

        return parametersHashMap;
    }

    // selected stages are moved to the top of the list
    private List<Stage> sortSelectedStage(List<Stage> stageList) {
        // A selected stage compares as smaller; since Collections.sort is stable, the rest keep
        // the order sortStages gave them. The list is sorted in place and returned.
        Collections.sort(stageList, (o1, o2) -> (o2.isSelected() ? 1 : 0) - (o1.isSelected() ? 1 : 0));
        return stageList;
    }

    /**
     * <p>
     * Sorts the stages by probability and places the stages with probability 0 first,
     * followed by all other stages.
     * </p>
     *
     * @param list - list to be sorted
     * @return - the sorted list
     */
    private List<Stage> sortStages(List<Stage> list) {
        // Returns a new list; the input list itself is left in plain ascending probability order
        // by sortOrderStages.
        List<Stage> stagesAbove0ProbabilityList = new ArrayList<>();
        List<Stage> stagesZeroProbabilityList = new ArrayList<>();

        // sort stages
        sortOrderStages(list);

        // split probability 0 stages into a separate list, all other stages are added to a list for above 0 probability stages
        for (Stage stage : list) {
            if (stage.getProbability() != 0) {
                stagesAbove0ProbabilityList.add(stage);
            } else {
                stagesZeroProbabilityList.add(stage);
            }
        }

        // merge the lists, above 0 probability stages are appended after the zero probability stages
        stagesZeroProbabilityList.addAll(stagesAbove0ProbabilityList);

        return stagesZeroProbabilityList;
    }

    /**
     * <p>
     * Sorts orderStage by Probability. Stages with lower probability will be listed first.
     * </p>
     *
     * @param orderFields - The list that needs to be sorted
     */
    private void sortOrderStages(List<Stage> orderFields) {
        // Integer.compare avoids the overflow that subtracting probabilities could hit; equal
        // probabilities keep their incoming order because the sort is stable.
        Collections.sort(orderFields, (o1, o2) -> {
            return Integer.compare(o1.getProbability(), o2.getProbability());
        });

    }

    // ---------------------------------------------------------------------------------------
    // Getters
    // ---------------------------------------------------------------------------------------

    public int getUploadDocumentsCount() {
        // Upload results not yet delivered to an attached view; 0 before any upload and once every
        // file has reported.
        return uploadDocumentsCount;
    }
}
