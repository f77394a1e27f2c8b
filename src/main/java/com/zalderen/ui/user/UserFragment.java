/*
 * Shows the signed-in user's profile screen (name, title, avatar, app version, support rows) and
 * handles avatar editing and sign-out. The user record is unwrapped from the arguments in
 * onRestoreState, and onViewCreated then reads it to fill the name and title and to ask the
 * presenter for the user's file. Tapping the avatar starts a camera intent with request code 562.
 * A successful result opens an edit dialog where the picture is dragged and zoomed; a square is
 * then cut from the dialog's drawn image, written over the photo file and uploaded through the
 * presenter. Sign-out asks for confirmation and calls the presenter; a non-null logout response
 * clears push subscriptions, stored credentials and analytics state, then asks the host activity
 * to open login and finish. Visibility of the call rows depends on SDK level, a phone-state
 * permission and an installed package, and is re-checked on every resume.
 */
package com.zalderen.ui.user;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.pusher.pushnotifications.PushNotifications;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.AuthObject;
import com.zalderen.data.model.Self;
import com.zalderen.data.model.UploadImageTask;
import com.zalderen.data.model.event.FileEvent;
import com.zalderen.managers.MixpanelManager;
import com.zalderen.ui.base.BaseActivity;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.web_view.WebViewActivity;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DialogHelper;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.FocusView;
import com.zalderen.util.custom_views.UserRowView;

import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

import timber.log.Timber;

public class UserFragment extends BaseFragment implements IUserView {
    /**
     * Action keys sent to the host activity after a successful logout; the login action is sent
     * first, then the finish action.
     */
    public static final String ACTION_FINISH_ACTIVITY = "UserFragment.action_finish_activity";
    public static final String ACTION_LOGIN_ACTIVITY = "UserFragment.action_login_activity";

    /**
     * Receives this fragment as its view in onViewCreated and is detached in onDestroyView; it
     * serves the file fetch, image upload and logout calls.
     */
    @Inject
    UserPresenter<IUserView, IUserInteractor> userPresenter;
    @BindView(R.id.user_fragment_version)
    TextView version;
    @BindView(R.id.user_fragment_title_name)
    TextView userTitle;
    @BindView(R.id.user_fragment_close)
    TextView close;
    @BindView(R.id.user_fragment_email_contact)
    View emailContact;
    @BindView(R.id.user_fragment_phone)
    UserRowView phone;
    @BindView(R.id.user_fragment_notifications)
    UserRowView notifications;
    @BindView(R.id.user_fragment_name)
    TextView name;
    @BindView(R.id.user_fragment_avatar)
    ImageView avatar;
    @BindView(R.id.user_fragment_help_center)
    View helpCenter;
    @BindView(R.id.user_fragment_libraries)
    View libraries;
    @BindView(R.id.user_header_layout)
    View headerLayout;
    @BindView(R.id.user_fragment_fortnox_support)
    UserRowView fortnoxSupport;
    @BindView(R.id.activate_call_kit)
    UserRowView activateCallKit;
    @BindView(R.id.call_kit_separator)
    View callKitSeparator;
    @BindView(R.id.get_call_id)
    UserRowView getCallId;
    @BindView(R.id.get_call_id_separator)
    View getCallIdSeparator;
    @Inject
    MixpanelManager mixpanelManager;
    /**
     * Path of the file the camera writes to, set in takePhoto before the camera starts; the edit
     * dialog decodes it and saveCroppedImage overwrites the same file with the cropped PNG.
     */
    private String mCurrentPhotoPath;
    /**
     * Only assigned in onRestoreState; bindUser, bindContact and saveCroppedImage dereference it,
     * so it must be non-null by the time the view is created.
     */
    private Self.Out.Data self;

    /**
     * The bundle becomes the arguments and is expected to hold a parcel under the key "self",
     * which onRestoreState unwraps.
     */
    public static UserFragment newInstance(Bundle stateBundle) {
        UserFragment fragment = new UserFragment();
        fragment.setArguments(stateBundle);
        return fragment;
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
        // getArguments() must not be null here, or this line throws.
        this.self = (Self.Out.Data) Parcels.unwrap(getArguments().getParcelable("self"));
    }

