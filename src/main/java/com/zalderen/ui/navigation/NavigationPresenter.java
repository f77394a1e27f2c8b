/*
 * Presents the navigation drawer. It maps drawer menu ids to fragment screens through the
 * DrawerScreen table, prepares push notifications from account metadata, and posts user feedback
 * to a webhook. preparePusher() fetches metadata through the interactor. When no usable push setup
 * is stored, it saves the channel, interest and currencies to shared preferences and calls itself
 * again; otherwise it calls App.initPusher() and subscribes the stored interest. Network results
 * go through NetworkRequest, are tracked in the CompositeDisposable, and are ignored once the view
 * has detached. Feedback runs on its own thread and only logs failures.
 */
package com.zalderen.ui.navigation;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Metadata_;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.accounts_contacts.AccountsContactsFragment;
import com.zalderen.ui.activities.ActivitiesFragment;
import com.zalderen.ui.base.BasePresenter;
import com.zalderen.ui.calendar.CalendarFragment;
import com.zalderen.ui.dashboard.DashboardFragment;
import com.zalderen.ui.esign.ESignListFragment;
import com.zalderen.ui.events.main.holder.EventListsHolderFragment;
import com.zalderen.ui.groupmail.GroupMailListFragment;
import com.zalderen.ui.leads.LeadListFragment;
import com.zalderen.ui.looker.LookerListHolderFragment;
import com.zalderen.ui.marketing_activity.MarketingActivityFragment;
import com.zalderen.ui.pipeline.PipelineFragment;
import com.zalderen.ui.sales.SalesFragment;
import com.zalderen.ui.signals.SignalsHolderFragment;
import com.zalderen.ui.todo.ToDoHolderFragment;
import com.zalderen.ui.webform.WebFormsFragment;
import com.zalderen.ui.website.WebsiteListFragment;
import com.zalderen.util.AppUtils;
import com.zalderen.util.custom_views.Screen;

import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;

import javax.inject.Inject;

