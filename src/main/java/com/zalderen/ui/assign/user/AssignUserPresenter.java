/*
 * Loads pages of users for an assignment screen and the users already assigned to an account, and
 * hands the results to an attached view. The fetchUsers overloads all lead into the four-argument
 * form. That form builds the request through getUsersObservable, subscribes via
 * NetworkRequest.perform and adds the subscription to the CompositeDisposable given at
 * construction. Every success and error callback first checks that a view is still attached,
 * because a response can arrive after the view has gone.
 */
package com.zalderen.ui.assign.user;

import android.text.TextUtils;

import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.User;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.data.remote.api.RxTransformers;
import com.zalderen.ui.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AssignUserPresenter<V extends IAssignUserView, I extends IAssignUserInteractor> extends BasePresenter<V, I> implements IAssignUserPresenter<V, I> {

    @Inject
    public AssignUserPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }

    @Override
    public void fetchUsers() {
        // The overloads fill in defaults: a missing offset becomes 0, a missing filter becomes
        // null and missing exclusions become null.
        fetchUsers(0);
    }

    @Override
    public void fetchUsers(int offset) {
        fetchUsers(offset, null);
    }

    @Override
    public void fetchUsers(int offset, String filter) {
        fetchUsers(offset, filter, null);
    }

    @Override
    public void fetchUsers(int offset, String filter, int[] exludeIds) {
        getCompositeDisposable().add(NetworkRequest.perform(getUsersObservable(offset, filter, exludeIds),
                usersResponseItemWrapper -> {
                    // A response that arrives after the view detaches is dropped instead of
                    // calling into a missing view.
                    if (isViewNotAttached()) return;
                    getView().onUsers(usersResponseItemWrapper.getData(), usersResponseItemWrapper.getMetadata());
                },
                throwable -> {
                    if (isViewNotAttached()) return;
                    getView().onApiError(handleApiError(throwable, "fetchUsers()"));
                }));
    }

    @Override
    public Observable<ResponseWrapper<User>> getUsersObservable(int offset, String filter, int[] excludeIds) {
        // Every request asks for active, non-ghost users, at most 50 per call starting at offset,
        // sorted by name.
        BuilderFilter builderFilter = BuilderFilter.from()
                .put("q", Template.acv("active", "eq", 1))
                .put("q", Template.acv("ghost", "eq", 0))
                .put("offset", offset)
                .put("limit", 50)
                .put("sort", Template.as("name", "A"));

        // A null array and an empty array both skip the id exclusion condition.
        if (excludeIds != null && excludeIds.length > 0) {
            builderFilter.put("q", Template.acv("id", "ne", excludeIds));
        }

        // TextUtils.isEmpty treats null and "" alike, so neither adds a name condition.
        if (!TextUtils.isEmpty(filter)) {
            builderFilter.put("q", Template.acv("name", "wc", filter));
        }

        Map<String, Object> body = builderFilter.to();

        // applySchedulers is composed here, so anyone subscribing to the returned Observable gets
        // it already scheduled.
        return getInteractor().users(body)
                .compose(RxTransformers.applySchedulers());
    }
    @Override
    public void fetchAssignedUsers(int leadID) {
        // leadID is passed as the account id to fetchAccountDetails, and the assigned users come
        // from the user list in the account data.
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().fetchAccountDetails(leadID), responseItemWrapper -> {
            if (isViewNotAttached()) return;
            getView().onAccountManagers(responseItemWrapper
                    .getData()
                    .getUsers());
        }, throwable -> {
            if (isViewNotAttached()) return;
            // A failure is reported twice: first through the dedicated callback, then as a general
            // API error.
            getView().onAccountManagersFailed();
            getView().onApiError(handleApiError(throwable, "fetchAssignedUsers()"));
        }));
    }

    int[] getUserIds(List<User> users) {
        // Maps users to their ids in the same order; null gives an empty array, and users with ids
        // 3 and 7 give {3, 7}.
        if (users == null) return new int[0];
        int[] usersIds = new int[users.size()];
        final int n = usersIds.length;
        for (int i = 0; i < n; i++) {
            usersIds[i] = users.get(i).getId();
        }
        return usersIds;
    }
}
