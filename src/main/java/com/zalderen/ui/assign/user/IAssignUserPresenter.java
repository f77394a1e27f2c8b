/*
 * Presenter contract for assigning users. It has four fetchUsers overloads that differ only in
 * which of offset, filter and excluded ids are given. It also returns the user request as an
 * Observable without subscribing, and fetches an account's assigned users.
 */
package com.zalderen.ui.assign.user;

import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.User;
import com.zalderen.ui.base.IBasePresenter;

import io.reactivex.Observable;

public interface IAssignUserPresenter<V extends IAssignUserView, I extends IAssignUserInteractor> extends IBasePresenter<V, I> {

    void fetchUsers();

    void fetchUsers(int offset);

    void fetchUsers(int offset, String filter);

    void fetchUsers(int offset, String filter, int[] excludeIds);

    Observable<ResponseWrapper<User>> getUsersObservable(int offset, String filter, int[] excludeIds);

    void fetchAssignedUsers(int accountId);

}