    @Override
    public void onResume() {
        super.onResume();
        resolveCallIdVisibility();
        resolveGetCallId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        TransactionUtils.sendActionToActivity("action_sales_header", "UserFragment", fragmentInteractionCallback);
        userPresenter.onAttach(UserFragment.this);
        // Assigns the @BindView fields; every method below that touches a view field needs this to
        // have run.
        ButterKnife.bind(this, v);
        resolveHelpCenterVisibility();
        setListeners();
        bindContact();
        bindUser();
        version.setText(AppUtils.fetchVersionCode(getContext()));
        // Hides the toolbar while this screen is shown; onDestroyView sends the matching show
        // action.
        TransactionUtils.sendActionToActivity("action_hide_toolbar", "UserFragment", fragmentInteractionCallback);
    }

    @Override
    public void onDestroyView() {
        TransactionUtils.sendActionToActivity("action_show_toolbar", "UserFragment", fragmentInteractionCallback);
        userPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 562 is the request code passed in takePhoto; cancelled captures and other request codes
        // are ignored.
        if (requestCode == 562 && resultCode == Activity.RESULT_OK) {
            showManagePictureDialog();
        }
    }

    @Override
    public void onLogout(ResponseBody response) {
        // With a null response nothing is cleared and the user stays on this screen.
        if (response != null) {
            // Unsubscribe from the stored push channel and interest, skipping each one that was
            // never saved.
            String pusherChannel = App.getInstance().getSharedPreferenceManager().getPusherChannel();
            if (pusherChannel != null) {
                PushNotifications.unsubscribe(pusherChannel);
            }

            String fcmInterest = App.getInstance().getSharedPreferenceManager().getFcmInterest();
            if (fcmInterest != null)
                PushNotifications.unsubscribe(fcmInterest);

            userPresenter.removePusher();
            userPresenter.removePassword();
            App.getInstance().getSharedPreferenceManager().removeProspectingCountryPosition();
            mixpanelManager.reset();
            if (!App.getInstance().getSharedPreferenceManager().isSsoLogIn())
                App.getInstance().getSharedPreferenceManager().setSsoLogIn(false);

            // The stored user is kept but saved back with its token nulled and its password
            // emptied, so its other data stays while the session ends.
            Self.Out.Data self = App.getInstance().getSharedPreferenceManager().getSelf();
            self.setToken(null);
            self.setPassword("");
            App.getInstance().getSharedPreferenceManager().setSelf(self);
            App.getInstance().getSharedPreferenceManager().removeTodoTypeObject();
            TransactionUtils.sendActionToActivity(ACTION_LOGIN_ACTIVITY, getClass().getSimpleName(), fragmentInteractionCallback);
            TransactionUtils.sendActionToActivity(ACTION_FINISH_ACTIVITY, getClass().getSimpleName(), fragmentInteractionCallback);

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment;
    }

    /**
     * No progress indicator on this screen, so the presenter's progress calls have no visible
     * effect.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    private void resolveHelpCenterVisibility() {
        helpCenter.setVisibility(View.VISIBLE);
    }

    /**
     * Sets fixed row visibilities and the support phone text, then wires each row to its action;
     * the final call may hide the call-kit rows made visible just above.
     */
    private void setListeners() {
        fortnoxSupport.setVisibility(View.GONE);
        emailContact.setVisibility(View.VISIBLE);
        activateCallKit.setVisibility(View.VISIBLE);
        callKitSeparator.setVisibility(View.VISIBLE);
        phone.getValue().setText(R.string.zalderen_default_phone);

        emailContact.setOnClickListener(v -> sendEmail());
        phone.setOnClickListener(v -> call());
        notifications.setOnClickListener(v -> showNotificationSettings());
        avatar.setOnClickListener(v -> takePhoto());
        helpCenter.setOnClickListener(v -> WebViewActivity.open(getContext(), getString(R.string.help_center_url)));
        libraries.setOnClickListener(v -> WebViewActivity.open(getContext(), getString(R.string.libraries_we_use_url)));
        fortnoxSupport.setOnClickListener(v -> AppUtils.openLink(getString(R.string.fortnox_support_url), getContext()));
        activateCallKit.setOnClickListener(view -> requestPermission());
        resolveCallIdVisibility();

    }

    /**
     * Shows the call-kit row and separator only on API 23 to 27 while READ_PHONE_STATE is not
     * granted. Example: on API 26 without the permission both become VISIBLE; on API 28 the last
     * block hides them whatever the first branch did.
     */
    private void resolveCallIdVisibility() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                activateCallKit.setVisibility(View.VISIBLE);
                callKitSeparator.setVisibility(View.VISIBLE);
            } else {
                activateCallKit.setVisibility(View.GONE);
                callKitSeparator.setVisibility(View.GONE);
            }
        } else {
            activateCallKit.setVisibility(View.GONE);
            callKitSeparator.setVisibility(View.GONE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            activateCallKit.setVisibility(View.GONE);
            callKitSeparator.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the get-call-id row only on API 28 and above, and only while the companion package is
     * not installed.
     */
    private void resolveGetCallId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (!AppUtils.isPackageInstalled("com.zalderen.callidupsales", getActivity().getPackageManager())) {
                getCallId.setVisibility(View.VISIBLE);
                getCallIdSeparator.setVisibility(View.VISIBLE);
            } else {
                getCallId.setVisibility(View.GONE);
                getCallIdSeparator.setVisibility(View.GONE);
            }

        } else {
            getCallId.setVisibility(View.GONE);
            getCallIdSeparator.setVisibility(View.GONE);
        }
    }

    /**
     * Delegates to the host with request code 555; nothing happens when detached or below API 23.
     * The host must be a BaseActivity or the cast throws.
     */
    private void requestPermission() {
        if (getActivity() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ((BaseActivity) getActivity()).requestPermission(Manifest.permission.READ_PHONE_STATE, 555);
            }
        }
    }

    private void bindContact() {
        // Requests the file for the client's user id; setupAvatar draws any bitmap a FileEvent
        // later carries.
        userPresenter.getFile(self.getClient().getUserId());
    }

    private void bindUser() {
        name.setText(self.getName());
        // A null or empty title leaves the title view as laid out; otherwise it is shown in upper
        // case.
        if (!TextUtils.isEmpty(self.getUserTitle())) {
            userTitle.setText(self.getUserTitle().toUpperCase());
        }
    }

    /**
     * Builds the avatar edit dialog for the photo at mCurrentPhotoPath: drag to pan, seek bar to
     * zoom, confirm to crop, save and upload.
     */
    private void showManagePictureDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        final View dialogView = inflater.inflate(R.layout.edit_picture_layout, null);
        builder.setView(dialogView);
        final ImageView mImageView = (ImageView) dialogView.findViewById(R.id.edit_image_picture);

        // Dragging on the dialog moves the picture under the crop area
        dialogView.setOnTouchListener(new View.OnTouchListener() {
            Matrix translateM = new Matrix();
            float dx, dy;
            float x2, y2;
            float x1, y1;
            // Image translation and raw touch point captured at ACTION_DOWN; each move is offset
            // from these, not from the previous move.
            float posX, posY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        posX = mImageView.getTranslationX();
                        posY = mImageView.getTranslationY();
                        x1 = event.getRawX();
                        y1 = event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Returning false on UP ends the gesture without consuming it; DOWN must
                        // return true or no MOVE events would follow.
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        x2 = event.getRawX();
                        y2 = event.getRawY();
                        dx = x2 - x1;
                        dy = y2 - y1;

                        // Example: translation 10, finger down at raw x 100 and now at 160, so
                        // translationX becomes 70.
                        mImageView.setTranslationX(posX + dx);
                        mImageView.setTranslationY(posY + dy);
                }
                return true;
            }
        });

        SeekBar mSeekBar = (SeekBar) dialogView.findViewById(R.id.edit_image_zoom_seekbar);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Scale is progress divided by 20: progress 20 keeps the original size, 40 doubles
                // it, 0 shrinks it to nothing.
                mImageView.setScaleX(progress / 20f);
                mImageView.setScaleY(progress / 20f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = false;
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(mCurrentPhotoPath, bmOptions);
            // Utils.modifyOrientation is what can throw IOException here; on failure the dialog is
            // never shown and only a log line remains.
            bitmap = Utils.modifyOrientation(bitmap, mCurrentPhotoPath);

            // The dialog shows the decoded bitmap circle-cropped.
            Glide.with(this).load(bitmap).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mImageView);

            final FocusView focusOverlayView = (FocusView) dialogView.findViewById(R.id.edit_image_focus_view);

            Button confirmButton = (Button) dialogView.findViewById(R.id.edit_image_confirm);
            TextView cancelButton = (TextView) dialogView.findViewById(R.id.edit_image_cancel);

            final AlertDialog dialog = builder.create();
            confirmButton.setOnClickListener(click -> {
                // The focus overlay is hidden first so it is not part of the captured drawing.
                focusOverlayView.setVisibility(View.GONE);

                dialogView.setDrawingCacheEnabled(true);

                // Cut a square around the centre of the dialog
                Bitmap drawingCache = dialogView.getDrawingCache();
                // The square is twice the avatar size on each side, centred on the dialog.
                // Example: avatar size 100 px on a 600×800 cache gives a 200 px square starting at
                // (200, 300). The square must fit inside the cache or createBitmap throws.
                int circleSize = getResources().getDimensionPixelSize(R.dimen.user_profile_avatar_size);
                int squareSize = (circleSize * 2);
                Bitmap croppedBmp = Bitmap.createBitmap(
                        drawingCache,
                        (drawingCache.getWidth() / 2) - circleSize,
                        (drawingCache.getHeight() / 2) - (squareSize / 2),
                        squareSize,
                        squareSize);

                // The avatar updates locally before the file is written and uploaded, and the
                // dialog closes right after.
                avatar.setImageBitmap(croppedBmp);
                saveCroppedImage(croppedBmp);
                dialog.dismiss();
            });
            cancelButton.setOnClickListener(click -> dialog.dismiss());
            dialog.show();
        } catch (IOException e) {
            Timber.e("#showManagePictureDialog() %s", e.getMessage());
        }
    }

    /**
     * Overwrites the photo file with the bitmap as PNG, which ignores the quality value. The
     * upload is requested in finally, only when the stream was opened and closed without an
     * IOException.
     */
    private void saveCroppedImage(Bitmap bmp) {
        FileOutputStream out = null;

        try {
            out = new FileOutputStream(mCurrentPhotoPath);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                    userPresenter.uploadImageFile(mCurrentPhotoPath, self.getId());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Dials the same support number shown in the phone row.
     */
    private void call() {
        AppUtils.dialPhone(getActivity(), getString(R.string.zalderen_default_phone));
    }

    /**
     * The host activity handles the action that opens notification settings.
     */
    void showNotificationSettings() {
        TransactionUtils.sendActionToActivity("action_show_notification_settings", "UserFragment", fragmentInteractionCallback);
    }

    /**
     * Opens a mail composer addressed to the fixed support address.
     */
    private void sendEmail() {
        AppUtils.sendMail(getActivity(), "support@vendor.example", "");
    }

    /**
     * Centre crop, then circle crop; the camera icon is shown if loading fails.
     */
    private RequestOptions getAvatarRequestOptions() {
        return new RequestOptions()
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(R.drawable.ic_baseline_camera_alt_24);
    }

    /**
     * AppUtils.takePicture supplies both the intent and the target path; with no intent nothing
     * starts and the previous path is kept.
     */
    private void takePhoto() {
        UploadImageTask uploadImageTask = AppUtils.takePicture(getActivity(), getContext());
        if (uploadImageTask.getIntent() != null) {
            mCurrentPhotoPath = uploadImageTask.getCurrentPhotoPath();
            startActivityForResult(uploadImageTask.getIntent(), 562);
        }
    }

    @OnClick(R.id.user_fragment_close)
    void close() {
        // Bound by Butter Knife; acts as a back press on the host.
        getActivity().onBackPressed();
    }

    @OnClick(R.id.user_fragment_signout)
    void signOut() {
        // Logout is sent only after confirming, with the email from the stored user rather than
        // the self field; the result arrives in onLogout.
        DialogHelper.showAlertDialog(getActivity(), getString(R.string.sign_out_dialog_title), R.string.yes, R.string.no, (dialog, which) -> userPresenter.logout(new AuthObject(App.getInstance().getSharedPreferenceManager().getSelf().getEmail())));
    }

    /**
     * Tries the zalderen_call_id_market link for the package first, and on
     * ActivityNotFoundException the zalderen_call_id_play_store link.
     */
    @OnClick(R.id.get_call_id)
    void getCallId() {
        try {
            startActivity(new Intent(
                    Intent.ACTION_VIEW, Uri.parse(getString(R.string.zalderen_call_id_market) + "com.zalderen.callidupsales")));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(
                    Intent.ACTION_VIEW, Uri.parse(getString(R.string.zalderen_call_id_play_store) + "com.zalderen.callidupsales")));
        }
    }

    /**
     * Delivered on the main thread. Events without a bitmap are ignored, so the current avatar
     * stays, and clearColorFilter removes any filter set on the avatar view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setupAvatar(FileEvent fileEvent) {
        if (fileEvent.getBitmap() != null) {
            Glide.with(getActivity())
                    .load(fileEvent.getBitmap())
                    .apply(getAvatarRequestOptions()).into(avatar);
            avatar.clearColorFilter();
        }
    }
}
