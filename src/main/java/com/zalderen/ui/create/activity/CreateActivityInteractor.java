/*
 * Forwards each create-activity data request straight to the injected ApiService and returns its
 * Observable unchanged. It adds no mapping, caching or threading of its own, and the presenter
 * does all unwrapping and subscribing.
 */
package com.zalderen.ui.create.activity;

import com.zalderen.data.model.Account;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.RequiredDefaultField;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.activity.ActivityType;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

public class CreateActivityInteractor implements ICreateActivityInteractor {

    /**
     * Filled by field injection after construction, so it stays null until the Dagger factory or
     * members injector has set it.
     */
    @Inject
    ApiService apiService;

    /**
     * The empty injectable constructor lets Dagger create the instance; the service arrives
     * separately through the field above.
     */
    @Inject
    CreateActivityInteractor(){
    }

    @Override
    public Observable<RequiredDefaultField> defaultCustomFields() { return apiService.defaultCustomFields();}

    @Override
    public Observable<ResponseWrapper<ActivityType>> fetchActivityType() {
        return apiService.fetchActivityType();
    }

    @Override
    public Observable<ResponseWrapper<CustomFieldParcel>> customFieldsParcel(String type) {
        return apiService.customFieldsParcel(type);
    }

    @Override
    public Observable<ItemData<Activity.Out.Data>> activities(Activity.In activity) {
        return apiService.activities(activity);
    }

    @Override
    public Observable<ItemData<Account.Out.Data>> account(int accountId) {
        return apiService.account(accountId);
    }

    @Override
    public Observable<ItemData<Activity.Out.Data>> closeActivity(Activity.In activity, int id) {
        return apiService.closeActivity(activity, id);
    }
}
