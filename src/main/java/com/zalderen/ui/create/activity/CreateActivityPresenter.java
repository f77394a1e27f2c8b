/*
 * Presenter for the create-activity screen: each public method starts one request through the
 * interactor, wraps it with NetworkRequest.perform, and routes the result or error to the view,
 * dropping it if the view is no longer attached. Subscriptions go into the shared
 * CompositeDisposable so they end with the screen, except the one in closeParentActivity. A
 * counter tracks the two startup loads, activity types and custom fields, and the screen reads it
 * through getNumberOfRequestsToMake. Custom fields are pre-filled with values the caller already
 * holds before they reach the view.
 */
package com.zalderen.ui.create.activity;

import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.ResponseField;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.User;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;
import com.zalderen.ui.create.CreateType;
import com.zalderen.ui.widget.ListCustomField;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.Utils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class CreateActivityPresenter<V extends ICreateActivityView, I extends ICreateActivityInteractor> extends BasePresenter<V, I> implements ICreateActivityPresenter<V, I>  {

    /**
     * Counts down as the startup loads finish: the activity-type load decrements it on success or
     * error even with no view attached, while the custom-field load does so only when showProgress
     * is true and the view is still attached.
     */
    int numberOfRequestsToMake = 2; // activity types and custom fields

    @Inject
    public CreateActivityPresenter(I interactor, CompositeDisposable disposable) {
        super(interactor, disposable);
    }

    @Override
    public void fetchStandardFields() {
        // Only the activity section of the required-fields response is passed on to the view.
        getCompositeDisposable().add(
                NetworkRequest.perform(
                        getInteractor().defaultCustomFields()
                                   .map(it -> it.getData().getRequiredFields().getActivity()),
                        standardFields -> {
                           if (isViewNotAttached())
                               return;
                           getView().onStandardFieldsFetched(standardFields);
                       }, error -> {
                            if (isViewNotAttached())
                                return;
                            getView().onApiError(handleApiError(error, "fetchStandardFields()"));
                       }));
    }

    @Override
    public void fetchActivityTypes() {
        getCompositeDisposable().add(
                NetworkRequest.perform(
                        getInteractor().fetchActivityType()
                                .map(ResponseWrapper::getData),
                        activityTypes -> {
                            // Decremented before the attach check, so a load that finishes after
                            // the view detaches still counts as done.
                            numberOfRequestsToMake--;
                            if (isViewNotAttached()) {
                                return;
                            }
                            getView().onActivityTypesFetched(activityTypes);
                        },
                        error -> {
                            numberOfRequestsToMake--;
                            if (isViewNotAttached()) {
                                return;
                            }
                            getView().onApiError(handleApiError(error, "fetchActivityTypes()"));
                        } ));
    }

    @Override
    public void fetchCustomFields(List<ListCustomField.RequestField> requestFieldList, List<ResponseField> responseFields,  boolean showProgress) {
        // The spinner shown here is hidden only in the callbacks below, and only if the view is
        // still attached when the result arrives.
        if(showProgress){
            getView().showProgress();
        }
        // The type path is the lowercased enum name, so this always asks for the activity custom
        // fields. The list is filtered against responseFields, split into single fields so each
        // can take a default, then gathered back into one list in the same order.
        getCompositeDisposable().add(
                NetworkRequest.perform(
                        getInteractor().customFieldsParcel(CreateType.ACTIVITY.name().toLowerCase(Locale.ROOT))
                                .map((customFields) -> Utils.resolveFilteredCustomFieldParcelList(customFields.getData(), responseFields, getSelf()))
                                .flatMapIterable(fields -> fields)
                                .map((field) -> {
                                    // Changes the parcel in place; that same object ends up in the
                                    // list sent to the view.
                                    setDefaultValueToCustomField(requestFieldList, field);
                                    return field;
                                })
                                .toList(),
                        customFields -> {
                            if (isViewNotAttached())
                                return;
                            getView().onCustomFieldsFetched(customFields);
                            // The counter and spinner both follow showProgress, so a quiet reload
                            // neither hides a spinner it never showed nor counts as a startup
                            // load.
                            if(showProgress) {
                                numberOfRequestsToMake--;
                                getView().hideProgress();
                            }
                        }, error -> {
                            if (isViewNotAttached()) {
                                return;
                            }
                                getView().onApiError(handleApiError(error, "fetchCustomFields()"));
                                if(showProgress) {
                                    numberOfRequestsToMake--;
                                getView().hideProgress();
                            }
                        }));
    }

    @Override
    public void saveActivity(final Activity.In activity) {
        // On failure the view gets both the handled API error through onApiError and the raw
        // throwable through onError.
        getCompositeDisposable().addAll(
                NetworkRequest.perform(getInteractor().activities(activity)
                        .map(ItemData::getData),
                        data -> {
                            if (isViewNotAttached())
                                return;
                            getView().onActivitySaved(data);
                        }, error -> {
                            if (isViewNotAttached()) {
                                return;
                            }
                            getView().onApiError(handleApiError(error, "saveActivity()"));
                            getView().onError(error);
                        }));
    }

    @Override
    public void fetchUserAvatar(User user) {
        getView().showProgress();
        // fetchFileInfo replaces lookup errors with the unchanged user, so the success branch runs
        // even when no avatar is found; the spinner is hidden on either branch.
        getCompositeDisposable().add(NetworkRequest.perform(
                    fetchFileInfo(user),
                user2 -> {
                    if (isViewNotAttached())
                        return;
                    // Passes the original user object, which updateUser has already given the
                    // avatar path when the lookup succeeded.
                    getView().onUserAvatarFetched(user);
                    getView().hideProgress();
                  }, error -> {
                    if (isViewNotAttached())
                        return;
                    getView().onApiError(handleApiError(error, "fetchUserAvatar()"));
                    getView().hideProgress();
                  }));
    }

    @Override
    public void fetchCompany(int accountId) {
        getCompositeDisposable().add(NetworkRequest.perform(
                getInteractor().account(accountId)
                        .map(ItemData::getData),
                data -> {
                    if (isViewNotAttached()) {
                        return;
                    }
                    getView().onCompanyFetched(data);
                }, error -> {
                    if (isViewNotAttached()) {
                        return;
                    }
                    getView().onApiError(handleApiError(error, "fetchCompany()"));
                }));
    }

    @Override
    public void closeParentActivity(Activity.In activity, int id) {
        // Stamps the current time as the close date, formatted as yyyy-MM-dd HH:mm with the app's
        // default locale string; the caller's activity object itself is changed.
        activity.setCloseDate(DateUtils.dateToString(new Date(), "yyyy-MM-dd HH:mm", AppUtils.getDefaultLocaleString()));
        // Not kept with the screen's requests: the screen is left (and its requests cleared) right
        // after this is sent, and the parent must still be closed.
        NetworkRequest.perform(
                getInteractor().closeActivity(activity, id)
                        .map(ItemData::getData),
                data -> {
                    // With no view attached the success log is skipped as well, although the close
                    // request itself has still been sent.
                    if (isViewNotAttached()) {
                        return;
                    }
                    Timber.i("#closeParentActivity(): Closed activity with id %s", data.getId());
                }, error -> {
                    if (isViewNotAttached()) {
                        return;
                    }
                    getView().onApiError(handleApiError(error, "closeParentActivity()"));
                });
    }

    /**
     * Looks up the user's file record, then the avatar URL for that file, then stores it on the
     * user; each step starts only after the one before it emits. An error in any of these steps is
     * replaced by the unchanged user.
     */
    private Observable<User> fetchFileInfo(User user) {
        return Observable.just(user)
                .concatMap(user1 -> fetchFileInfoById(user1.getId())
                        .concatMap( files -> fetchAvatarUrl(files.getId()))
                        .concatMap(imagePath -> updateUser(user, imagePath))
                          .onErrorResumeNext((Throwable throwable) -> Observable.just(user)));
    }

    /**
     * Sets the avatar on the caller's own User object, then emits that same object.
     */
    private Observable<User> updateUser(User user, String imagePath) {
        user.setUserAvatar(imagePath);
        return Observable.just(user);
    }

    /**
     * Copies a caller-held value onto the custom field with the same id as its default, using
     * toString. A null or empty list, or a match whose value is null, leaves the default as it
     * was. The loop does not stop at the first match, so with two entries for id 7 holding 3 and
     * then 5, field 7 gets the default "5".
     */
    private void setDefaultValueToCustomField(List<ListCustomField.RequestField> requestFieldList, CustomFieldParcel customFieldParcel) {
        if(requestFieldList == null || requestFieldList.isEmpty())
            return;
        for (int i = 0; i < requestFieldList.size(); i++) {
            if (requestFieldList.get(i).getId() == customFieldParcel.getId()) {
                if(requestFieldList.get(i).getValue() != null) {
                    customFieldParcel.setDefaultValue(requestFieldList.get(i).getValue().toString());
                }
            }
        }
    }

    /**
     * Starts at 2 and is only ever decremented, so the screen can compare it with zero to see
     * whether the startup loads have finished.
     */
    public int getNumberOfRequestsToMake(){
        return numberOfRequestsToMake;
    }
}
