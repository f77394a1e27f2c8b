/*
 * Presenter for the appointment create and edit screen. Each public method starts one interactor
 * request, adds its subscription to the shared CompositeDisposable, and passes the result to the
 * view. Callbacks return early when isViewNotAttached() is true. Failures go through
 * handleApiError, tagged with the method name, before onApiError. User and contact lists are
 * refreshed one item at a time in list order, and documents are uploaded one by one with failures
 * turned into marker results. Two mutable counters, numberOfRequestsToMake and
 * uploadDocumentsCount, track outstanding work and are read back through getters.
 */
package com.zalderen.ui.create.appointment;

import com.zalderen.data.model.Contact;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.DocumentUploadFromCreate;
import com.zalderen.data.model.FileData;
import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.ResponseField;
import com.zalderen.data.model.ResponseItemWrapper;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.User;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;
import com.zalderen.ui.create.CreateType;
import com.zalderen.ui.widget.ListCustomField;
import com.zalderen.util.Utils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import timber.log.Timber;

public class CreateAppointmentPresenter<V extends ICreateAppointmentView, I extends ICreateAppointmentInteractor> extends BasePresenter<V, I> implements ICreateAppointmentPresenter<V, I> {
    /**
     * Starts at 2 and is never reset. fetchAppointmentTypes decrements it on success or error,
     * even when the view is detached. fetchCustomFields, updateUsersInfo and updateContactInfo
     * decrement it only when called with showProgress true and the view attached.
     */
    int numberOfRequestsToMake = 2;
    /**
     * Counts documents of the latest uploadFiles call that have not yet produced a result. It is
     * set to the list size when the call starts and drops by one per emitted FileData or error,
     * but only while the view is attached.
     */
    int uploadDocumentsCount = 0;

