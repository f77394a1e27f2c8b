package com.zalderen.ui.sales;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.remote.api.ApiService;
import com.zalderen.ui.edit.EditActivity;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.widget.CustomFieldView;

import com.zalderen.ui.tasks.BottomActionsFragment;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** What the tests of the sales screens (pipeline, opportunities, orders, documents, e-sign) share. */
public final class SalesHarness {

    private SalesHarness() {
    }

    /**
     * Taps a drawer item as a person does; the main screen swaps the screen in 150 ms after the drawer
     * starts to close, so the clock moves on that far.
     */
    public static void openFromDrawer(Activity main, int itemId) {
        main.findViewById(itemId).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Harness.settle();
    }

    /**
     * Taps a view and lets the main looper run; ButterKnife's click listeners take no second tap
     * (anywhere) until then.
     */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** On an opportunity or order form: adds a row of two Service visits through the product picker. */
    public static void addTwoServiceVisits(Activity main) {
        main.findViewById(R.id.add_product_holder).performClick();
        pick(main, EditActivity.class, edit -> {
            waitForRow(edit.findViewById(R.id.recycler_view), "Service visit").performClick();
            Harness.waitUntil(() -> edit.findViewById(R.id.plus_button) != null);
            tap(edit.findViewById(R.id.plus_button));
            edit.findViewById(R.id.btn_save).performClick();
        });
        Harness.waitUntil(() -> Harness.shows(main, "2 × 1,200 SEK"));
    }

    /** Opens a create screen from the drawer's "+" by the name of its entry (Opportunity, Order...). */
    public static void createNew(MainActivity main, String entry) {
        main.findViewById(R.id.navigation_drawer_create).performClick();
        Harness.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("CreateNewDialogFragment") != null);
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("CreateNewDialogFragment");
        waitForRow(dialog.requireView().findViewById(R.id.create_new_list), entry).performClick();
        Harness.settle();
    }

    /**
     * Runs the picker or editor that the activity started last (EditActivity and the like), lets the
     * test act on it, and hands what it finishes with back to the activity, as the system would.
     */
    public static <A extends Activity> void pick(Activity caller, Class<A> type, java.util.function.Consumer<A> act) {
        Harness.waitUntil(() -> shadowOf(caller).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        A picker = Harness.start(type, request.intent);
        Harness.settle();
        act.accept(picker);
        Harness.waitUntil(picker::isFinishing);
        // under the request's own code (receiveResult looks it up by intent alone, which a nested picker of the same screen overwrites)
        shadowOf(caller).internalCallDispatchActivityResult(null, request.requestCode, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Harness.settle();
    }

    /** Taps the entry of the open bottom sheet of actions (BottomActionsFragment) that shows the label. */
    public static void chooseAction(FragmentActivity activity, String label) {
        BottomActionsFragment[] sheet = new BottomActionsFragment[1];
        Harness.waitUntil(() -> (sheet[0] = sheet(activity.getSupportFragmentManager())) != null && sheet[0].getView() != null);
        View entry = find(sheet[0].requireView(), label);
        while (!entry.hasOnClickListeners()) entry = (View) entry.getParent();
        entry.performClick();
        Harness.settle();
    }

    private static BottomActionsFragment sheet(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof BottomActionsFragment && f.isAdded()) return (BottomActionsFragment) f;
            BottomActionsFragment inner = f.isAdded() ? sheet(f.getChildFragmentManager()) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** Confirms the dialog the app shows last (its positive button). */
    public static void confirm() {
        Harness.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof MaterialDialog) ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
        else ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Harness.settle();
    }

    /** The app's own client of the backend, signed in as the test's user. */
    public static ApiService api() {
        return App.getInstance().getAppComponent().apiService();
    }

    /** Query parameters for a list call of the backend. */
    public static Map<String, Object> query(String field, Object value) {
        Map<String, Object> query = new HashMap<>();
        query.put(field, value);
        return query;
    }

    /** Waits for a row of the list that shows the text, scrolling it into view as a person would. */
    public static View waitForRow(RecyclerView list, String text) {
        View[] row = new View[1];
        Harness.waitUntil(() -> (row[0] = row(list, text)) != null);
        return row[0];
    }

    private static View row(RecyclerView list, String text) {
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int position = 0; position <= count; position++) {
            for (int i = 0; i < list.getChildCount(); i++)
                if (find(list.getChildAt(i), text) != null) return list.getChildAt(i);
            if (position < count) {
                list.scrollToPosition(position);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        return null;
    }

    /** The visible text view inside the view that shows the text, or null. */
    public static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Types the value into the custom field with that name, as a person does (touch, type, Done). */
    public static void fillCustomField(Activity main, String name, String value) {
        View field = find(main.findViewById(R.id.container), name);
        while (!(field instanceof CustomFieldView)) field = (View) field.getParent();
        EditText input = ((CustomFieldView) field).getFieldInput();
        input.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        input.setText(value);
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }
}
