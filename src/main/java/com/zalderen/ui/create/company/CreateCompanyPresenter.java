/*
 * Drives the create-company screen: loads the account custom fields, fills in a user's avatar URL,
 * and submits a new company. Each stream goes through NetworkRequest.perform with a success and an
 * error callback. Every subscription is added to the shared composite disposable from the base
 * presenter. Each callback returns early when no view is attached, so results that arrive after
 * the view detaches are dropped. Errors go through handleApiError, tagged with the calling
 * method's name, before they reach the view.
 */
package com.zalderen.ui.create.company;

import com.zalderen.data.model.Account;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.ResponseField;
import com.zalderen.data.model.User;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;
import com.zalderen.ui.create.CreateType;
import com.zalderen.ui.widget.ListCustomField;
import com.zalderen.util.Utils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

public class CreateCompanyPresenter<V extends ICreateCompanyView, I extends ICreateCompanyInteractor> extends BasePresenter<V, I> implements ICreateCompanyPresenter<V, I> {

    @Inject
    public CreateCompanyPresenter(I interactor, CompositeDisposable compositeDisposable) {
        super(interactor, compositeDisposable);
    }

    @Override
    public void fetchCustomFields(List<ListCustomField.RequestField> requestFields, List<ResponseField> responseFields, boolean showProgress) {
        // Progress is shown only on request, and both callbacks hide it under the same flag so the
        // show and hide calls stay paired.
        if (showProgress) {
            getView().showProgress();
        }

        // The response data is filtered against responseFields by the Utils helper, then flattened
        // into single parcels. Each parcel takes its default from a matching request field, and
        // toList gathers them back into one list that is delivered once.
        getCompositeDisposable().add(NetworkRequest.<List<CustomFieldParcel>>perform(
                getInteractor().customFieldsParcel(CreateType.ACCOUNT.name().toLowerCase())
                        .map(customFieldResponse -> Utils.resolveFilteredCustomFieldParcelList(customFieldResponse.getData(), responseFields, getSelf()))
                        .flatMapIterable(it -> it)
                        .map(customFieldParcel -> {
                            setDefaultValueToCustomField(requestFields, customFieldParcel);
                            return customFieldParcel;
                        })
                        .toList(),
                customFields -> {
                    // Returns before hideProgress, so a view that detached mid-request is never
                    // touched.
                    if (isViewNotAttached()){
                        return;
                    }

                    getView().onCustomFieldsFetched(customFields);

                    if (showProgress) {
                        getView().hideProgress();
                    }
                },
                throwable -> {
                    if (isViewNotAttached()){
                        return;
                    }

                    getView().onApiError(handleApiError(throwable, "fetchCustomFields()"));

                    if (showProgress) {
                        getView().hideProgress();
                    }
                }));
    }


    @Override
    public void fetchUserAvatar(User user) {
        // Progress is shown every time here, unlike fetchCustomFields.
        getView().showProgress();

        getCompositeDisposable().add(NetworkRequest.<User>perform(
                fetchFileInfo(user),
                successResponse -> {
                    if (isViewNotAttached()){
                        return;
                    }

                    // Passes the original user object. updateUser sets the avatar on that same
                    // instance, so the view sees the new URL when the lookup succeeded, or the
                    // unchanged user when it fell back.
                    getView().onUserAvatarFetched(user);
                    getView().hideProgress();

                },
                errorResponse -> {
                    if (isViewNotAttached()){
                        return;
                    }

                    getView().onApiError(handleApiError(errorResponse, "fetchUserAvatar()"));
                    getView().hideProgress();
                }));
    }


    @Override
    public void saveCompany(Account.In account) {
        // Shows no progress. The map step strips the Account.Out wrapper so the view receives only
        // its data.
        getCompositeDisposable().addAll(NetworkRequest.<Account.Out.Data>perform(
                getInteractor().accounts(account)
                        .map(Account.Out::getData),
                response -> {
                    if (isViewNotAttached()){
                        return;
                    }

                    getView().onCompanySaved(response);
                },
                throwable -> {
                    if (isViewNotAttached()){
                        return;
                    }

                    getView().onApiError(handleApiError(throwable, "saveCompany()"));
                }));
    }

    /**
     * Copies onto the parcel the value of any request field with the same id, using its toString.
     * If several fields match, the last one in the list wins. A null or empty list, or a null
     * value, leaves the parcel's default untouched.
     */
    private void setDefaultValueToCustomField(List<ListCustomField.RequestField> requestFields, CustomFieldParcel customFieldParcel) {
        if (requestFields != null && !requestFields.isEmpty()){
            for (int i = 0; i < requestFields.size(); i++){
                if (requestFields.get(i).getId() == customFieldParcel.getId()) {
                    if (requestFields.get(i).getValue() != null) {
                        customFieldParcel.setDefaultValue(requestFields.get(i).getValue().toString());
                    }
                }
            }
        }
    }

    /**
     * Looks up the file info by the user's id, then the avatar URL by that file's id, then sets
     * the URL on the user. The onErrorResumeNext sits inside the concatMap, so a failure in any of
     * the three steps emits the original user instead of an error.
     */
    private Observable<User> fetchFileInfo(User user){
        return Observable.just(user)
                .concatMap(user1 -> fetchFileInfoById(user1.getId())
                        .concatMap(fileData -> fetchAvatarUrl(fileData.getId()))
                        .concatMap(s -> updateUser(user1, s))
                        .onErrorResumeNext((Throwable throwable) -> Observable.just(user1)));
    }

    /**
     * Mutates the given user in place and re-emits that same instance rather than a copy.
     */
    private Observable<User> updateUser(User user, String avatarUrl){
        user.setUserAvatar(avatarUrl);
        return Observable.just(user);
    }
}