    @Inject
    public CreateAppointmentPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }

    @Override
    public void fetchStandardFields() {
        // The response is narrowed to the appointment entry of the required-fields data, so the
        // view receives only the appointment's default required fields.
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().defaultCustomFields()
                        .map(field -> field.getData().getRequiredFields().getAppointment()),
                appointmentDefaultRequiredFields -> {
                    if (isViewNotAttached()) return;
                    getView().onStandardFieldsFetched(appointmentDefaultRequiredFields);
                },
                throwable -> {
                    if (isViewNotAttached()) return;
                    getView().onApiError(handleApiError(throwable, "fetchStandardFields()"));
                }));
    }

    @Override
    public void fetchAppointmentTypes() {
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().fetchAppointmentType()
                .map(ResponseWrapper::getData), appointmentTypeList -> {
            // The decrement comes before the attached check, so this request counts as finished
            // even if the view has gone.
            numberOfRequestsToMake--;
            if (isViewNotAttached()) return;
            getView().onAppointmentTypesFetched(appointmentTypeList);
        }, throwable -> {
            numberOfRequestsToMake--;
            if (isViewNotAttached()) return;
            getView().onApiError(handleApiError(throwable, "fetchAppointmentTypes()"));
        }));
    }

    @Override
    public void fetchCustomFields(List<ListCustomField.RequestField> requestFieldList, List<ResponseField> responseFieldList, boolean showProgress) {
        // showProgress runs before the request and without an isViewNotAttached() check.
        if (showProgress) getView().showProgress();
        // Lowercasing with Locale.ROOT keeps the entity name "appointment" independent of the
        // device locale. The parcels are filtered by Utils against responseFieldList, flattened,
        // given defaults from requestFieldList one at a time, then gathered back into a single
        // list.
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().customFieldsParcel(CreateType.APPOINTMENT.name().toLowerCase(Locale.ROOT))
                        .map(response -> Utils.resolveFilteredCustomFieldParcelList(response.getData(), responseFieldList, getSelf()))
                        .flatMapIterable(list -> list)
                        .map(customFieldParcel -> {
                            // Mutates the parcel in place, and the same object goes on to toList.
                            setDefaultValueToCustomField(requestFieldList, customFieldParcel);
                            return customFieldParcel;
                        })
                        .toList(),
                customFieldParcelList -> {
                    if (isViewNotAttached()) return;
                    getView().onCustomFieldsFetched(customFieldParcelList);
                    // Progress and the counter change only when this call turned progress on, so a
                    // call with showProgress false leaves both alone.
                    if (showProgress) {
                        numberOfRequestsToMake--;
                        getView().hideProgress();
                    }
                },
                throwable -> {
                    if (isViewNotAttached()) return;
                    getView().onApiError(handleApiError(throwable, "fetchCustomFields()"));
                    if (showProgress) {
                        numberOfRequestsToMake--;
                        getView().hideProgress();
                    }
                }));
    }

    @Override
    public void saveAppointment(Appointment.In appointmentIn) {
        // The interactor returns a Single here rather than an Observable, and ItemData::getData
        // unwraps the saved appointment.
        getCompositeDisposable().add(NetworkRequest.<Appointment.Out.Data>perform(getInteractor().appointments(appointmentIn).map(ItemData::getData),
                appointmentOutData -> {
                    if (isViewNotAttached()) return;
                    getView().onAppointmentSaved(appointmentOutData);
                }, throwable -> {
                    if (isViewNotAttached()) return;
                    getView().onApiError(handleApiError(throwable, "saveAppointment()"));
                    // Save failures reach the view twice: once as the handled API error and once
                    // as the raw throwable through onError.
                    getView().onError(throwable);
                }));
    }

    @Override
    public void fetchCompany(int id) {
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().account(id)
                        .map(ItemData::getData),
                account -> {
                    if (isViewNotAttached()) return;
                    getView().onCompanyFetched(account);
                },
                throwable -> {
                    if (isViewNotAttached()) return;
                    getView().onApiError(handleApiError(throwable, "fetchCompany()"));
                }));
    }

    @Override
    public void closeParentAppointment(Appointment.In appointmentIn, int id) {
    }

    @Override
    public void updateAppointment(int id, Appointment.In appointmentIn) {
        // Sends the edited fields for an existing appointment id and hands the unwrapped result to
        // onAppointmentUpdated.
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().appointment(id, appointmentIn)
                        .map(ItemData::getData),
                appointment -> {
                    if (isViewNotAttached()) return;
                    getView().onAppointmentUpdated(appointment);
                },
                throwable -> {
                    if (isViewNotAttached()) return;
                    getView().onApiError(handleApiError(throwable, "updateAppointment()"));
                }));
    }

    @Override
    public void updateUsersInfo(List<User> userList, boolean showProgress) {
        if (showProgress) getView().showProgress();
        getCompositeDisposable().add(NetworkRequest.perform(fetchFileInfo(userList),
                users -> {
                    if (isViewNotAttached()) return;
                    // Progress is hidden before onUserInfoUpdated runs, so the view updates with
                    // the spinner already gone.
                    if (showProgress) {
                        numberOfRequestsToMake--;
                        getView().hideProgress();
                    }
                    getView().onUserInfoUpdated(users);
                },
                throwable -> {
                    if (isViewNotAttached()) return;
                    if (showProgress) {
                        numberOfRequestsToMake--;
                        getView().hideProgress();
                    }
                    getView().onApiError(handleApiError(throwable, "updateUsersInfo()"));
                }));
    }

    /**
     * Refreshes each user's avatar in list order. The user's id fetches file info, that file's id
     * fetches an avatar URL, and updateUser stores the URL. An error anywhere in one user's chain
     * is swallowed and that user is emitted unchanged, so one bad lookup does not fail the whole
     * list. The results are collected into one list.
     */
    private Observable<List<User>> fetchFileInfo(List<User> userList) {
        return Observable.fromIterable(userList)
                .concatMap(user -> fetchFileInfoById(user.getId())
                        .concatMap(fileDataOutput -> fetchAvatarUrl(fileDataOutput.getId()))
                        .concatMap(avatarUrl -> updateUser(user, avatarUrl))
                        .onErrorResumeNext((Throwable throwable) -> Observable.just(user))
        ).toList().toObservable();
    }

    @Override
    public void updateContactInfo(List<Contact.Out.Data> contactList, boolean showProgress) {
        if (showProgress) getView().showProgress();
        getCompositeDisposable().add(NetworkRequest.perform(fetchContacts(contactList),
                contacts -> {
                    if (isViewNotAttached()) return;
                    if (showProgress) {
                        numberOfRequestsToMake--;
                        getView().hideProgress();
                    }
                    getView().onContactInfoUpdated(contacts);
                },
                throwable -> {
                    if (isViewNotAttached()) return;
                    if (showProgress) {
                        numberOfRequestsToMake--;
                        getView().hideProgress();
                    }
                    getView().onApiError(handleApiError(throwable, "updateContactInfo()"));
                }));
    }

    @Override
    public void uploadFiles(String entity, int entityId, List<DocumentUploadFromCreate> documentUploadFromCreateList, int id) {
        // Set before any upload starts. For 3 documents it reads 3, drops by one with each result,
        // and reaches 0 after the third while the view stays attached.
        uploadDocumentsCount = documentUploadFromCreateList.size();

        getCompositeDisposable().add(NetworkRequest.perform(uploadDocuments(entity, entityId, documentUploadFromCreateList),
                fileDataOutput -> {
                    if (isViewNotAttached()) return;

                    uploadDocumentsCount--;
                    // id is the caller's appointment id, passed back unchanged so the view can tie
                    // the file to that appointment.
                    getView().onDocumentUploaded(fileDataOutput, id);
                },
                throwable -> {
                    if (isViewNotAttached()) return;

                    uploadDocumentsCount--;
                    getView().onApiError(handleApiError(throwable, "uploadFiles()"));
                    getView().onError(throwable);
                }));
    }

    /**
     * Uploads run one after another in list order. A file whose upload fails is replaced by a
     * FileData("ERROR"), and later files are still sent. The view gets that marker instead of the
     * error callback.
     */
    private Observable<FileData> uploadDocuments(String entity, int entityId, List<DocumentUploadFromCreate> documentUploadFromCreateList) {
        return Observable.fromIterable(documentUploadFromCreateList)
                .concatMap((DocumentUploadFromCreate documentUploadFromCreate) ->
                        createSingleFile(entity, entityId, documentUploadFromCreate.getFilePath())
                .onErrorResumeNext(throwable -> {
                    // Only the message is logged; the stack trace of the failed upload is not.
                    Timber.e("#uploadDocuments():%s", throwable.getMessage());
                    return Observable.just(new FileData("ERROR"));
                }));
    }

    private Observable<FileData> createSingleFile(String entity, int entityId, String filePath) {
        // RequestBody.create only wraps the File, so its contents are read when the request body
        // is written, not here.
        File file = new File(filePath);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));

        return getInteractor().uploadFile(entity, entityId, body)
                .map(ResponseItemWrapper::getData)
                .doOnError(throwable -> Timber.e("#uploadSingleFile():%s", throwable.getMessage()));
    }

    /**
     * Re-reads each contact by id in list order and collects the fresh copies. There is no
     * per-item fallback, so one failed lookup fails the whole list and updateContactInfo reports
     * onApiError.
     */
    private Observable<List<Contact.Out.Data>> fetchContacts(List<Contact.Out.Data> contactList) {
        return Observable.fromIterable(contactList)
                .concatMap(contact -> fetchContactById(contact.getId()))
                .toList().toObservable();
    }

    private Observable<Contact.Out.Data> fetchContactById(int id) {
        return getInteractor().contactOut(id)
                .map(ItemData::getData);
    }

    /**
     * Copies a matching request field's value into the parcel as its default, via toString().
     * Every request field is scanned with no break, so when ids repeat the last non-null value
     * wins: fields (7,"a") and (7,"b") give parcel 7 the default "b". A null or empty list, or no
     * match, leaves the parcel unchanged.
     */
    private void setDefaultValueToCustomField(List<ListCustomField.RequestField> requestFieldList, CustomFieldParcel customFieldParcel) {
        if (requestFieldList != null && !requestFieldList.isEmpty()) {
            for (int i = 0; i < requestFieldList.size(); i++) {
                if (requestFieldList.get(i).getId() == customFieldParcel.getId() &&
                        requestFieldList.get(i).getValue() != null) {
                    customFieldParcel.setDefaultValue(requestFieldList.get(i).getValue().toString());
                }
            }
        }
    }

    /**
     * Mutates the given User and re-emits that same instance, so anyone holding the original list
     * sees the new avatar too.
     */
    private Observable<User> updateUser(User user, String url) {
        user.setUserAvatar(url);
        return Observable.just(user);
    }

    /**
     * Returns the counter's current value; nothing in this class resets it.
     */
    public int getNumberOfRequestsToMake() {
        return numberOfRequestsToMake;
    }

    /**
     * Returns the remaining upload count as tracked by uploadFiles.
     */
    public int getUploadDocumentsCount() {
        return uploadDocumentsCount;
    }

}
