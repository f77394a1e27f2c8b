/*
 * Books appointments that start from the drawer's "+" through Steps.bookFromDrawerPlus. The first
 * test fills every part of the form, including a real temporary file, then saves. It checks both
 * the details screen and what the backend keeps, down to the file's bytes. The second test never
 * saves. It stands in for a documents app with a fake cursor and input stream behind a content
 * Uri. It then adds a text viewer and a share sheet to the shadow package manager and inspects the
 * intents the app starts. Robolectric only records activities started for a result, so each file
 * pick is answered by calling receiveResult on main directly.
 */
package com.zalderen.ui.create.appointment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.widget.EditText;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.data.model.UploadedCustomDocument;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.ui.appointment.Steps;
import com.zalderen.ui.appointment.holder.AppointmentDetailsHolderFragment;
import com.zalderen.ui.edit.EditActivity;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.sales.SalesHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboCursor;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A booking with participants, an opportunity, a campaign, notes, an agenda, a custom field and an attachment; a file
 * picked from a documents app is previewed in another app and shared before the booking is saved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class FullBookingTest {

    @Test
    public void everythingPickedIsSavedAndShown() throws Exception {
        Harness.backend().setFeature("features", "createCustomFieldsAppointment", true);
        // Both flags are set before signing in; the custom field filled and checked below relies
        // on them.
        Harness.backend().setFeature("features", "appointmentCustom", true);
        MainActivity main = Harness.signInAndOpenMain();
        Steps.bookFromDrawerPlus(main);
        ((EditText) main.findViewById(R.id.et_task_description)).setText("Fleet demo at Brightwater");
        pick(main, R.id.select_company_holder, "Brightwater Logistics");
        main.findViewById(R.id.add_participants_holder).performClick();
        SalesHarness.pick(main, EditActivity.class, p -> {
            Harness.waitUntil(() -> Harness.shows(p, "Erik Berg"));
            // Picks a contact and a colleague, then saves; "Lars Holm " keeps its trailing space
            // because Steps.find matches the whole shown text.
            for (String text : new String[]{"Lars Holm ", "Erik Berg", "Save participants"}) Steps.tap(p, text);
        });
        pick(main, R.id.opportunity_holder, "Fleet tracking");
        pick(main, R.id.campaign_holder, "Spring trade fair");
        main.findViewById(R.id.notes_holder).performClick();
        SalesHarness.pick(main, EditActivity.class, p -> {
            ((EditText) p.findViewById(R.id.et_notes)).setText("Bring the tracker samples");
            p.findViewById(R.id.btn_done).performClick();
        });
        main.findViewById(R.id.agenda_holder).performClick();
        SalesHarness.pick(main, EditActivity.class, p -> {
            ((EditText) p.findViewById(R.id.et_notes)).setText("Routes, costs, next steps");
            p.findViewById(R.id.btn_done).performClick();
        });
        SalesHarness.fillCustomField(main, "Meeting room", "Room 2");
        // a file picked from the phone
        File file = File.createTempFile("route-plan", ".txt");
        // Known contents let the last assertion compare what the backend stored with what was
        // picked.
        Files.write(file.toPath(), "Route plan v2".getBytes());
        main.findViewById(R.id.upload_document_holder).performClick();
        SalesHarness.chooseAction(main, "Browse my phone");
        Harness.waitUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The app asked for a file through a chooser intent; answering it with RESULT_OK and the
        // file's Uri plays the part of the app the user would have picked.
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Harness.settle();
        Harness.waitUntil(() -> Harness.shows(main, file.getName()));

        Steps.tap(main, "Save");
        Harness.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AppointmentDetailsHolderFragment);
        // A single condition, so the wait ends only when every picked value is on screen at the
        // same time.
        Harness.waitUntil(() -> Harness.shows(main, "Participants (3)") && Harness.shows(main, "Erik Berg") && Harness.shows(main, "Lars Holm ")
                && Harness.shows(main, "Fleet tracking") && Harness.shows(main, "Spring trade fair") && Harness.shows(main, "Bring the tracker samples")
                && Harness.shows(main, "Routes, costs, next steps") && Harness.shows(main, file.getName()) && Harness.shows(main, "Meeting room") && Harness.shows(main, "Room 2"));
        Appointment.Out.Data saved = SalesHarness.api().appointments(Collections.singletonMap("description", "Fleet demo at Brightwater")).blockingFirst().getData().get(0);
        assertEquals("Brightwater Logistics", saved.getClient().getName());
        // The picked colleague is the second user; another user already comes first in the saved
        // list.
        assertEquals("Erik Berg", saved.getUsers().get(1).getName());
        // Trimmed because the contact's name may end in the space the list shows.
        assertEquals("Lars Holm", saved.getContacts().get(0).getName().trim());
        assertEquals("Fleet tracking", saved.getOpportunity().getDescription());
        assertEquals("Spring trade fair", saved.getProject().getName());
        assertEquals("Bring the tracker samples", saved.getNotes());
        assertEquals("Routes, costs, next steps", saved.getAgenda());
        assertEquals("Room 2", saved.getCustom().get(0).getValue());
        // the backend keeps the file's bytes under the appointment
        UploadedCustomDocument kept = SalesHarness.api().fetchUploadedDocuments(Map.of("entity", "Appointment", "entityId", saved.getId())).blockingFirst().getData().get(0);
        assertEquals(file.getName(), kept.getFilename());
        // Downloading the stored file by its id must give back exactly the text written into the
        // temporary file.
        assertEquals("Route plan v2", SalesHarness.api().getFile(kept.getId()).blockingFirst().body().string());
    }

    @Test
    public void aFilePickedFromAnotherAppIsPreviewedAndShared() throws Exception {
        MainActivity main = Harness.signInAndOpenMain();
        Steps.bookFromDrawerPlus(main);
        // a documents app hands its file over as content, with its display name
        Uri picked = Uri.parse("content://com.example.documents/document/7");
        // The one-row cursor answers the display-name query for the picked Uri, which is where the
        // name "route-plan.txt" that the form shows comes from.
        RoboCursor name = new RoboCursor();
        name.setColumnNames(Collections.singletonList(OpenableColumns.DISPLAY_NAME));
        name.setResults(new Object[][]{{"route-plan.txt"}});
        shadowOf(main.getContentResolver()).setCursor(picked, name);
        // The content read through the resolver for this Uri is the text that the preview step
        // below checks.
        shadowOf(main.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream("Route plan v2".getBytes()));
        main.findViewById(R.id.upload_document_holder).performClick();
        SalesHarness.chooseAction(main, "Browse my phone");
        Harness.waitUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        // This test answers the picker at once, without checking that the request was a chooser as
        // the first test does.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
        Harness.waitUntil(() -> Harness.shows(main, "route-plan.txt"));

        // a text viewer is on the phone: it is handed the file through the app's FileProvider and reads it
        ComponentName viewer = new ComponentName("com.example.viewer", "com.example.viewer.Main");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter texts = new IntentFilter(Intent.ACTION_VIEW);
        texts.addCategory(Intent.CATEGORY_DEFAULT);
        texts.addDataType("text/plain");
        // Registers an app that views plain text, so the preview intent has somewhere to go.
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(viewer, texts);
        Steps.tap(main, "route-plan.txt");
        SalesHarness.chooseAction(main, "Preview document");
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals("content", view.getData().getScheme());
        // Reading the Uri handed to the viewer gives back the picked document's text, so the
        // viewer gets the file's content.
        try (InputStream in = main.getContentResolver().openInputStream(view.getData())) {
            assertEquals("Route plan v2", new String(in.readAllBytes()));
        }

        // Share file: the phone's share sheet is handed the same file
        ComponentName sheet = new ComponentName("com.example.sharesheet", "com.example.sharesheet.Main");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(sheet);
        IntentFilter choose = new IntentFilter(Intent.ACTION_CHOOSER);
        choose.addCategory(Intent.CATEGORY_DEFAULT);
        // A chooser handler is registered so that the app's share request resolves.
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(sheet, choose);
        Steps.tap(main, "route-plan.txt");
        SalesHarness.chooseAction(main, "Share file");
        // The started intent is a chooser; the actual send intent is wrapped in its EXTRA_INTENT.
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The share carries the same content Uri as the preview, so both hand over one and the
        // same file.
        assertEquals(view.getData(), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** Taps a row of the form and, in the list it opens, the entry that shows the text. */
    private static void pick(MainActivity main, int row, String text) {
        // Opens a row's picker, waits for the entry to be listed, taps it, and lets
        // SalesHarness.pick finish the round trip.
        main.findViewById(row).performClick();
        SalesHarness.pick(main, EditActivity.class, p -> {
            Harness.waitUntil(() -> Harness.shows(p, text));
            Steps.tap(p, text);
        });
    }
}