import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class NavigationPresenter<V extends INavigationView, I extends INavigationInteractor> extends BasePresenter<V, I> implements INavigationPresenter<V, I> {

    /**
     * Table of drawer entries, each tying a menu item id and a title string resource to the
     * fragment class opened for it. Declaration order matters only to findScreenById, which
     * returns the first match.
     */
    public enum DrawerScreen {
        DASHBOARD(R.id.dashboard, R.string.dashboard, DashboardFragment.class),
        CALENDAR(R.id.calendar, R.string.calendar, CalendarFragment.class),
        ACTIVITIES(R.id.activities, R.string.activities, ActivitiesFragment.class),
        TODO(R.id.todo, R.string.todo, ToDoHolderFragment.class),
        SIGNALS(R.id.signals, R.string.signals, SignalsHolderFragment.class),
        SALES(R.id.sales, R.string.sales, SalesFragment.class),
        ESIGN(R.id.esign, R.string.e_sign, ESignListFragment.class),
        PIPELINE(R.id.pipeline, R.string.pipeline, PipelineFragment.class),
        COMPANIES_CONTACTS(R.id.companies_contacts, R.string.accounts_contacts, AccountsContactsFragment.class),
        LEADS(R.id.leads, R.string.leads, LeadListFragment.class),
        WEBSITE(R.id.website_visit, R.string.website_visitors, WebsiteListFragment.class),
        WEB_FORMS(R.id.web_forms, R.string.forms, WebFormsFragment.class),
        GROUP_MAIL(R.id.group_mail, R.string.group_mail, GroupMailListFragment.class),
        MARKETING_ACTIVITY(R.id.marketing_activity, R.string.marketing_activity, MarketingActivityFragment.class),
        EVENT(R.id.events, R.string.events, EventListsHolderFragment.class),
        INSIGHTS(R.id.insights, R.string.zalderen_insights, LookerListHolderFragment.class);

        private final int id;
        private final Class<? extends Fragment> clazz;
        private final int titleId;

        DrawerScreen(final int id, final int titleId, final Class<? extends Fragment> clazz) {
            this.id = id;
            this.clazz = clazz;
            this.titleId = titleId;
        }

        public int getId() {
            return id;

        }

        public Class<? extends Fragment> getClazz() {
            return clazz;
        }

        /**
         * Scans the constants linearly, comparing menu ids. For example, R.id.calendar yields
         * CALENDAR, while an id with no entry yields null.
         */
        public static DrawerScreen findScreenById(final int id) {
            for (DrawerScreen screen : DrawerScreen.values()) {
                if (id == screen.getId()) {
                    return screen;
                }
            }
            return null;
        }
    }

    /** System property that points the feedback webhook elsewhere, such as a local server in tests. */
    public static final String FEEDBACK_WEBHOOK_PROPERTY = "zalderen.feedbackWebhook";

    @Inject
    public NavigationPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }

    /**
     * Posts a feedback report built from the user's ids, company name and feedback text, plus the
     * device model, brand, OS release and app version. The work runs on a new thread so the
     * blocking HTTP call stays off the caller's thread. The method returns before the request
     * completes and reports no outcome.
     */
    public void sendFeedBackToSlack(Context context, int contactId, String company, int companyId, String feedback){

        Runnable runnable = () -> {
            try {
                // Each string resource is a format template filled with one argument. The parts
                // are appended in fixed order, so reordering these lines changes the message
                // layout.
                String message = "";
                message += String.format(context.getString(R.string.slack_contact_id), String.valueOf(contactId));
                message += String.format(context.getString(R.string.slack_company_name), company);
                message += String.format(context.getString(R.string.slack_company_id), String.valueOf(companyId));
                message += String.format(context.getString(R.string.slack_device_name), android.os.Build.MODEL);
                message += String.format(context.getString(R.string.slack_device_brand), android.os.Build.BRAND);
                message += String.format(context.getString(R.string.slack_device_os_version), android.os.Build.VERSION.RELEASE);
                message += String.format(context.getString(R.string.slack_feedback),  feedback);
                message += String.format(context.getString(R.string.slack_app_version), AppUtils.fetchVersionCode(context));

                // The system property overrides the webhook target. An unparsable value throws
                // MalformedURLException, which is an IOException and is logged by the catch below.
                URL url = new URL(System.getProperty(FEEDBACK_WEBHOOK_PROPERTY, "https://hooks.slack.com/services/YOUR_WEBHOOK_PATH"));
                DefaultHttpClient httpclient = new DefaultHttpClient();
                HttpPost httppost = new HttpPost(url.toURI());
                JSONObject jsonParam = new JSONObject();
                jsonParam.put("text", message);
                httppost.setEntity(new StringEntity(jsonParam.toString()));
                httppost.setHeader("Accept", "application/json");
                httppost.setHeader("Content-type", "application/json");
                // BasicResponseHandler throws HttpResponseException, an IOException, for status
                // 300 and above, so rejected posts get logged. The response body itself is
                // discarded.
                ResponseHandler<String> responseHandler = new BasicResponseHandler();
                try {
                    httpclient.execute(httppost, responseHandler);
                } finally {
                    // Shutting down the connection manager in finally releases the client's
                    // connections whether execute succeeds or throws.
                    httpclient.getConnectionManager().shutdown();
                }

            } catch (IOException | URISyntaxException | JSONException ex) {
                // Failures are only logged with the method tag; they never reach the caller or the
                // view.
                Timber.e("#sendFeedbackToSlack() %s", ex.getMessage());
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }

    @Override
    public Screen convertMenuIdToScreen(final int navigationId) {
        // Unknown menu ids give a null Screen, which callers must handle. Known ids give a new
        // Screen for the entry's fragment class on each call.
        DrawerScreen screen = DrawerScreen.findScreenById(navigationId);

        if(screen != null) {
            return new Screen(screen.getClazz());
        }
        return null;
    }

    @Override
    public void preparePusher() {
        String pusherChannel = App.getInstance().getSharedPreferenceManager().getPusherChannel();
        // Requires both the pusher flag and a non-empty stored channel. If either is missing,
        // control goes to the else branch, which fetches and stores them first.
        if (App.getInstance().getSharedPreferenceManager().pusherExists() && !TextUtils.isEmpty(pusherChannel)) {
            App.getInstance().initPusher();
            // Metadata is fetched here again to refresh the stored copy. The subscription joins
            // the composite container, so disposing it cancels the pending request.
            getCompositeDisposable().add(NetworkRequest.perform(getInteractor().metadata(),
                    metadata -> {
                        // A response that arrives after the view detached is dropped, so the
                        // metadata is not saved in that case.
                        if(isViewNotAttached()) return;

                        App.getInstance().getSharedPreferenceManager().setMetadata(metadata);
                    },
                    throwable -> {
                        if(isViewNotAttached()) return;

                        getView().onApiError(handleApiError(throwable, "preparePusher()"));
                    }));
            // The stored interest is subscribed only when it is non-empty. This happens right
            // after the request starts, not after it returns.
            String iosInterest = App.getInstance().getSharedPreferenceManager().getFcmInterest();
            if (!TextUtils.isEmpty(iosInterest))
                App.getInstance().subscribeFCM(iosInterest);
        } else {
            // No pusher setup stored yet: fetch metadata, store it, then retry
            getCompositeDisposable().add(NetworkRequest.perform(getInteractor().metadata(),
                    metadata -> {
                        if(isViewNotAttached()) return;

                        // Channel, interest and currencies are stored before the recursive call so
                        // that the retry sees them in its condition check.
                        App.getInstance().getSharedPreferenceManager().setPusherChannel(metadata.getData().getNotificationChannel());
                        App.getInstance().getSharedPreferenceManager().setFcmInterest(metadata.getData().getIOSInterest());
                        // The first customer currency becomes the account currency, whichever one
                        // is flagged as master.
                        App.getInstance().getSharedPreferenceManager().setAccountCurrency(metadata.getData().getCustomerCurrencies().get(0).getCurrencyName());
                        saveMasterCurrency(metadata.getData());
                        // The recursive call re-runs the condition with the fresh values. When
                        // they pass, the first branch initialises the pusher and fetches metadata
                        // once more.
                        preparePusher();
                    },
                    throwable -> {
                        if(isViewNotAttached()) return;

                        getView().onApiError(handleApiError(throwable, "preparePusher()"));
                    }));
        }
    }

    /**
     * Stores the name of each currency flagged as master in turn, so when several are flagged the
     * last one wins. For example, flags [false, true, true] leave the third name stored. With none
     * flagged, the stored master currency stays as it was.
     */
    private void saveMasterCurrency(Metadata_.Data data) {
        for (int i=0; i < data.getCustomerCurrencies().size(); i++) {
            if (data.getCustomerCurrencies().get(i).isMasterCurrency()) {
                App.getInstance().getSharedPreferenceManager().setMasterCurrency(data.getCustomerCurrencies().get(i).getCurrencyName());
            }
        }
    }
}
