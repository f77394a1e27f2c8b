/*
 * A single test signs in and then picks every entry of the drawer's "+" dialog in turn through
 * choose. For each entry it checks which fragment fills the main container and that the dialog has
 * gone. The entries are kept in a LinkedHashMap, so they are tried in the order they were put in.
 * The upload entry is handled last, apart from the others: the app first starts a chooser for a
 * result, and the test answers it with a temporary PDF file before checking the upload screen.
 */
package com.zalderen.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.appointment.creation.AppointmentCreationFragment;
import com.zalderen.ui.create.account.CreateAccountSearchFragment;
import com.zalderen.ui.create.activity.CreateActivityFragment;
import com.zalderen.ui.create.contact.CreateContactFragment;
import com.zalderen.ui.create.opportunity.CreateOpportunityFragment;
import com.zalderen.ui.create.order.CreateOrderFragment;
import com.zalderen.ui.create.todo.CreateTodoFragment;
import com.zalderen.ui.upload_document.UploadDocumentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Every choice of the drawer's "+" dialog opens its create screen. */
@RunWith(RobolectricTestRunner.class)
public class CreateNewTest {

    /** Taps "+" in the drawer, then the dialog's entry with the label. */
    private static void choose(MainActivity main, String label) {
        main.findViewById(R.id.navigation_drawer_create).performClick();
        // The dialog is shown through a fragment transaction, so the test waits for its tag before
        // it looks the dialog up.
        Harness.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("CreateNewDialogFragment") != null);
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("CreateNewDialogFragment");
        RecyclerView list = dialog.getDialog().findViewById(R.id.create_new_list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position is scrolled to and the looper idled first; without that,
            // findViewHolderForAdapterPosition returns null for a row that has not been laid out.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View cell = list.findViewHolderForAdapterPosition(i).itemView;
            // contentEquals compares against any CharSequence, so styled label text still matches
            // the plain resource string.
            if (label.contentEquals(((android.widget.TextView) cell.findViewById(R.id.create_label)).getText())) {
                cell.performClick();
                // settle lets the dialog's dismissal and the new fragment transaction finish
                // before the caller inspects the container.
                Harness.settle();
                return;
            }
        }
        // Reached only when no row carries the label.
        throw new AssertionError("no entry " + label);
    }

    @Test
    public void eachChoiceOpensItsCreateScreen() throws Exception {
        MainActivity main = Harness.signInAndOpenMain("maja.ek@northwind.example", "maja-2024");
        // Keys are string resource ids; the label shown in the dialog is read from them with
        // getString.
        Map<Integer, Class<? extends Fragment>> screens = new LinkedHashMap<>();
        screens.put(R.string.activity, CreateActivityFragment.class);
        screens.put(R.string.appointment, AppointmentCreationFragment.class);
        screens.put(R.string.opportunity, CreateOpportunityFragment.class);
        screens.put(R.string.order, CreateOrderFragment.class);
        screens.put(R.string.contact, CreateContactFragment.class);
        screens.put(R.string.company, CreateAccountSearchFragment.class);
        screens.put(R.string.todo, CreateTodoFragment.class);
        // Both the to-do and the phone call entries lead to the same fragment class.
        screens.put(R.string.phone_call, CreateTodoFragment.class);
        for (Map.Entry<Integer, Class<? extends Fragment>> screen : screens.entrySet()) {
            choose(main, main.getString(screen.getKey()));
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.container);
            // The label is the failure message, so a mismatch names the entry that opened the
            // wrong screen.
            assertEquals(main.getString(screen.getKey()), screen.getValue(), shown.getClass());
            assertNull(main.getSupportFragmentManager().findFragmentByTag("CreateNewDialogFragment"));
        }

        // "Upload document" first lets the user pick a file, then opens the upload screen with it
        choose(main, main.getString(R.string.upload_document));
        // The chooser is started for a result, so it is taken from the shadow's started-for-result
        // queue.
        Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        File file = File.createTempFile("offer", ".pdf");
        // The file gets PDF header text so the picked file is not empty.
        Files.writeString(file.toPath(), "%PDF-1.4");
        // Delivers RESULT_OK with the file URI, as if the user had picked it in the chooser.
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Harness.settle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof UploadDocumentFragment);
    }
}
