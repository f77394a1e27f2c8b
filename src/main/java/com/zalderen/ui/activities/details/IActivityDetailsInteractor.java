/*
 * Declares the network calls the presenter needs, each returning an RxJava Observable of the
 * response model; ActivityDetailsInteractor implements them by delegating to ApiService.
 */
package com.zalderen.ui.activities.details;

import com.zalderen.data.model.Contact;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface IActivityDetailsInteractor extends IBaseInteractor {

    Observable<ItemData<Activity.Out.Data>> activity (int id);

    Observable<ItemData<Activity.Out.Data>> activities (int id, Activity.In in);

    Observable<Activity.Out> deleteActivity (int id);

    /**
     * Takes the body first and the id second, the opposite order to activities.
     */
    Observable<ItemData<Activity.Out.Data>> closeActivity (Activity.In data, int id);

    Observable<ResponseWrapper<CustomFieldParcel>> customFieldsParcel (String entity);

    Observable<ItemData<Contact.Out.Data>> contactOut (int id);

    /**
     * The filters map is passed unchanged to ApiService; addContactEmail fills it with a single
     * email entry.
     */
    Observable<ItemData<Contact.Out.Data>> updateContactFields(@Path("id")int id, @QueryMap Map<String, Object> filters);

}
