/*
 * Tests sign in as users with different rights and read back the drawer's tab titles, the
 * visibility of its items and the screens they open. tabs reads the tab texts in order. behind and
 * assertTabNamesShow measure the contrast of each tab name against the first opaque colour behind
 * it. open taps a drawer item and lets enough main-looper time pass for the delayed screen change
 * before it reads the container.
 */
package com.zalderen.ui.main;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.shape.MaterialShapeDrawable;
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

/** The side drawer's tabs and items follow the user's products, features and role, its tab names show, and its items open their screens. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    static List<String> tabs(MainActivity main) {
        TabLayout layout = main.findViewById(R.id.navigation_tabs);
        List<String> names = new ArrayList<>();
        // String.valueOf turns a tab without text into "null" rather than throwing.
        for (int i = 0; i < layout.getTabCount(); i++) names.add(String.valueOf(layout.getTabAt(i).getText()));
        return names;
    }

    /** The colour behind a view: the first opaque background of the view or of a parent. */
    static int behind(View view) {
        // No end condition: the walk climbs parents until it meets an opaque colour, so an opaque
        // background has to exist somewhere above the view.
        for (View v = view; ; v = (View) v.getParent()) {
            Drawable d = v.getBackground();
            // Any other drawable, a missing background or a shape without a fill colour counts as
            // 0, whose alpha is 0, so the walk moves on to the parent.
            int color = d instanceof ColorDrawable ? ((ColorDrawable) d).getColor()
                    : d instanceof MaterialShapeDrawable && ((MaterialShapeDrawable) d).getFillColor() != null
                    ? ((MaterialShapeDrawable) d).getFillColor().getDefaultColor() : 0;
            // Only full alpha counts; a colour such as 0x80FFFFFF has alpha 128 and is skipped,
            // because a translucent layer blends with what lies under it.
            if (Color.alpha(color) == 255) return color;
        }
    }

    /** Each tab's name stands out from what is behind it (contrast 3:1 or more), the selected one and the others. */
    static void assertTabNamesShow(MainActivity main) {
        TabLayout layout = main.findViewById(R.id.navigation_tabs);
        for (int i = 0; i < layout.getTabCount(); i++) {
            ViewGroup tab = layout.getTabAt(i).view;
            for (int j = 0; j < tab.getChildCount(); j++) {
                // Only TextView children are measured; icons and other children of a tab view are
                // skipped.
                if (!(tab.getChildAt(j) instanceof TextView)) continue;
                TextView name = (TextView) tab.getChildAt(j);
                // calculateContrast needs an opaque background, which behind supplies; the result
                // runs from 1, for the same colour, up to 21, for black against white.
                double contrast = ColorUtils.calculateContrast(name.getCurrentTextColor(), behind(name));
                assertTrue(name.getText() + " has contrast " + contrast, contrast >= 3);
            }
        }
    }

    /** Taps a drawer item and lets the drawer close (the app opens the screen 150 ms later). */
    static Fragment open(MainActivity main, int item) {
        main.findViewById(item).performClick();
        // 200 ms of looper time covers the 150 ms delay before the app swaps the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Harness.settle();
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void anAdminOpensThePipelineFromTheSalesTab() {
        MainActivity main = Harness.signInAndOpenMain();
        // The default user gets the marketing tab as well; the to-do and pipeline items show while
        // signals stays gone.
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
        // With a single tab, the whole tab strip is hidden.
        assertEquals(View.GONE, erik.findViewById(R.id.navigation_tabs).getVisibility());
    }

    @Test
    public void theReportCentreTabComesWithItsFeatureAndListsTheDashboards() {
        MainActivity maja = Harness.signInAndOpenMain("maja.ek@northwind.example", "maja-2024");
        // The third tab's title comes from a string resource.
        assertEquals(List.of("SALES", "MARKETING", maja.getString(R.string.report_centre)), tabs(maja));
        assertTabNamesShow(maja);

        ((DrawerLayout) maja.findViewById(R.id.drawer_design_support_layout)).openDrawer(GravityCompat.START, false);
        ((TabLayout) maja.findViewById(R.id.navigation_tabs)).getTabAt(2).select();
        Harness.waitUntil(() -> Harness.shows(maja, "Campaign results"));
        // The check runs again because the selected tab and the others use different colours.
        assertTabNamesShow(maja);
    }
}
