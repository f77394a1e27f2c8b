/*
 * Declares the data calls made for the main screen. Each call returns an RxJava Observable that
 * emits the server's reply. MainActivityInteractor implements every call by forwarding to
 * ApiService, and MainActivityPresenter subscribes through NetworkRequest.perform. Map arguments
 * are passed through as filter parameters.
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
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface IMainActivityInteractor extends IBaseInteractor {

    Observable<LeadsPermissions.Out> self();

    Observable<Self.Out> self(String authToken);

    Observable<ClientIdSelf> clientIdSelf();

    Observable<Metadata_> metadata();

    Observable<Notifications> getNotifications(Map<String, Object> params);

    Observable<AppVersion.Out> fetchAppVersion(AppVersion.In in);

    /**
     * Returns the whole Retrofit Response rather than a parsed model, so the caller can read the
     * body bytes itself; the presenter decodes them into a Bitmap.
     */
    Observable<Response<ResponseBody>> getFile(int id);

    Observable<ResponseWrapper<FileData>> getFileInfo(int id);

    Observable<ResponseWrapper<ActivityType>> fetchActivityType();

    Observable<ResponseWrapper<User>> fetchUsers(Map<String, Object> params);

    Observable<OrderStage> fetchOrderStages(Map<String, Object> params);

}
