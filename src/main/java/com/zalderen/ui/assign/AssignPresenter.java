/*
 * Runs the assign screen's remote work: assigning a lead, loading an activity and resolving the
 * assigned user's avatar, then reports each result to the attached view. Each request is added to
 * the shared CompositeDisposable from BasePresenter, and every callback first checks
 * isViewNotAttached, so a result that arrives after the view detaches is dropped.
 */
package com.zalderen.ui.assign;

import android.text.TextUtils;

import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;
import com.zalderen.ui.marketing_activity.AssignModel;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class AssignPresenter<V extends IAssignView, I extends IAssignInteractor> extends BasePresenter<V, I> implements IAssignPresenter<V, I> {

    @Inject
    public AssignPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }

    @Override
    public void assignLead(int leadClientId, AssignModel.In assignModel) {
        // On failure the view gets two calls in order: onLeadAssignError with the raw error, then
        // onApiError with the handled form.
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().assignLead(leadClientId, assignModel), out -> {
            if (isViewNotAttached()) return;
            getView().onLeadAssigned(out.getData());
        }, e -> {
            if (isViewNotAttached()) return;
            getView().onLeadAssignError(e);
            getView().onApiError(handleApiError(e, "assignLead()"));
        }));
    }

    @Override
    public void fetchActivity(int activityId) {
        // Results and errors are delivered through doOnNext and doOnError on the stream itself,
        // not through callbacks given to perform.
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().activity(activityId)
                .doOnNext(data -> {
                    if (isViewNotAttached()) return;
                    getView().onActivity(data.getData());
                }).doOnError(e -> {
                    if (isViewNotAttached()) return;
                    getView().onApiError(handleApiError(e, "fetchActivity()"));
                })));
    }

    @Override
    public void fetchUserAvatar(int userId){
        // Any failure while resolving the avatar falls back to an empty url
        Observable<String> avatarUrlObservable = fetchFileInfoById(userId)
                .concatMap(fileDataItemData -> fetchAvatarUrl(fileDataItemData.getId()))
                .onErrorResumeNext((Throwable throwable) -> Observable.just(""));

        getCompositeDisposable().add(NetworkRequest.perform(avatarUrlObservable, fileUri -> {
            if(isViewNotAttached()) return;
            // An empty url, including the empty fallback from an earlier failure, reaches the view
            // as null.
            getView().onAssignedUserAvatar(TextUtils.isEmpty(fileUri)?null:fileUri);
        }, throwable -> {
            if(isViewNotAttached()) return;
            getView().onAssignedUserAvatar(null);
            getView().onApiError(handleApiError(throwable, "fetchUserAvatar()"));
        }));
    }
}
