/*
 * Drives the appointment details screen. Most public methods build one RxJava chain on the
 * interactor; fetchUploadedDocuments uses the API service from App's component instead. Each chain
 * goes to NetworkRequest.perform, and the returned disposable is added to the shared
 * CompositeDisposable. Every success and error handler first returns early if the view is
 * detached, then hands the data or a handled API error to the view. Loads that take
 * shouldShowProgress show progress up front. When the flag is true, they also hide progress and
 * decrement numberOfRequestsToMake as they finish, and the view reads that counter through
 * getNumberOfRequestsToMake.
 */
package com.zalderen.ui.appointment.details;

import com.zalderen.common.App;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.ResponseField;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.User;
import com.zalderen.data.model.UserResponseModel;
import com.zalderen.data.model.activity.CloseActivity;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.model.event.AppointmentEvent;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;
import com.zalderen.ui.create.CreateType;
import com.zalderen.util.Utils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.QueryMap;

public class AppointmentDetailsPresenter<V extends IAppointmentDetailsView, I extends IAppointmentDetailsInteractor>
        extends BasePresenter<V, I> implements IAppointmentDetailsPresenter<V, I> {

    // Decremented as each progress-showing request completes
    private int numberOfRequestsToMake = 2;

    /**
     * Dagger injects the interactor and the disposable container held by BasePresenter, and every
     * subscription below is added to that container.
     */
    @Inject
    AppointmentDetailsPresenter(I interactor, CompositeDisposable compositeDisposable) {
        super(interactor, compositeDisposable);
    }

    @Override
    public void loadEditAppointment(int appointmentId, boolean shouldShowProgress) {
        if (shouldShowProgress) {
            getView().showProgress();
        }
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor()
                .appointment(appointmentId)
                .doOnNext(appointmentResponse -> {
                    // The detach check comes before the counter update, so a response that arrives
                    // after the view detaches leaves numberOfRequestsToMake unchanged and does not
                    // hide progress.
                    if (isViewNotAttached()) return;
                    if (shouldShowProgress) {
                        numberOfRequestsToMake--;
                        getView().hideProgress();
                    }
                    getView().onEditAppointment(appointmentResponse.getData());
                })
                .doOnError(throwable -> {
                    if (isViewNotAttached()) return;
                    if (shouldShowProgress) {
                        numberOfRequestsToMake--;
                        getView().hideProgress();
                    }
                    getView().onApiError(handleApiError(throwable, "loadEditAppointment()"));
                })));
    }

    @Override
    public void loadFollowUpAppointment(int appointmentId, boolean shouldShowProgress) {
        if (shouldShowProgress) {
            getView().showProgress();
        }
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor()
                .appointment(appointmentId)
                .doOnNext(appointmentResponse -> {
                    if (isViewNotAttached()) return;
                    if (shouldShowProgress) {
                        numberOfRequestsToMake--;
                        getView().hideProgress();
                    }
                    getView().onFollowUpAppointment(appointmentResponse.getData());
                })
                .doOnError(throwable -> {
                    if (isViewNotAttached()) return;
                    if (shouldShowProgress) {
                        numberOfRequestsToMake--;
                        getView().hideProgress();
                    }
                    getView().onApiError(handleApiError(throwable, "loadFollowUpAppointment()"));
                })));
    }

    @Override
    public void deleteAppointment(Appointment.Out.Data appointment) {
        if (isNullData(appointment)) return;
        getView().showProgress();
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().appointments(appointment.getId()),
                deleted -> {
                    if (isViewNotAttached()) return;
                    getView().hideProgress();
                    getView().onDeleteAppointment();
                }, throwable -> {
                    if (isViewNotAttached()) return;
                    getView().hideProgress();
                    getView().onApiError(handleApiError(throwable, "deleteAppointment()"));
                }));
    }

    @Override
    public void loadCustomFields(List<ResponseField> responseFieldList, boolean shouldShowProgress) {
        if (shouldShowProgress) {
            getView().showProgress();
        }
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor()
                                .customFieldsParcel(CreateType.APPOINTMENT.name().toLowerCase(Locale.ROOT))
                        .map(customFieldsParcelResponse -> Utils.resolveFilteredCustomFieldParcelList(customFieldsParcelResponse.getData(), responseFieldList, getSelf())),
                customFieldList -> {
                    if (isViewNotAttached()) return;
                    if (shouldShowProgress) {
                        numberOfRequestsToMake--;
                        getView().hideProgress();
                    }
                    getView().onCustomField(customFieldList);
                }, throwable -> {
                    if (isViewNotAttached()) return;
                    if (shouldShowProgress) {
                        numberOfRequestsToMake--;
                        getView().hideProgress();
                    }
                    getView().onApiError(handleApiError(throwable, "loadCustomFields()"));
                }));
    }

    @Override
    public void updateContactInfo(List<Contact.Out.Data> contactList, boolean shouldShowProgress) {
        if (shouldShowProgress) {
            getView().showProgress();
        }
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().fetchContacts(updateContactInfoParams(contactList)),
                contactResponse -> {
                    if (isViewNotAttached()) return;
                    if (shouldShowProgress) {
                        numberOfRequestsToMake--;
                        getView().hideProgress();
                    }
                    getView().onContactInfoUpdated(contactResponse.getData());
                }, throwable -> {
                    if (isViewNotAttached()) return;
                    if (shouldShowProgress) {
                        numberOfRequestsToMake--;
                        getView().hideProgress();
                    }
                    getView().onApiError(handleApiError(throwable, "updateContactInfo()"));
                }));
    }

    /**
     * Copies each contact's id into an int array in list order and puts it under "q" using
     * Template.acv with "id" and "eq". For contacts with ids 4 and 9, the value is the array {4,
     * 9}. An empty list gives an empty array. A null list throws while the arguments are built,
     * before perform is called.
     */
    private Map<String, Object> updateContactInfoParams(List<Contact.Out.Data> contactList) {
        int[] contactIds = new int[contactList.size()];
        for (int i=0; i<contactList.size(); i++) {
            contactIds[i] = contactList.get(i).getId();
        }

        return BuilderFilter
                .from()
                .put("q", Template.acv("id", "eq", contactIds))
                .to();
    }

    @Override
    public void fetchUploadedDocuments(int appointmentId) {
        getCompositeDisposable().add(NetworkRequest.perform(App.getInstance().getAppComponent().apiService()
                        .fetchUploadedDocuments(prepareDocumentsParameters(appointmentId)).map(ResponseWrapper::getData),
                responseList -> {
                    if (isViewNotAttached()) return;
                    getView().onUploadedDocumentsFetched(responseList);
                },
                throwable -> {
                    if (isViewNotAttached()) return;
                    getView().onApiError(handleApiError(throwable, "fetchUploadedDocuments()"));
        }));
    }

    @Override
    public void fetchFile(int fileId) {
        getView().showProgress();
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor()
                .getFile(fileId)
                .map(response -> response.raw().request().url().toString()),
                imageUrl -> {
                    if (isViewNotAttached()) return;
                    getView().hideProgress();
                    getView().onDocumentUrlFetched(imageUrl, fileId);
                }, throwable -> {
                    if (isViewNotAttached()) return;
                    getView().hideProgress();
                    getView().onApiError(handleApiError(throwable, "fetchFile()"));
                }));
    }

    @Override
    public void uploadFile(String entityName, int entityId, String filePath) {
        getView().showProgress();
        File file = new File(filePath);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(),
                        RequestBody.create(MediaType.parse("image/*"), file));
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().uploadFile(entityName, entityId, body),
                fileData -> {
                    if (isViewNotAttached()) return;
                    getView().hideProgress();
                    getView().onDocumentUploaded(fileData.getData());
                }, throwable -> {
                    if (isViewNotAttached()) return;
                    getView().hideProgress();
                    getView().onApiError(handleApiError(throwable, "uploadFile()"));
                }));
    }

    @Override
    public void deleteDocument(int fileId) {
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().deleteDocument(fileId),
                deleted -> {
                    if (isViewNotAttached()) return;
                    getView().onDocumentDeleted(deleted);
                }, throwable -> {
                    if (isViewNotAttached()) return;
                    getView().onApiError(handleApiError(throwable, "deleteDocument()"));
        }));
    }

    @Override
    public void fetchUser(int id) {
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor()
                        .user(id, prepareUserParams()).map(UserResponseModel::getData),
                user -> {
                    if (isViewNotAttached()) return;
                    getView().onUserFetched(user);
                },
                throwable -> {
                    if (isViewNotAttached()) return;
                    getView().onApiError(handleApiError(throwable, "fetchUser()"));
                }));
    }

    @Override
    public void fetchTodos(int parentActivityId) {
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().fetchTodos(parentActivityId),
                activityOut -> {
                    if (isViewNotAttached()) return;
                    numberOfRequestsToMake--;
                    getView().hideProgress();
                    getView().onTodosFetched(activityOut.getData());
                }, throwable -> {
                    if (isViewNotAttached()) return;
                    numberOfRequestsToMake--;
                    getView().hideProgress();
                    getView().onApiError(handleApiError(throwable, "fetchTodos()"));
                }));
    }

    @Override
    public void closeTodo(CloseActivity params) {
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().closeActivity(params),
                dataOut -> {
                    if (isViewNotAttached()) return;
                    getView().onTodoUpdated(dataOut.getData());
                }, throwable -> {
                    if (isViewNotAttached()) return;
                    getView().onApiError(handleApiError(throwable, "closeTodo()"));
                }));
    }

    @Override
    public void updateAppointmentEvent(int appointmentId, AppointmentEvent.In event) {
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor()
                        .updateAppointmentEvent(appointmentId, event),
                successBody -> {
                    if (isViewNotAttached()) return;
                    getView().onAppointmentEventUpdated(successBody);
                }, throwable -> {
                    if (isViewNotAttached()) return;
                    getView().onApiError(handleApiError(throwable, "updateAppointmentEvent()"));
                }));
    }

    @Override
    public void updateUsersInfo(List<User> users, boolean shouldShowProgress) {
        if (shouldShowProgress) {
            getView().showProgress();
        }
        getCompositeDisposable().add(NetworkRequest.perform(fetchFileInfo(users), usersList -> {
            if (isViewNotAttached()) return;
            if (shouldShowProgress) {
                numberOfRequestsToMake--;
                getView().hideProgress();
            }
            getView().onUserInfoUpdated(usersList);
        }, throwable -> {
            if (isViewNotAttached()) return;
            if (shouldShowProgress) {
                numberOfRequestsToMake--;
                getView().hideProgress();
            }
            getView().onApiError(handleApiError(throwable, "updateUsersInfo()"));
        }));
    }

    /**
     * For each user, chains three steps: look up file info by the user id, fetch the avatar URL
     * for that file's id, then set the URL on the user. concatMap processes users one at a time
     * and keeps their input order. If any step fails for one user, onErrorResumeNext emits that
     * user as it was passed in, so the batch as a whole does not fail. toList then collects the
     * results; an empty input produces an empty list.
     */
    private Observable<List<User>> fetchFileInfo(List<User> users) {
        return Observable.fromIterable(users)
                .concatMap(user ->
                    fetchFileInfoById(user.getId())
                            .concatMap(fileData -> fetchAvatarUrl(fileData.getId()))
                            .concatMap(userAvatar -> updateUser(user, userAvatar))
                            .onErrorResumeNext((Throwable throwable) -> Observable.just(user)))
                .toList()
                .toObservable();
    }

    /**
     * Mutates the passed User in place, so the objects in the caller's list gain the avatar as
     * well. Then it re-emits the same instance.
     */
    private Observable<User> updateUser(User user, String avatarUrl) {
        user.setUserAvatar(avatarUrl);
        return Observable.just(user);
    }

    @Override
    public void updateAppointment(int appointmentId, Appointment.In updateParams) {
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().appointment(appointmentId, updateParams),
                updatedAppointment -> {
                    // Confirm that view still exists
                    if (isViewNotAttached()) return;
                    // Answer back to view
                    getView().onUpdateAppointment(updatedAppointment);
                }, throwable -> {
                    // Confirm that view still exists
                    if (isViewNotAttached()) return;
                    // Report error to user
                    getView().onApiError(handleApiError(throwable, "updateAppointment()"));
                }));
    }

    @Override
    public void updateAccount(int accountId, @QueryMap Map<String, Object> params) {
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().updateAccount(accountId, params), dataOut -> {
            // Confirm that view still exists
            if (isViewNotAttached()) return;
            // Answer back to view
            getView().onUpdateAccount(dataOut);
        }, throwable -> {
            // Confirm that view still exists
            if (isViewNotAttached()) return;
            // Report error to user
            getView().onApiError(handleApiError(throwable, "updateAccount()"));
        }));
    }

    @Override
    public void disqualifyAccount(int accountId) {
        updateAccount(accountId, prepareDisqualifyAccountParameters(accountId));
    }

    /**
     * Carries the account id as well as setting journeyStep to "disqualified".
     */
    private Map<String, Object> prepareDisqualifyAccountParameters(int accountId) {
        return BuilderFilter
                .from()
                .put("id", accountId)
                .put("journeyStep", "disqualified")
                .to();
    }

    /**
     * Adds two conditions under the same "q" key: entity equal to "Appointment" and entityId equal
     * to the appointment id.
     */
    private Map<String, Object> prepareDocumentsParameters(int appointmentId) {
        return BuilderFilter
                .from()
                .put("q", Template.acv("entity", "eq", "Appointment"))
                .put("q", Template.acv("entityId", "eq", appointmentId))
                .to();
    }

    /**
     * Builds a "q" condition of active equal to 1, plus a "sort" entry on name built by
     * Template.as.
     */
    private Map<String, Object> prepareUserParams() {
        return BuilderFilter
                .from()
                .put("q", Template.acv("active", "eq", 1))
                .put("sort", Template.as("name", "A"))
                .to();
    }

    /**
     * With the starting value of 2, two tracked completions bring the count to 0.
     */
    public int getNumberOfRequestsToMake() {
        return numberOfRequestsToMake;
    }

    private boolean isNullData(Appointment.Out.Data data) {
        return data == null;
    }
}
