/*
 * Runs the main screen's server requests and sends the results to the view and to stored
 * preferences. Each public method gets an Observable from the interactor, wraps it with
 * NetworkRequest.perform, and adds the resulting Disposable to the CompositeDisposable held by
 * BasePresenter. Most callbacks first check isViewNotAttached and drop the result if the view has
 * gone; otherwise they call the matching view method, or call onApiError with handleApiError's
 * result. Several methods read or rewrite the Self record kept by App's SharedPreferenceManager,
 * so they depend on that record having been stored earlier.
 */
package com.zalderen.ui.main;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zalderen.common.App;
import com.zalderen.data.model.AppVersion;
import com.zalderen.data.model.ClientIdSelf;
import com.zalderen.data.model.Metadata_;
import com.zalderen.data.model.Notification;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.Self;
import com.zalderen.data.model.event.FileEvent;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;
import com.zalderen.util.custom_views.Screen;

import io.reactivex.disposables.CompositeDisposable;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class MainActivityPresenter<V extends IMainActivityView, I extends IMainActivityInteractor> extends BasePresenter<V,I> implements IMainActivityPresenter<V,I> {

    @Inject
    public MainActivityPresenter(I mInteractor, CompositeDisposable compositeDisposable) {
        super(mInteractor, compositeDisposable);
    }

    @Override
    public void fetchSelf() {
        getView().showProgress();
        getCompositeDisposable().add(
                NetworkRequest.perform(getInteractor().self(),
                        (response) -> {
                            if(isViewNotAttached())
                                return;

                            // The lead data is stored before the view callback runs, so code
                            // reached from fetchSelf(response) already finds it in preferences.
                            App.getInstance().getSharedPreferenceManager().setLead(response.getData());
                            getView().fetchSelf(response);
                            getView().hideProgress();
                        },
                        (error) -> {
                            if(isViewNotAttached())
                                return;

                            getView().onApiError(handleApiError(error, "fetchSelf()"));
                            getView().hideProgress();
                        })
        );
    }

    @Override
    public void fetchSelfToken(final String authToken) {
        getView().showProgress();
        // Expects a stored Self record. The password is read before the request starts because
        // setSelf below overwrites that record; reading it early keeps the password across the
        // refresh.
        final String password = App.getInstance().getSharedPreferenceManager().getSelf().getPassword();
        getCompositeDisposable().add(
                NetworkRequest.perform(getInteractor().self(authToken),
                        (response) -> {
                            if(isViewNotAttached())
                                return;

                            Self.Out.Data data = response.getData();
                            // The reply is given the token that was sent and the saved password
                            // before it replaces the stored record, so the new record holds both.
                            data.setToken(authToken);
                            data.setPassword(password);
                            data.setVersion(response.getData().getVersion());
                            App.getInstance().getSharedPreferenceManager().setSelf(response.getData());
                            getView().fetchSelfToken(response.getData());
                            getView().hideProgress();
                        },
                        (error) -> {
                            if(isViewNotAttached())
                                return;

                            getView().onApiError(handleApiError(error, "fetchSelfToken()"));
                            getView().hideProgress();
                        })
        );
    }

    @Override
    public void fetchClientIdSelf() {
        getView().showProgress();
        getCompositeDisposable().add(
                NetworkRequest.perform(getInteractor().clientIdSelf(),
                        (response) -> {
                            if(isViewNotAttached())
                                return;

                            // Merges the reply into the stored Self record instead of replacing
                            // it. The reply itself, the phone numbers, the administrator flag, the
                            // role and the create rights are copied onto the record. Locale and
                            // language go to their own preference entries. The merged record is
                            // written back before the view is told.
                            ClientIdSelf.Data clientIdData = response.getData();
                            // Expects a Self record to be stored already, as fetchSelfToken saves
                            // it. Fields not touched below keep their stored values.
                            Self.Out.Data currentSelf = App.getInstance().getSharedPreferenceManager().getSelf();
                            currentSelf.setClientIdSelf(clientIdData);
                            currentSelf.setUserPhone(clientIdData.getUserPhone());
                            currentSelf.setUserCellPhone(clientIdData.getUserCellPhone());
                            App.getInstance().getSharedPreferenceManager().setLocale(response.getData().getUserParams().getLocale());
                            App.getInstance().getSharedPreferenceManager().setLanguage(response.getData().getLanguage());
                            currentSelf.setAdministrator(clientIdData.isAdministrator());
                            currentSelf.setRole(clientIdData.getRole());
                            currentSelf.setCreateRights(response.getData().getCreateRights());
                            App.getInstance().getSharedPreferenceManager().setSelf(currentSelf);
                            getView().fetchClientIdSelf(response.getData());
                            getView().hideProgress();
                        },
                        (error) -> {
                            if(isViewNotAttached())
                                return;

                            getView().onApiError(handleApiError(error, "fetchClientIdSelf()"));
                            getView().hideProgress();
                        })
        );
    }

    @Override
    public void fetchMetadata() {
        getView().showProgress();
        getCompositeDisposable().add(
                NetworkRequest.perform(getInteractor().metadata(),
                        (response) -> {
                            if(isViewNotAttached())
                                return;

                            getView().fetchMetadata(response);
                            getView().hideProgress();
                        },
                        (error) -> {
                            if(isViewNotAttached())
                                return;

                            getView().onApiError(handleApiError(error, "fetchMetadata()"));
                            getView().hideProgress();
                        })
        );
    }

    /**
     * Builds the notification filter: userIds.userId equal to the current user's id, sorted on
     * date with the Z direction code, at most 50 items. For a stored client with userId 17 the
     * query is userId eq 17. If no Self record or client is stored, the id falls back to 0.
     */
    private Map<String, Object> prepareNotificationParams() {
        Self.Out.Data user = App.getInstance().getSharedPreferenceManager().getSelf();

        int currentUserId = (user != null && user.getClient() != null) ? user.getClient().getUserId() : 0;
        return BuilderFilter.from()
                .put("q", Template.acv("userIds.userId", "eq", currentUserId))
                .put("sort", Template.as("date", "Z"))
                .put("limit", 50)
                .to();
    }

    @Override
    public void fetchUnreadNotifications() {
        getView().showProgress();
        getCompositeDisposable().add(
                NetworkRequest.perform(getInteractor().getNotifications(prepareNotificationParams()),
                        (response) -> {
                            if(isViewNotAttached())
                                return;

                            // Counts only entries with a non-null type and a null read value. For
                            // example, three items where one has no type, one is read and one is
                            // unread give a count of 1.
                            List<Notification.Data> notifications = response.getData();
                            int unreadNotifications = 0;
                            for(Notification.Data dp : notifications) {
                                if(dp.getType() != null) {
                                    if(dp.getRead() == null)
                                        unreadNotifications++;
                                }
                            }
                            getView().fetchUnreadNotifications(unreadNotifications);
                            getView().hideProgress();
                        },
                        (error) -> {
                            if(isViewNotAttached())
                                return;

                            getView().hideProgress();
                            getView().onApiError(handleApiError(error, "fetchUnreadNotifications()"));
                        })
        );
    }

    @Override
    public void fetchAppVersion(String locale) {
        // This request shows no progress indicator. The body carries the fixed platform name and
        // the locale passed in.
        AppVersion.In in = new AppVersion.In();
        in.setPlatform("android");
        in.setLocale(locale);
        getCompositeDisposable().add(
                NetworkRequest.perform(getInteractor().fetchAppVersion(in),
                        (response) -> {
                            if(isViewNotAttached())
                                return;

                            getView().onAppVersionFetched(response);
                        },
                        (error) -> {
                            if(isViewNotAttached())
                                return;

                            getView().onApiError(handleApiError(error, "fetchAppVersion()"));
                        })
        );
    }

    @Override
    public void resolveWebsiteItemFeatureActivated(Screen screen) {
        getView().showProgress();
        getCompositeDisposable().add(
                NetworkRequest.perform(getInteractor().metadata(),
                        (response) -> {
                            if(isViewNotAttached())
                                return;

                            // Uses the same metadata call as fetchMetadata but passes on only the
                            // activated features. When the data or the features are null, the view
                            // callback is skipped and only progress is hidden. screen is captured
                            // by the lambda and handed back unchanged.
                            Metadata_.Data data = response.getData();
                            if(data != null && data.getActivatedFeatures() != null) {
                                Metadata_.Data.ActivatedFeatures activatedFeatures = data.getActivatedFeatures();
                                getView().resolveWebsiteItemFeatureActivated(activatedFeatures, screen);
                            }
                            getView().hideProgress();
                        },
                        (error) -> {
                            if(isViewNotAttached())
                                return;

                            getView().hideProgress();
                            getView().onApiError(handleApiError(error, "resolveWebsiteItemFeatureActivated()"));
                        })
        );
    }

    @Override
    public void getFile(final int id) {
        // A two-step download. The file info for id is fetched first. Then the first listed file
        // is downloaded by its own id, its body is decoded into a Bitmap, and the Bitmap is posted
        // on the EventBus as a FileEvent. A null or empty list posts an empty FileEvent, so
        // subscribers are told that no file exists. Results go to EventBus subscribers, not to the
        // view.
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().getFileInfo(id),
                (response) -> {
                    if (response.getData() != null && response.getData().size() > 0) {
                        // The second request goes through App's ApiService directly rather than
                        // the interactor, and it is added to the same CompositeDisposable.
                        getCompositeDisposable().add(NetworkRequest.perform(
                                App.getInstance().getAppComponent().apiService()
                                        .getFile(response.getData().get(0).getId()),
                                fileResponse -> {
                                    ResponseBody body = fileResponse.body();
                                    InputStream imgArray = body.byteStream();
                                    // BitmapFactory.decodeStream returns null for bytes it cannot
                                    // decode, so in that case the posted FileEvent carries null.
                                    Bitmap bitmap = BitmapFactory.decodeStream(imgArray);
                                    EventBus.getDefault().post(new FileEvent(bitmap));
                                }));
                    }
                    else EventBus.getDefault().post(new FileEvent());
                },
                (error) -> {
                    if(isViewNotAttached())
                        return;

                    getView().onApiError(handleApiError(error, "getFile()"));
                }));
    }

    @Override
    public void fetchActivityType() {
        // map(ResponseWrapper::getData) unwraps the reply before subscription, so the callback
        // receives the list directly.
        getCompositeDisposable().add(
                NetworkRequest.perform(getInteractor().fetchActivityType().map(ResponseWrapper::getData),
                        (response) -> {
                            if (isViewNotAttached())
                                return;

                            getView().onActivityTypesFetched(response);
                        },
                        (error) -> {
                            if(isViewNotAttached())
                                return;

                            getView().onApiError(handleApiError(error, "fetchActivityTypes()"));
                        })
        );
    }

    @Override
    public void fetchUsers() {
        // Asks for users using prepareUserParameters and unwraps the list the same way as
        // fetchActivityType.
        getCompositeDisposable().add(
                NetworkRequest.perform(getInteractor().fetchUsers(prepareUserParameters()).map(ResponseWrapper::getData),
                        (response) -> {
                            if(isViewNotAttached())
                                return;

                            getView().onUsersFetched(response);
                        },
                        (error) -> {
                            if(isViewNotAttached())
                                return;

                            getView().onApiError(handleApiError(error, "fetchUsers()"));
                        })
        );
    }

    @Override
    public void fetchOrderStages() {
        // The reply type is OrderStage rather than ResponseWrapper, so the list is read with
        // getDataList inside the callback.
        getCompositeDisposable().add(
                NetworkRequest.perform(getInteractor().fetchOrderStages(prepareOrderStageParameters()),
                        (response) -> {
                            if(isViewNotAttached())
                                return;

                            getView().onOrderStagesFetched(response.getDataList());
                        },
                        (error) -> {
                            if(isViewNotAttached())
                                return;

                            getView().onApiError(handleApiError(error, "fetchOrderStages()"));
                        })
        );
    }

    /**
     * Overwrites the password on the stored Self record with an empty string and saves the record.
     * A later fetchSelfToken copies the stored password, so the cleared value carries forward.
     */
    @Override
    public void removePassword() {
        Self.Out.Data self = App.getInstance().getSharedPreferenceManager().getSelf();
        self.setPassword("");
        App.getInstance().getSharedPreferenceManager().setSelf(self);
    }

    /**
     * Filter for fetchUsers: sort on name with the flag false, and active set to 1.
     */
    private Map<String, Object> prepareUserParameters() {
        return BuilderFilter.from()
                .put("sort", "name", false)
                .put("active", 1)
                .to();
    }

    /**
     * Filter for fetchOrderStages: probability 100 and exclude 0.
     */
    private Map<String, Object> prepareOrderStageParameters() {
        return BuilderFilter.from()
                .put("probability", 100)
                .put("exclude", 0)
                .to();
    }
}
