/*
 * Operations the create-activity screen triggers on its presenter; each starts a request and
 * returns at once, and results arrive later through the view callbacks.
 */
package com.zalderen.ui.create.activity;

import com.zalderen.data.model.ResponseField;
import com.zalderen.data.model.User;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.ui.base.IBasePresenter;
import com.zalderen.ui.widget.ListCustomField;

import java.util.List;

public interface ICreateActivityPresenter<V extends ICreateActivityView, I extends ICreateActivityInteractor> extends IBasePresenter<V, I> {

    void fetchStandardFields();

     void fetchActivityTypes();

    /**
     * requestFieldList supplies values to pre-fill as defaults, and responseFieldList filters
     * which custom fields are kept. showProgress also decides whether this load counts toward the
     * startup counter.
     */
    void fetchCustomFields(List<ListCustomField.RequestField> requestFieldList, List<ResponseField> responseFieldList, boolean showProgress);

    void saveActivity(Activity.In activity);

    void fetchUserAvatar(User user);

    void fetchCompany(int accountId);

    void closeParentActivity(Activity.In activity, int id);
}
