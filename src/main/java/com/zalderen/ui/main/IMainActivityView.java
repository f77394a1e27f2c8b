/*
 * Declares the callbacks MainActivityPresenter uses to return results to the main screen, in
 * addition to the progress and error methods inherited from ProgressBaseView.
 */
package com.zalderen.ui.main;

import com.zalderen.data.model.AppVersion;
import com.zalderen.data.model.ClientIdSelf;
import com.zalderen.data.model.LeadsPermissions;
import com.zalderen.data.model.Metadata_;
import com.zalderen.data.model.OrderStage;
import com.zalderen.data.model.Self;
import com.zalderen.data.model.User;
import com.zalderen.data.model.activity.ActivityType;
import com.zalderen.util.custom_views.ProgressBaseView;
import com.zalderen.util.custom_views.Screen;

import java.util.List;

public interface IMainActivityView extends ProgressBaseView {

    void fetchSelf(LeadsPermissions.Out leadsPermissions);

    void fetchSelfToken(Self.Out.Data self);

    void fetchClientIdSelf(ClientIdSelf.Data self);

    void fetchMetadata(Metadata_ metadata);

    /**
     * Receives a count, not the list: the number of fetched notifications that have a type but no
     * read value.
     */
    void fetchUnreadNotifications(int unreadNotifications);

    /**
     * Called only when the metadata reply contains an activated-features block; screen is the same
     * object that was passed to the presenter's request.
     */
    void resolveWebsiteItemFeatureActivated(Metadata_.Data.ActivatedFeatures activatedFeatures, Screen screen);

    void onAppVersionFetched(AppVersion.Out out);

    void onAppUpdate();

    void onActivityTypesFetched(final List<ActivityType> types);

    void onUsersFetched(final List<User> users);

    void onOrderStagesFetched(final List<OrderStage.Data> stage);

}
