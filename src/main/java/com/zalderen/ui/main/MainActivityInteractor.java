/*
 * Implements the main screen's data calls as a thin pass-through. Every method hands its arguments
 * to the matching ApiService call and returns that Observable unchanged, with no caching,
 * threading or mapping. The apiService field is filled by field injection after construction, so
 * no method should be called before injection completes.
 */
package com.zalderen.ui.main;

import com.zalderen.data.model.AppVersion;
import com.zalderen.data.model.ClientIdSelf;
import com.zalderen.data.model.FileData;
import com.zalderen.data.model.LeadsPermissions;
import com.zalderen.data.model.Metadata_;
import com.zalderen.data.model.Notifications;
import com.zalderen.data.model.OrderStage;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.Self;
import com.zalderen.data.model.User;
import com.zalderen.data.model.activity.ActivityType;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class MainActivityInteractor implements IMainActivityInteractor {

    /**
     * Written by MainActivityInteractor_MembersInjector.injectApiService and null until then.
     */
    @Inject
    ApiService apiService;

    /**
     * Takes no arguments because the only dependency arrives through field injection.
     */
    @Inject
    MainActivityInteractor() {}

    @Override
    public Observable<LeadsPermissions.Out> self() {
        return apiService.self();
    }

    @Override
    public Observable<Self.Out> self(String authToken) {
        return apiService.self(authToken);
    }

    @Override
    public Observable<ClientIdSelf> clientIdSelf() {
        return apiService.clientIdSelf();
    }

    @Override
    public Observable<Metadata_> metadata() {
        return apiService.metadata();
    }

    @Override
    public Observable<Notifications> getNotifications(Map<String, Object> params) {
        return apiService.getNotifications(params);
    }


    @Override
    public Observable<AppVersion.Out> fetchAppVersion(AppVersion.In in) {
        return apiService.fetchAppVersion(in);
    }

    @Override
    public Observable<Response<ResponseBody>> getFile(final int id) {
        return apiService.getFile(id);
    }

    @Override
    public Observable<ResponseWrapper<FileData>> getFileInfo(final int id) {
        return apiService.getFileInfo(id);
    }

    @Override
    public Observable<ResponseWrapper<ActivityType>> fetchActivityType() {
        return apiService.fetchActivityType();
    }

    /**
     * Forwards to ApiService.users, which has a different name from this method.
     */
    @Override
    public Observable<ResponseWrapper<User>> fetchUsers(Map<String, Object> params) {
        return apiService.users(params);
    }

    /**
     * Forwards to ApiService.orderStages.
     */
    @Override
    public Observable<OrderStage> fetchOrderStages(Map<String, Object> params) {
        return apiService.orderStages(params);
    }
}
