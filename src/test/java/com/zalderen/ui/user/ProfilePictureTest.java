/*
 * Checks that a camera photo, once cropped in a dialog and saved, is stored on the server as the
 * signed-in user's file and then drawn as the profile avatar. GraphicsMode NATIVE makes Bitmap,
 * Canvas and PNG encoding actually render, so pixel colours can be compared. The test writes a
 * solid red image where the app asked the camera to save its photo. It then reads the uploaded
 * file back and decodes it, and reopens the profile until its avatar's centre pixel is red.
 * middle() draws an ImageView into an off-screen bitmap of the view's size and samples its centre.
 */
package com.zalderen.ui.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.remote.api.ApiService;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.search.Views;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A photo from the camera, cropped, is uploaded as my profile picture and shown as my avatar. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfilePictureTest {

    /** The colour in the middle of what the image view shows. */
    private static int middle(ImageView view) {
        // Bitmap.createBitmap throws on a zero width or height, so the view must be laid out
        // before this is called.
        Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        // Integer halves pick the centre pixel, for example (400, 300) on an 800 by 600 bitmap.
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }

    @Test
    public void aCroppedPhotoFromTheCameraIsUploadedAndBecomesMyAvatar() throws IOException {
        MainActivity main = Harness.signInAndOpenMain();
        Profile.open(main);
        Views.installAppFor(main, new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        main.findViewById(R.id.user_fragment_avatar).performClick();

        // the camera saves a red photo where the app told it to, and reports back
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        // A solid colour keeps the centre red whatever area the crop keeps and however the image
        // is scaled.
        Bitmap photo = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        try (OutputStream out = main.getContentResolver().openOutputStream((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Null data tells the app to load the photo from the output Uri it gave the camera.
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);

        // the crop step shows the photo; saving keeps its middle
        Harness.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.edit_image_picture)).getDrawable() != null);
        // The dialog is kept so the wait below can check that saving closed it.
        Dialog crop = ShadowDialog.getLatestDialog();
        Views.tapInDialog("Save");

        // The signed-in user's id is the key for looking up the uploaded profile file.
        int me = App.getInstance().getSharedPreferenceManager().getSelf().getId();
        ApiService api = App.getInstance().getAppComponent().apiService();
        // Polling until the file list is non-empty waits for the upload to complete instead of
        // reading too early.
        Harness.waitUntil(() -> !crop.isShowing() && !api.getFileInfo(me).blockingFirst().getData().isEmpty());
        // The first file in the user's list is downloaded and decoded from its byte stream.
        Bitmap kept = BitmapFactory.decodeStream(api.getFile(api.getFileInfo(me).blockingFirst().getData().get(0).getId()).blockingFirst().body().byteStream());
        assertEquals(Color.RED, kept.getPixel(kept.getWidth() / 2, kept.getHeight() / 2));

        // the profile, opened again, loads my avatar from the server
        Profile.open(main);
        ImageView avatar = main.findViewById(R.id.user_fragment_avatar);
        // The avatar is loaded asynchronously, so the test waits until it has a drawable and its
        // centre renders red.
        Harness.waitUntil(() -> avatar.getDrawable() != null && middle(avatar) == Color.RED);
    }
}
