/*
 * Contract for the create-activity data calls that the presenter depends on. Each method returns
 * an RxJava Observable of the raw API wrapper, and the presenter unwraps it with map before it
 * reaches the view.
 */
package com.zalderen.ui.create.activity;

import com.zalderen.data.model.Account;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.RequiredDefaultField;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.activity.ActivityType;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import retrofit2.http.Path;

public interface ICreateActivityInteractor extends IBaseInteractor {

    Observable<RequiredDefaultField> defaultCustomFields();

    /**
     * The presenter passes the lowercase create-type name here, which is activity for this screen.
     */
    Observable<ResponseWrapper<CustomFieldParcel>> customFieldsParcel(@Path("type") String type);

    Observable<ResponseWrapper<ActivityType>> fetchActivityType();

    Observable<ItemData<Activity.Out.Data>> activities(Activity.In activity);

    Observable<ItemData<Account.Out.Data>> account(int accountId);

    /**
     * The id names the activity to close, and the body carries the close date the presenter has
     * just set.
     */
    Observable<ItemData<Activity.Out.Data>> closeActivity(Activity.In activity, int id);
}
