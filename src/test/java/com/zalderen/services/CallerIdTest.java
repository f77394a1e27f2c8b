package com.zalderen.services;

import android.Manifest;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.ui.contact_card.CallIdAppInfoDialog;
import com.zalderen.ui.details.DetailsActivity;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.user.Profile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * On Android P and newer (SDK 35 here) the app offers the separate Call ID app at start and in the
 * profile; the phone-state receiver attaches no listener there, so the ringing call is handed to the
 * CallStateListener and its CallKitService work as the receiver would on older Android: the caller is
 * looked up by the last 7 digits, shown over the call with the company, and the card opens the contact.
 */
@RunWith(RobolectricTestRunner.class)
public class CallerIdTest {

    /** The caller-ID card among the windows on the screen, or null. */
    private static View overlay(ShadowWindowManagerImpl screen) {
        return screen.getViews().stream().filter(v -> v.findViewById(R.id.callkit_layout) != null).findFirst().orElse(null);
    }

    @Test
    public void theCallerIsShownWithTheCompanyAndOpensTheContactCard() {
        MainActivity main = Harness.signInAndOpenMain();
        Fragment offer = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CallIdAppInfoDialog).findFirst().get();
        offer.requireView().findViewById(R.id.iv_google_play_badge).performClick();
        assertEquals("market://details?id=com.zalderen.callidupsales", shadowOf(main).getNextStartedActivity().getDataString());
        Profile.open(main);
        assertEquals(View.VISIBLE, main.findViewById(R.id.get_call_id).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.activate_call_kit).getVisibility());

        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        CallStateListener listener = new CallStateListener();
        listener.setContext(App.getInstance());
        listener.onCallStateChanged(TelephonyManager.CALL_STATE_RINGING, "+46705553310");
        assertEquals(CallKitService.class.getName(), App.getInstance().getSystemService(JobScheduler.class).getPendingJob(1).getService().getClassName());
        CallKitService service = Robolectric.setupService(CallKitService.class);
        service.onHandleWork(new Intent(App.getInstance(), CallKitService.class).putExtra("phone", "+46705553310"));
        ShadowWindowManagerImpl screen = Shadow.extract(service.getSystemService(WindowManager.class));
        Harness.waitUntil(() -> overlay(screen) != null);
        View overlay = overlay(screen);
        assertEquals("Emma Wiklund", ((TextView) overlay.findViewById(R.id.callkit_name)).getText().toString().trim());
        assertEquals("Summit Consulting Group", ((TextView) overlay.findViewById(R.id.callkit_company)).getText().toString());

        overlay.findViewById(R.id.callkit_layout).performClick();
        assertNull(overlay(screen));
        DetailsActivity card = Harness.start(DetailsActivity.class, shadowOf(App.getInstance()).getNextStartedActivity());
        Harness.waitUntil(() -> Harness.shows(card, "Managing Partner") && Harness.shows(card, "Summit Consulting Group"));
    }
}
