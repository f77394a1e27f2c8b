package com.zalderen.ui.company;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.remote.api.ApiService;
import com.zalderen.ui.company.details.CompanyDetailsFragment;
import com.zalderen.ui.main.MainActivity;

import com.zalderen.ui.accounts_contacts.AccountsContactsFragment;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** What the company tests share: reaching the company list and a company card as a person does, and looking at what they show. */
public final class Companies {

    private Companies() {
    }

    /** Drawer › Sales › Companies & contacts, until the list has loaded. */
    public static void openList(MainActivity main) {
        main.findViewById(R.id.companies_contacts).performClick();
        pass(200);   // the drawer closes before the screen changes
        Harness.waitUntil(() -> current(main) instanceof AccountsContactsFragment && shows(current(main).getView(), "Brightwater Logistics"));
    }

    /** Lets the app's clock run on, for what the app posts with a delay. */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens the company list and taps the company's row; returns the company card once it shows the company. */
    public static CompanyDetailsFragment openCard(MainActivity main, String company) {
        openList(main);
        click(current(main).getView(), company);
        Harness.waitUntil(() -> current(main) instanceof CompanyDetailsFragment);
        Harness.settle();
        return (CompanyDetailsFragment) current(main);
    }

    public static Fragment current(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The app's own API client, signed in as the test user. */
    public static ApiService api() {
        return App.getInstance().getAppComponent().apiService();
    }

    /** Taps the visible view that shows the text (or its nearest clickable parent). */
    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("nothing shows \"" + text + "\"");
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        Harness.waitUntil(() -> true);
    }

    /** The visible TextView under root that shows the text, or null. */
    public static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text that the view with this id under root shows. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    /** Whether the dialog on top shows the text. */
    public static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && shows(dialog.getWindow().getDecorView(), text);
    }
}
