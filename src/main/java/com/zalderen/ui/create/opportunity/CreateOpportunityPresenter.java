/*
 * Drives the opportunity-creation screen. Each public method asks the interactor for a stream,
 * reshapes the result with RxJava operators and runs it through NetworkRequest.perform, then adds
 * the returned disposable to the composite disposable. Both callbacks return early when the view
 * is detached; otherwise they pass data, mapped API errors or progress changes to the view. Custom
 * fields receive defaults from earlier input, stages are filtered against the stored self record
 * and reordered, and document uploads run one file at a time while uploadDocumentsCount tracks the
 * results still due.
 */
package com.zalderen.ui.create.opportunity;

import com.zalderen.common.App;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.DocumentUploadFromCreate;
import com.zalderen.data.model.FileData;
import com.zalderen.data.model.Opportunity;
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
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import timber.log.Timber;

public class CreateOpportunityPresenter<V extends ICreateOpportunityView, I extends ICreateOpportunityInteractor>
        extends BasePresenter<V, I> implements ICreateOpportunityPresenter<V, I> {
    /**
     * Set to the number of files when uploadFiles starts, and decremented once for each upload
     * result or error that it delivers while the view is attached.
     */
    int uploadDocumentsCount = 0;

    /**
     * Both arguments are handed to BasePresenter unchanged.
     */
    @Inject
    public CreateOpportunityPresenter(I interactor, CompositeDisposable compositeDisposable) {
        super(interactor, compositeDisposable);
    }

    @Override
    public void saveOpportunity(Opportunity.In opportunity) {
        // Only the data inside Opportunity.Out reaches the view. On failure the view receives both
        // the mapped API error and the raw throwable, whereas the other requests report only the
        // mapped error.
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().opportunity(opportunity)
                        .map(Opportunity.Out::getData)
                , data -> {
                            if (isViewNotAttached()) return;
                            getView().onOpportunitySaved(data);
                        },
                e -> {
                    if (isViewNotAttached()) return;

                    getView().onApiError(handleApiError(e, "saveOpportunity()"));
                    getView().onError(e);
                }));
    }

    @Override
    public void fetchStandardFields() {
        // The response is reduced to the order of its required fields. A null anywhere along that
        // getter chain throws inside map and arrives at the error callback.
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().defaultCustomFields()
                                .map(field -> field.getData().getRequiredFields().getOrder())
                        , fields -> {
                            if (isViewNotAttached()) return;
                            getView().onStandardFieldsFetched(fields);
                        },
                e -> {
                    if (isViewNotAttached()) return;

                    getView().onApiError(handleApiError(e, "fetchStandardFields()"));
                }));
    }

    @Override
    public void fetchCustomFields(List<ListCustomField.RequestField> requestFieldList,
                                  List<ResponseField> responseFieldList,
                                  boolean showProgress) {
        // Progress is hidden only in the callbacks, so with showProgress false the view's progress
        // state is never touched.
        if (showProgress) {
            getView().showProgress();
        }

        // Custom fields are requested for the lower-cased enum name, so ORDER is sent as "order".
        // The server list is then filtered by Utils together with responseFieldList and the self
        // record.
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().customFieldsParcel(CreateType.ORDER.name().toLowerCase())
                        .map(customFieldParcelList -> Utils.resolveFilteredCustomFieldParcelList(customFieldParcelList.getData(), responseFieldList, getSelf()))
                        .flatMapIterable(customFieldParcels -> customFieldParcels)
                        .map(customFieldParcel -> {
                            // Each parcel is changed in place and passed on. flatMapIterable keeps
                            // the order, so toList emits one list in the filtered order once the
                            // source completes.
                            setDefaultValueToCustomField(requestFieldList, customFieldParcel);
                            return customFieldParcel;
                        })
                        .toList()
                , customFieldParcels -> {
                            if (isViewNotAttached()) return;
                            getView().onCustomFieldsFetched(customFieldParcels);
                            if (showProgress) {
                                getView().hideProgress();
                            }
                        },
                e -> {
                    if (isViewNotAttached()) return;

                    getView().onApiError(handleApiError(e, "fetchCustomFields()"));
                    if (showProgress) {
                        getView().hideProgress();
                    }
                }));
    }

    @Override
    public void fetchUserAvatar(User clickedParticipant) {
        // Progress is hidden in both callbacks. Because fetchFileInfo recovers errors from its own
        // lookup chain, those failures end in the success callback rather than the error callback.
        getView().showProgress();
        getCompositeDisposable().add(NetworkRequest.perform(fetchFileInfo(clickedParticipant)
                , user -> {
                            if (isViewNotAttached()) return;

                            // The emitted value is ignored; the view gets the same User object
                            // that was passed in, which updateUser may have changed.
                            getView().onUserAvatarFetched(clickedParticipant);
                            getView().hideProgress();
                        },
                e -> {
                    if (isViewNotAttached()) return;

                    getView().onApiError(handleApiError(e, "fetchUserAvatar()"));
                    getView().hideProgress();
                }));
    }

    /**
     * Chains three steps for the one user: the user id goes to fetchFileInfoById, that result's id
     * goes to fetchAvatarUrl, and the resulting string goes to updateUser. If any step errors, the
     * chain resumes with the user as it was, so the caller sees a success either way.
     */
    private Observable<User> fetchFileInfo(User currentUser) {
        return Observable.just(currentUser).concatMap(user -> fetchFileInfoById(user.getId())
                        .concatMap(fileInfo -> fetchAvatarUrl(fileInfo.getId()))
                        .concatMap(avatarAsString -> updateUser(user, avatarAsString))
                        .onErrorResumeNext(throwable -> {
                            return Observable.just(user);
                        }));
    }

    /**
     * Changes the given user in place and emits that same instance, not a new one.
     */
    private Observable<User> updateUser(User user, String avatarUrl) {
        user.setUserAvatar(avatarUrl);
        return Observable.just(user);
    }

    @Override
    public void fetchCompany(int accountId) {
        // Only the inner data of the ItemData wrapper reaches the view.
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().account(accountId)
                        .map(dataItemData -> dataItemData.getData())
                , account -> {
                            if (isViewNotAttached()) return;
                            getView().onCompanyFetched(account);
                        },
                e -> {
                    if (isViewNotAttached()) return;

                    getView().onApiError(handleApiError(e, "fetchCompany()"));
                }));
    }

    @Override
    public void fetchStages(Stage currentStage) {
        // The self record is read once, before subscribing, and the filtering step uses that
        // captured value.
        getView().showProgress();
        Self.Out.Data self = App.getInstance().getSharedPreferenceManager().getSelf();

        // Unwraps the stage list, keeps what FilterHelper returns for self, converts each entry to
        // a Stage, marks every stage whose id equals currentStage's id, collects them and reorders
        // them. With a null currentStage no stage is marked.
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().orderStages(prepareOrderStagesParameters())
                .map(OrderStage::getDataList)
                .map(orderStages -> FilterHelper.getFilteredListByRole(self, orderStages))
                .flatMapIterable(orderStages -> orderStages)
                .map(this::convertToStage)
                .map(stage -> {
                    if (currentStage != null && stage.getId() == currentStage.getId()) {
                        stage.setSelected(true);
                    }
                    return stage;
                })
                .toList()
                .map(this::sortStages)
                , orderStages -> {
                    if(isViewNotAttached()) return;
                    getView().onStagesFetched(orderStages);
                    getView().hideProgress();
                },
                e -> {
                    if (isViewNotAttached()) return;
                    getView().hideProgress();
                    getView().onApiError(handleApiError(e, "fetchStages()"));
                }));
    }

    /**
     * documents must not be null, since its size is read before anything is subscribed. An empty
     * list sets the count to 0 and produces no onDocumentUploaded call.
     */
    @Override
    public void uploadFiles(String entity, int entityId, List<DocumentUploadFromCreate> documents, int objectId) {
        // uploadDocuments emits one FileData per file, so onDocumentUploaded fires once per file
        // with objectId handed back unchanged, and the count reaches 0 with the last of them.
        uploadDocumentsCount = documents.size();
        getCompositeDisposable().add(NetworkRequest.perform(uploadDocuments(entity, entityId, documents)
                , uploadedDocument -> {
                            if (isViewNotAttached()) return;

                            uploadDocumentsCount--;
                            // A file that failed arrives here as a default-constructed FileData.
                            getView().onDocumentUploaded(uploadedDocument, objectId);
                        },
                e -> {
                    if (isViewNotAttached()) return;

                    // Per-file errors are recovered in uploadDocuments, so this path runs only
                    // when a failure occurs outside that recovery.
                    uploadDocumentsCount--;
                    getView().onApiError(handleApiError(e, "uploadFiles()"));
                }));
    }

    @Override
    public void fetchSalesProcess() {
        // The view receives the list inside the response wrapper, not the wrapper itself.
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().fetchSalesProcess()
                        .map(ResponseWrapper::getData)
                , salesProcesses -> {
                            if (isViewNotAttached()) return;

                            getView().onSalesProcessFetched(salesProcesses);
                        },
                e -> {
                    if (isViewNotAttached()) return;

                    getView().onApiError(handleApiError(e, "fetchSalesProcess()"));
                }));
    }

    @Override
    public void fetchStakeholdersBySalesProcess(long id) {
        // The interactor returns a Single here, so exactly one stakeholder list or one error
        // arrives.
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().fetchStakeholdersBySalesProcess(id)
                        .map(ResponseWrapper::getData)
                , stakeholders -> {
                            if (isViewNotAttached()) return;

                            getView().onStakeholdersFetched(stakeholders);
                        },
                e -> {
                    if (isViewNotAttached()) return;

                    getView().onApiError(handleApiError(e, "fetchStakeholdersBySalesProcess()"));
                }));
    }


    /**
     * Files go up one at a time in list order. A file that fails is replaced by an empty FileData
     * and the remaining files are still sent, so upload failures do not reach the error callback
     * in uploadFiles. An empty list completes with no items.
     */
    private Observable<FileData> uploadDocuments(String entity, int entityId, List<DocumentUploadFromCreate> list) {
        return Observable.fromIterable(list)
                .concatMap(file -> createSingleFile(entity, entityId, file.getFilePath())
                .onErrorResumeNext(throwable -> {
                    // This recovery sits inside concatMap and covers one file only. A failing file
                    // is logged twice: once here and once by doOnError in createSingleFile.
                    Timber.e("#uploadDocuments():%s", throwable.getMessage());
                    //Return empty FileData object
                    return Observable.just(new FileData());
                }));
    }

    private Observable<FileData> createSingleFile(String entity, int entityId, String filePath){
        File file = new File(filePath);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));

        // Unwraps ResponseItemWrapper to its FileData and only logs a failure, leaving recovery to
        // uploadDocuments.
        return getInteractor().uploadFile(entity, entityId, part)
                .map(ResponseItemWrapper::getData)
                .doOnError(throwable -> Timber.e("#uploadSingleFile():%s", throwable.getMessage()));
    }

    /**
     * For each request field whose id equals the parcel's id and whose value is not null, that
     * value's toString becomes the parcel's default. With duplicate ids the last match wins:
     * fields (5,"A") and (5,"B") leave "B". A null or empty list leaves the parcel untouched.
     */
    private void setDefaultValueToCustomField(List<ListCustomField.RequestField> requestFieldList, CustomFieldParcel customFieldParcel) {
        if (requestFieldList != null && !requestFieldList.isEmpty()) {
            for (int i = 0; i < requestFieldList.size(); i++) {
                if (requestFieldList.get(i).getId() == customFieldParcel.getId() && requestFieldList.get(i).getValue() != null) {
                    customFieldParcel.setDefaultValue(requestFieldList.get(i).getValue().toString());
                }
            }
        }
    }

    /**
     * Copies only the id, probability and name into a new Stage.
     */
    private Stage convertToStage(OrderStage.Data data) {
        return new Stage(data.getId(), data.getProbability(), data.getName());
    }

    private Map<String, Object> prepareOrderStagesParameters() {
        // A new map is built on every call, holding exclude set to the integer 0.
        Map<String, Object> parameters = new ParameterMap();
        parameters.put("exclude", 0);
        return parameters;
    }

    /**
     * Stable partition: stages with a non-zero probability stay at the front in their order, and
     * stages with zero probability follow in theirs. For example, probabilities [0, 50, 100, 0]
     * come out as [50, 100, 0, 0], with the first zero ahead of the second.
     */
    private List<Stage> sortStages(List<Stage> orderStages) {
        List<Stage> sortedOrderStages = new ArrayList<>();
        List<Stage> endingStages = new ArrayList<>();

        for (Stage stage : orderStages) {
            if (stage.getProbability() != 0) {
                sortedOrderStages.add(stage);
            } else {
                endingStages.add(stage);
            }
        }
        sortedOrderStages.addAll(endingStages);
        return sortedOrderStages;
    }

    /**
     * Returns the number of upload results still owed by the current batch; it is 0 straight away
     * for an empty batch.
     */
    public int getUploadDocumentsCount() {
        return uploadDocumentsCount;
    }
}
