/*
 * Base for the app's activities. On creation it injects dependencies, restores the saved device
 * language, inflates the subclass layout, binds views, prepares a progress dialog, loads the
 * signed-in user and registers on the EventBus. onResume compares the current locale language with
 * the stored one and restarts the app when it has changed. It also shows API errors with analytics
 * logging and handles runtime permissions, including a pending WebView download that is replayed
 * once storage permission is granted under request code 558.
 */
package com.zalderen.ui.base;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.zenlarel.android.sdk.ZenlaRel;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.ApiError;
import com.zalderen.data.model.Self;
import com.zalderen.data.model.SnackBarStyle;
import com.zalderen.data.model.event.DummyEvent;
import com.zalderen.di.component.ActivityComponent;
import com.zalderen.di.component.DaggerActivityComponent;
import com.zalderen.managers.MixpanelManager;
import com.zalderen.ui.call_kit.CallKitInfoDialogFragment;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DialogHelper;
import com.zalderen.util.ErrorUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.UtilsKt;
import com.zalderen.util.custom_views.AwesomeTextView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    /**
     * Bundle key under which deviceLanguage is carried through saved state and intent extras.
     */
    private final static String EXTRA_DEVICE_LANGUAGE = "extra_device_language";

    protected BaseProgressDialog baseProgressDialog;
    private String deviceLanguage;
    /**
     * Cached signed-in user, used here only to attach a user id to error analytics.
     */
    private Self.Out.Data self;
    private ActivityComponent activityComponent;

    protected AwesomeTextView back;
    protected View toolbarView;
    private CallKitInfoDialogFragment callkitInfoDialogFragment;

    /**
     * Set when a storage request comes from resolveWebViewStoragePermission, so that a later grant
     * replays that download; resolveDownloadFile clears it, so a grant after that request does
     * not.
     */
    private boolean isWebViewStoragePermission;
    /**
     * The pending WebView download's arguments, kept until the permission result arrives.
     */
    private String url;
    private String mimeType;
    private String contentDisposition;
    private String userAgent;

    @Inject
    MixpanelManager mixpanelManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first so that injected fields exist before any later step or subclass
        // code uses them.
        getActivityComponent().inject(this);
        // A fresh start reads intent extras, and a recreation reads the saved state instead, which
        // holds the last seen language.
        restoreState(savedInstanceState == null ? getIntent().getExtras() : savedInstanceState);
        setContentView(getLayoutRes());
        // Binding has to follow setContentView, because the views must be inflated first.
        ButterKnife.bind(this);

        baseProgressDialog = new BaseProgressDialog(this);
        baseProgressDialog.initProgressDialog(true);

        self = App.getInstance().getSharedPreferenceManager().getSelf();

        // Both this registration and the unregister in onDestroy ask subscribeEventBus, so a
        // subclass override must return the same value each time.
        if (subscribeEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String language = AppUtils.getDefaultLocale().getLanguage();

        //	Only restart if we changed language
        if (!TextUtils.isEmpty(this.deviceLanguage) && !language.equals(this.deviceLanguage)) {
            this.deviceLanguage = language;
            Utils.restartApplication(this);
            ActivityCompat.finishAffinity(this);
        } else
            this.deviceLanguage = language;
    }

    @Override
    protected void onDestroy() {
        if (subscribeEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mixpanelManager != null) {
            mixpanelManager.flushMixpanel();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a recreated activity still compares against the language it started with.
        outState.putString(EXTRA_DEVICE_LANGUAGE, this.deviceLanguage);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ZenlaRel.wrap(newBase));
    }

    @Override
    public void showError(String message) {
        ErrorUtils.showError(this, message);
    }

    @Override
    public void showError() {
        ErrorUtils.showError(this, getString(R.string.error_general));
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    public void onFinish(int resultCode) {
        setResult(resultCode);
        finish();
    }

    @Override
    public void onApiError(ApiError apiError) {
        // Errors without a message are dropped, with no toast and no logging.
        if (apiError == null || TextUtils.isEmpty(apiError.getMsg())) return;
        String errorMessage = String.format(getString(R.string.error_handler_message), apiError.getMsg(), String.valueOf(apiError.getErrorCode()));
        Bundle bundle = new Bundle();
        // 0 is logged as the user id when no signed-in user is cached.
        bundle.putInt("userID", self != null ? self.getId() : 0);
        bundle.putString("errorMsg", errorMessage);
        bundle.putInt("errorCode", apiError.getErrorCode());
        bundle.putString("errorUrl", apiError.getRequestUrl());
        App.getInstance().getFirebaseAnalytics().logEvent("userPresentedError", bundle);
        mixpanelManager.trackError(apiError.getMsg(), String.valueOf(apiError.getErrorCode()), apiError.getRequestUrl(), getClass().getSimpleName());
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        switch (requestCode) {
            case 555:
                // The results array is empty when the request was interrupted, so only a non-empty
                // first result is checked.
                if (results.length != 0 && results[0] == PackageManager.PERMISSION_DENIED) {
                    showPermissionDeniedDialog(android.Manifest.permission.READ_PHONE_STATE, getString(R.string.phone_state_permission_title), getString(R.string.phone_state_permission_description));
                }
                break;
            case 558:
                if (results.length != 0 && results[0] == PackageManager.PERMISSION_DENIED) {
                    isWebViewStoragePermission = false;
                    showPermissionDeniedDialog(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.write_external_storage_title), getString(R.string.write_external_storage_description));
                } else if (results.length != 0 && results[0] == PackageManager.PERMISSION_GRANTED && isWebViewStoragePermission) {
                    isWebViewStoragePermission = false;
                    downloadWebViewReport(url, mimeType, userAgent, contentDisposition);
                }
                break;
        }
    }

    public ActivityComponent getActivityComponent() {
        // Built lazily and cached, so the inject call in onCreate and any later caller share one
        // component.
        if (activityComponent == null) {
            activityComponent = DaggerActivityComponent.builder()
                    .appComponent(App.get(this).getAppComponent())
                    .build();
        }
        return activityComponent;
    }

    public BaseFragment getCurrentFragment() {
        // The fragment in the container must be a BaseFragment or absent; any other type fails the
        // cast.
        return (BaseFragment) getSupportFragmentManager().findFragmentById(getContainerId());
    }

    private void restoreState(Bundle bundle) {
        if (bundle == null)
            return;
        onRestoreState(bundle);
    }

    protected void onRestoreState(Bundle bundle) {
        // Keeps the current value when the bundle has no language entry.
        this.deviceLanguage = bundle.getString(EXTRA_DEVICE_LANGUAGE, deviceLanguage);
    }

    protected abstract int getLayoutRes();

    public BaseProgressDialog getBaseProgressDialog() {
        return baseProgressDialog;
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        // Returns true when context or permissions is null; otherwise it returns false at the
        // first permission that is not granted.
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public void requestPermission(String permission, int requestCode) {
        ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
    }

    public void resolveOverlayPermission() {
        // The overlay settings screen is opened only on API 23 to 27, and only when drawing
        // overlays is not yet allowed.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.P)) {
            if (!(Settings.canDrawOverlays(this))) {
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 556);
            }
        }
    }

    public void resolvePhoneStatePermission() {
        // The dialog appears when either the phone-state or the call permission is missing.
        if (!hasPermissions(this, android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.CALL_PHONE)) {
            callkitInfoDialogFragment = CallKitInfoDialogFragment.newInstance();
            callkitInfoDialogFragment.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CreateNewDialogTheme);
            callkitInfoDialogFragment.show(getSupportFragmentManager(), callkitInfoDialogFragment.getTag());
        }
    }

    public void resolveWebViewStoragePermission(String url, String mimeType, String userAgent, String contentDisposition) {
        // The arguments are stored before any check, so the permission callback can replay the
        // download.
        this.isWebViewStoragePermission = true;
        this.url = url;
        this.mimeType = mimeType;
        this.userAgent = userAgent;
        this.contentDisposition = contentDisposition;

        // From API 30 on, no storage permission is requested and the download is queued at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            boolean isStoragePermissionGranted = UtilsKt.isPermissionGranted(getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (!isStoragePermissionGranted) {
                requestPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, 558);
                return;
            }
        }

        downloadWebViewReport(url, mimeType, userAgent, contentDisposition);
    }

    public void resolveDownloadFile(String fileUrl, String fileName) {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Below API 23 this returns without requesting permission or downloading.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                isWebViewStoragePermission = false;
                requestPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, 558);
            }
            return;
        }
        Utils.downloadFile(this, fileUrl, fileName);
    }

    private void openPermissionSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 554);
    }

    private void showPermissionDeniedDialog(String permission, String title, String description) {
        // After a denial, a false rationale flag means the system will not prompt again, so the
        // dialog sends the user to the app's settings screen instead.
        boolean showRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
        if (!showRequestPermissionRationale) {
            DialogHelper.showPermissionDialog(this, description, title,
                    (dialog, which) -> openPermissionSettings(), (dialog, which) -> dialog.dismiss());
        }
    }

    protected boolean subscribeEventBus() {
        return true;
    }

    @Subscribe
    public void dummyEvent(DummyEvent dummy) {
    }

    protected int getContainerId() {
        return R.id.container;
    }

    protected int getToolbarLayout() {
        return -1;
    }

    public SnackBarStyle getSnackBarStyle() {
        return new SnackBarStyle(R.color.default_snackbar_background, R.color.default_snackbar_text, R.color.default_snackbar_action);
    }

    /**
     * WebView's File Downloader
     */
    public void downloadWebViewReport(String url, String mimeType, String userAgent, String contentDisposition) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

        request.setMimeType(mimeType);
        // The WebView's cookies for this URL are sent with the request, so the download carries
        // the same session as the page.
        String cookie = CookieManager.getInstance().getCookie(url);
        request.addRequestHeader("cookie", cookie);
        request.addRequestHeader("User-Agent", userAgent);
        request.setDescription("Downloading file...");
        // The same name, guessed from the URL, Content-Disposition and MIME type, serves as the
        // notification title and as the file name in the public Downloads folder.
        request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType));
        request.allowScanningByMediaScanner();
        // The system notification stays visible while downloading and after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimeType));

        DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        manager.enqueue(request);

        Toast.makeText(getApplicationContext(), "Downloading File", Toast.LENGTH_LONG).show();

    }
}
