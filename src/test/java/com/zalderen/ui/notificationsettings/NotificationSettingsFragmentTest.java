/*
 * Opens Profile › Notifications, checks two switches against the settings the server stores, then
 * flips one and polls the server for the change. switchOf looks up the label's view and searches
 * its parent for the switch, so label and switch must share a parent.
 */
package com.zalderen.ui.notificationsettings;

import android.view.View;
import android.widget.CompoundButton;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.notifications.NotificationSetting;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.search.Views;
import com.zalderen.ui.user.Profile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Profile › Notifications lists one switch a kind, in the state the server keeps, and stores a change. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsFragmentTest {

    private static CompoundButton switchOf(MainActivity main, String label) {
        return ((View) Views.find(main, label).getParent()).findViewById(R.id.notification_setting_switch);
    }

    @Test
    public void theSwitchesShowTheServersStateAndTurningOneOffIsStored() {
        MainActivity main = Harness.signInAndOpenMain();
        Profile.open(main);
        Views.tap(main, "Notifications");
        Harness.waitUntil(() -> Harness.shows(main, "Visit") && Harness.shows(main, "Order"));

        assertFalse(switchOf(main, "Visit").isChecked());   // turned off on the server
        assertTrue(switchOf(main, "Order").isChecked());    // none kept on the server: on

        switchOf(main, "Order").performClick();
        // Reads the full settings list each poll; no "order" entry exists beforehand, so one with
        // mobile off appears only once the change is stored.
        Harness.waitUntil(() -> {
            for (NotificationSetting s : App.getInstance().getAppComponent().apiService().fetchNotificationSettings().blockingGet().getData())
                if ("order".equals(s.getEntity()) && !s.getMobile()) return true;
            return false;
        });
    }
}
