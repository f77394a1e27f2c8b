package com.zalderen.ui.contact_card;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Client;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.Users;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.remote.api.ApiService;
import com.zalderen.ui.accounts_contacts.AccountsContactsFragment;
import com.zalderen.ui.activities.ActivitiesFragment;
import com.zalderen.ui.activities.ActivityDetailsHolderFragment;
import com.zalderen.ui.details.DetailsActivity;
import com.zalderen.ui.main.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the contact and activity tests share: time passing for the app's delayed posts, reaching a screen from the
 * drawer, finding and tapping what a screen or sheet shows, and a device that has apps for dialling, texting and mail.
 */
public final class Steps {

    private Steps() {
    }

    /** Lets the given time pass on the main looper's clock, so posts the app delays (drawer closing, debounces) run. */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps a drawer item and waits until the main container shows a screen of the given type. */
    public static <F extends Fragment> F openFromDrawer(MainActivity main, int itemId, Class<F> type) {
        main.findViewById(itemId).performClick();
        pass(200);
        Harness.waitUntil(() -> type.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.container)));
        return type.cast(main.getSupportFragmentManager().findFragmentById(R.id.container));
    }

    /** Searches the contacts list for the name, taps the contact's row and starts the contact card the app asks for. */
    public static DetailsActivity openContactCard(MainActivity main, String name) {
        openFromDrawer(main, R.id.companies_contacts, AccountsContactsFragment.class).getTabLayout().getTabAt(1).select();
        ((SearchView) main.findViewById(R.id.search)).setQuery(name.trim(), false);
        pass(400);
        Harness.waitUntil(() -> Harness.shows(main, name));
        tap(main.getWindow().getDecorView(), name);
        DetailsActivity card = Harness.start(DetailsActivity.class, shadowOf(main).getNextStartedActivity());
        Harness.settle();
        return card;
    }

    /** The app's own ApiService, signed in as the test user, to read what reached the backend. */
    public static ApiService api() {
        return App.getInstance().getAppComponent().apiService();
    }

    /** A new contact at a company of the signed-in user, made through the app's ApiService; returns its id. */
    public static int newContact(String firstName, String lastName, int companyId, String phone) {
        Contact.In in = new Contact.In();
        in.setFirstName(firstName);
        in.setLastName(lastName);
        in.setName(firstName + " " + lastName);
        in.setPhone(phone);
        in.setClient(new Client(companyId, null));
        return api().contacts(true, in).blockingFirst().getData().getId();
    }

    /** Waits until the screen finishes, then hands its result back to the screen that started it, as the system would. */
    public static void returnTo(android.app.Activity caller, android.app.Activity finished) {
        Harness.waitUntil(finished::isFinishing);
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        Harness.waitUntil(() -> true);
    }

    /** Taps the drawer's "+" and then the kind of thing to create, and waits until the main container shows its screen. */
    public static <F extends Fragment> F createNew(MainActivity main, String kind, Class<F> type) {
        main.findViewById(R.id.navigation_drawer_create).performClick();
        tap(dialog(), kind);
        Harness.waitUntil(() -> type.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.container)));
        return type.cast(main.getSupportFragmentManager().findFragmentById(R.id.container));
    }

    /** Starts the screen that the activity asked for last, as the system would, and lets it load. */
    public static <A extends android.app.Activity> A follow(android.app.Activity from, Class<A> type) {
        Harness.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        A next = Harness.start(type, shadowOf(from).getNextStartedActivity());
        Harness.settle();
        return next;
    }

    /** A new open activity for the signed-in user (Anna) today, made through the app's ApiService; returns its id. */
    public static int newActivity(String description, int typeId, int companyId, int contactId) {
        Activity.In in = new Activity.In();
        in.setDescription(description);
        in.setDate(java.time.LocalDate.now().toString());
        in.setActivityType(typeId);
        in.setClient(new Client(companyId, null));
        in.setContact(contactId);
        in.setUsers(new Users[]{new Users(1, "Anna Lind")});
        return api().activities(in).blockingFirst().getData().getId();
    }

    /** The activity as the backend has it now. */
    public static Activity.Out.Data activity(int id) {
        return api().activity(id).blockingFirst().getData();
    }

    /** Opens the activities list from the drawer and taps the activity, which opens its details. */
    public static void openActivity(MainActivity main, String description) {
        openFromDrawer(main, R.id.activities, ActivitiesFragment.class);
        Harness.waitUntil(() -> Harness.shows(main, description));
        tap(main.getWindow().getDecorView(), description);
        Harness.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ActivityDetailsHolderFragment);
        Harness.waitUntil(() -> find(main.getWindow().getDecorView(), description) instanceof EditText);
    }

    /** The window of the dialog or bottom sheet shown last. */
    public static View dialog() {
        Harness.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The visible text view under root that shows exactly this text, or null. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The nearest view around the text that holds a view with this id (e.g. the list row of a name). */
    public static View around(View root, String text, int id) {
        View view = find(root, text);
        assertNotNull("nothing shows " + text, view);
        while (view.findViewById(id) == null) view = (View) view.getParent();
        return view;
    }

    /** Taps what shows the text, as a finger would: the nearest view around it that reacts to taps. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("nothing shows " + text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        Harness.waitUntil(() -> true);
    }

    /** The device has an app that takes this action for this scheme (a dialler for tel, a messenger for sms...). */
    public static void deviceHandles(String action, String scheme) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName app = new ComponentName("com.example.device", "com.example.device." + scheme);
        pm.addActivityIfNotPresent(app);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory("android.intent.category.DEFAULT");
        filter.addDataScheme(scheme);
        try {
            pm.addIntentFilterForActivity(app, filter);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
