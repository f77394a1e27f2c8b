/*
 * Decides where the app goes on launch. onCreate injects dependencies and calls
 * handleDeepLinkOrRedirect. If the intent is a VIEW whose URI names a known entity, the entity
 * type and id are parsed into the bundle field. handleRedirect then sends a stored user with a
 * password to MainActivity with that bundle, and anyone else to LoginActivity. A VIEW intent that
 * cannot be parsed opens a dialog offering to pass the link to another app instead. The redirect
 * and both dialog handlers call finish(), so the splash does not stay on the back stack.
 */
package com.zalderen.ui.splash;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Self;
import com.zalderen.managers.MixpanelManager;
import com.zalderen.ui.base.BaseActivity;
import com.zalderen.ui.login.LoginActivity;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.util.DialogHelper;
import com.zalderen.util.TransactionUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity {

    /**
     * Filled by the inject call in onCreate; read only in handleRedirect to identify the user and
     * record the app open.
     */
    @Inject
    MixpanelManager mixpanelManager;

    /**
     * Extras for MainActivity; stays null unless the two-argument initDeepLinkBundle found a
     * non-empty id, and null means MainActivity opens without extras.
     */
    private Bundle bundle;

    // ********************************************
    // LIFE CYCLE
    // ********************************************

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before handleDeepLinkOrRedirect, because the redirect path reads
        // mixpanelManager.
        getActivityComponent().inject(this);
        handleDeepLinkOrRedirect();
    }

    private void handleDeepLinkOrRedirect() {
        // Because of the short-circuit &&, the URI is parsed only for VIEW intents. A VIEW whose
        // URI yields no entity goes to the dialog; a parsed VIEW and every other launch go to
        // handleRedirect.
        if (hasDeepLink() && !initDeepLinkBundle(getIntent().getData())) {
            showBrowserDialog(getIntent().getData());
        } else {
            handleRedirect();
        }
    }

    private boolean hasDeepLink() {
        String action = getIntent().getAction();

        // A null or empty action counts as no deep link; ACTION_VIEW is compared ignoring case.
        return !TextUtils.isEmpty(action) && action.equalsIgnoreCase(Intent.ACTION_VIEW);
    }

    private void handleRedirect() {
        Self.Out.Data self = App.getInstance().getSharedPreferenceManager().getSelf();

        // A missing stored user or an empty password both lead to LoginActivity.
        if(self != null) {
            if (!TextUtils.isEmpty(self.getPassword())) {
                getActivityComponent().inject(this);
                // The id joins two resource strings with the client id and user id, e.g. client 5
                // and user 42 give the anonym prefix, "5", the dot text, then "42"; getClient()
                // must be non-null here.
                String mixpanelId = getString(R.string.mixpanel_anonym_user_capital_with_space).concat(String.valueOf(self.getClient().getId())).concat(getString(R.string.dot).concat(String.valueOf(self.getId())));
                mixpanelManager.identify(mixpanelId);

                mixpanelManager.setSelf(self);
                mixpanelManager.trackAppOpen(self);

                // The bundle is set only when a deep link parsed to a non-empty id.
                if(bundle != null)
                    TransactionUtils.goToActivity(this, MainActivity.class, bundle);
                else
                    TransactionUtils.goToActivity(this, MainActivity.class);
            } else {
                TransactionUtils.goToActivity(this, LoginActivity.class);
            }
        } else {
            TransactionUtils.goToActivity(this, LoginActivity.class);
        }
        // Reached on every branch, so back never returns to the splash.
        finish();
    }

    private boolean initDeepLinkBundle(Uri dataURI) {
        if (dataURI == null)
            return false;

        String deepLinkUrl = dataURI.toString();
        String uri = null;
        if (deepLinkUrl.contains("#")) {
            uri = deepLinkUrl.split("#")[1];
        } else {
            uri = dataURI.getPath();
        }

        if (uri == null)
            return false;

        // First match wins, so "/clients/5/contacts" maps to "client", and "accounts" also maps to
        // "client". "activities" is checked separately because it does not contain "activity".
        if (uri.toLowerCase().contains("activity") || uri.toLowerCase().contains("activities"))
            initDeepLinkBundle(uri, "activity");
        else if (uri.toLowerCase().contains("client") || uri.toLowerCase().contains("accounts"))
            initDeepLinkBundle(uri, "client");
        else if (uri.toLowerCase().contains("contact") || uri.toLowerCase().contains("contacts"))
            initDeepLinkBundle(uri, "contact");
        else if (uri.toLowerCase().contains("order") || uri.toLowerCase().contains("orders"))
            initDeepLinkBundle(uri, "order");
        else
            return false;

        return true;
    }

    /**
     * Stores entity and id in the bundle field; leaves it untouched when the id comes out empty,
     * so MainActivity then opens without extras.
     */
    private void initDeepLinkBundle(String pathSegment, String entity) {
        String id = null;
        // When the segment contains this resource string, the id is the text after the first "="
        // (up to any second "="), or the whole segment if there is no "=".
        if (pathSegment.contains(getString(R.string.activity_id_static_deeplink))) {
            if (pathSegment.contains("="))
                id = pathSegment.split("=")[1];
            else
                id = pathSegment;
        } else {
            // One trailing slash is dropped first, so "/orders/7/" becomes "/orders/7" and the id
            // is "7"; a segment with no "/" becomes the id whole, since lastIndexOf returns -1.
            if (pathSegment.substring(pathSegment.length() - 1).equalsIgnoreCase("/"))
                pathSegment = pathSegment.substring(0, pathSegment.length() - 1);
            id = pathSegment.substring(pathSegment.lastIndexOf("/") + 1);
        }

        if (!TextUtils.isEmpty(id)) {
            bundle = new Bundle();
            // These three keys are what MainActivity receives as extras.
            bundle.putBoolean("extra_is_from_deeplink", true);
            bundle.putString("extra_entity", entity);
            bundle.putString("extra_id", id);
        }
    }

    /**
     * Shown only for VIEW links this screen could not parse; both the confirm and cancel handlers
     * end the activity.
     */
    private void showBrowserDialog(Uri dataURI) {
        MaterialDialog materialDialog = DialogHelper.showAlertDialog(this, getString(R.string.deeplink_no_handler), R.string.ok, R.string.cancel, (dialog, which) -> {
            dialog.dismiss();

            // we should show open link .. expect this intent to not refer to app
            Intent intent = new Intent(Intent.ACTION_VIEW, dataURI);
            intent.setAction(Intent.ACTION_VIEW);
            PackageManager pm = getPackageManager();
            // The query matches every activity that can open the link, which can include this
            // app's own splash.
            List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);

            ArrayList<Intent> intentList = new ArrayList<>();
            // add all apps except Zalderen
            for (ResolveInfo info : activities) {
                String currentPackage = info.activityInfo.packageName;
                // Leaving out this app's own package keeps the chooser from routing the link back
                // into this screen.
                if (!"com.zalderen".equals(currentPackage)) {
                    Intent newIntent = new Intent(Intent.ACTION_VIEW, dataURI);
                    newIntent.setPackage(currentPackage);
                    intentList.add(newIntent);
                }
            }


            if (!intentList.isEmpty()) {
                // With three matching apps, the first becomes the chooser's target and the other
                // two go in EXTRA_INITIAL_INTENTS, so all three are offered. With none, nothing
                // starts but the activity still finishes.
                Intent startIntent = Intent.createChooser(intentList.remove(0), getString(R.string.open_link_with));
                startIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toArray(new Parcelable[0]));
                startActivity(startIntent);
            }
            finish();
        });
        // Back or tapping outside the dialog also closes the splash instead of leaving a blank
        // screen.
        materialDialog.setOnCancelListener(dialog -> {
            dialog.dismiss();
            finish();
        });
        materialDialog.show();
    }

    // ********************************************
    // OVERRIDE
    // ********************************************

    @Override
    public int getLayoutRes() {
        return R.layout.activity_splash;
    }

    @Override
    protected boolean subscribeEventBus() {
        return false;
    }



}
