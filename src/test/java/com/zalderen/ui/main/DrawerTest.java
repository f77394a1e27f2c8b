package com.zalderen.ui.main;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.pipeline.PipelineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: the side drawer's tabs and items follow the user's products, features and role, and its items open their screens. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    static List<String> tabs(MainActivity main) {
        TabLayout layout = main.findViewById(R.id.navigation_tabs);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < layout.getTabCount(); i++) names.add(String.valueOf(layout.getTabAt(i).getText()));
        return names;
    }

    /** Taps a drawer item and lets the drawer close (the app opens the screen 150 ms later). */
    static Fragment open(MainActivity main, int item) {
        main.findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Harness.settle();
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void anAdminOpensThePipelineFromTheSalesTab() {
        MainActivity main = Harness.signInAndOpenMain();
        assertEquals(List.of("SALES", "MARKETING"), tabs(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.todo).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.signals).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.pipeline).getVisibility());

        assertTrue(open(main, R.id.pipeline) instanceof PipelineFragment);
    }

    @Test
    public void withoutAdminOrMailAdminRightsOnlyTheSalesItemsShow() {
        MainActivity erik = Harness.signInAndOpenMain("erik.berg@northwind.example", "erik-2024");
        assertEquals(List.of("SALES"), tabs(erik));
        assertEquals(View.GONE, erik.findViewById(R.id.navigation_tabs).getVisibility());
    }

    @Test
    public void theReportCentreTabComesWithItsFeature() {
        MainActivity maja = Harness.signInAndOpenMain("maja.ek@northwind.example", "maja-2024");
        assertEquals(List.of("SALES", "MARKETING", maja.getString(R.string.report_centre)), tabs(maja));
    }
}
