/*
 * Presenter contract through which the user view starts a logout with an AuthObject.
 */
package com.zalderen.ui.user;

import com.zalderen.data.model.AuthObject;
import com.zalderen.ui.base.IBasePresenter;

/**
 * Contract for View-to-Presenter communication.
 */
public interface IUserPresenter<V extends IUserView, I extends IUserInteractor> extends IBasePresenter<V, I> {
    void logout(AuthObject authObject);
}
