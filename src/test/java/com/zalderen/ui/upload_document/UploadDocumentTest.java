/*
 * Runs the "Upload document" flow from "+" under Robolectric and checks the results on screen and
 * through the API. Each test signs in first. It then answers the file picker's activity result
 * with a temporary file, types a query into the fragment's search view and taps a row in the
 * results list. Two tests save a file or a camera photo onto a company and read the stored
 * document back to compare its name and content. The other tests tap a section's "Show 5 more" and
 * check that the row is still listed afterwards. The helpers placeOnGreenfield and showMore share
 * the opening steps and expect a freshly opened MainActivity.
 */
package com.zalderen.ui.upload_document;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.data.model.Order;
import com.zalderen.data.model.UploadedCustomDocument;
import com.zalderen.ui.company.Companies;
import com.zalderen.ui.company.details.CompanyDetailsFragment;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.sales.SalesHarness;
import com.zalderen.ui.search.Views;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * "+" › Upload document: a file from the phone, placed on a company found by search, then the company opened; a
 * photo taken through "Change" instead of the file is the one uploaded; a section's "Show 5 more" stays after its next
 * page when no company is found.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadDocumentTest {

    @Test
    public void aFileIsPlacedOnTheCompanyFoundAndTheCompanyOpens() throws Exception {
        MainActivity main = Harness.signInAndOpenMain();
        // createTempFile adds a generated part to the name, so later checks compare against
        // file.getName() rather than a fixed string.
        File file = File.createTempFile("offer", ".pdf");
        // Known text is written so the server's stored copy can be compared with the original
        // file, word for word.
        Files.write(file.toPath(), "Offer for Greenfield".getBytes());
        placeOnGreenfield(main, file);
        SalesHarness.tap(main.findViewById(R.id.btn_save));
        // Waiting for the file name as well as the completion fragment means the upload has
        // finished before the API is queried below.
        Harness.waitUntil(() -> Companies.current(main) instanceof UploadDocumentCompleteFragment && Harness.shows(main, file.getName()));
        // Documents are fetched for entity "Client" with entityId 5, and the first entry is taken,
        // so the test relies on the just-saved document being first in that list.
        UploadedCustomDocument kept = SalesHarness.api().fetchUploadedDocuments(Map.of("entity", "Client", "entityId", 5)).blockingFirst().getData().get(0);
        assertEquals(file.getName(), kept.getFilename());
        // Reading the body back through getFile shows that the file's bytes were uploaded, not
        // only its name.
        assertEquals("Offer for Greenfield", SalesHarness.api().getFile(kept.getId()).blockingFirst().body().string());

        // The completion screen's button opens the company the document was placed on.
        SalesHarness.tap(main.findViewById(R.id.btn_open_selected_task));
        Harness.waitUntil(() -> Companies.current(main) instanceof CompanyDetailsFragment && Harness.shows(main, "Greenfield Foods"));
        // The company's documents row must count exactly one, the document uploaded by this test.
        Harness.waitUntil(() -> "1".equals(Companies.text(main.findViewById(R.id.container), R.id.documents_row_value)));
    }

    @Test
    public void aPhotoTakenInsteadOfTheFileIsTheOneUploaded() throws Exception {
        MainActivity main = Harness.signInAndOpenMain();
        File file = File.createTempFile("offer", ".pdf");
        Files.write(file.toPath(), "Offer for Greenfield".getBytes());
        placeOnGreenfield(main, file);

        // Change › Take a photo: the camera writes its photo where the app's FileProvider told it to
        Views.installAppFor(main, new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        // The tap reaches the photo choice only after the file is already placed, so the photo
        // replaces a chosen file instead of starting an empty upload.
        SalesHarness.tap(main.findViewById(R.id.btn_change));
        SalesHarness.chooseAction(main, "Take a photo");
        // This takes the camera request the app started, and its intent carries the EXTRA_OUTPUT
        // Uri the app chose for the photo.
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writing through the content resolver plays the camera's part; the text differs from the
        // PDF's, so the later check proves the photo was uploaded instead of the file.
        try (OutputStream out = main.getContentResolver().openOutputStream(output)) {
            out.write("JPEG of the cold store".getBytes());
        }
        // The result data is null because, with EXTRA_OUTPUT, the photo is read from the output
        // Uri and not from the returned intent.
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The Uri's last path segment is the name the screen shows and the name the server must
        // store.
        String photo = output.getLastPathSegment();
        Harness.waitUntil(() -> Harness.shows(main, photo));

        SalesHarness.tap(main.findViewById(R.id.btn_save));
        Harness.waitUntil(() -> Companies.current(main) instanceof UploadDocumentCompleteFragment);
        UploadedCustomDocument kept = SalesHarness.api().fetchUploadedDocuments(Map.of("entity", "Client", "entityId", 5)).blockingFirst().getData().get(0);
        // The stored file name equals the photo's name, not the temporary PDF's.
        assertEquals(photo, kept.getFilename());
        assertEquals("JPEG of the cold store", SalesHarness.api().getFile(kept.getId()).blockingFirst().body().string());
    }

    @Test
    public void moreContactsKeepTheirShowMoreRowWithNoCompanyFound() throws Exception {
        MainActivity main = Harness.signInAndOpenMain();
        // The query "example" is expected to match six contacts and no company, so the list has no
        // company rows.
        RecyclerView list = showMore(main, "example", "contacts");   // six contacts, no company
        // Seven rows are the section header plus the six contacts; ">=" allows further rows such
        // as the "Show 5 more" row itself.
        Harness.waitUntil(() -> list.getAdapter().getItemCount() >= 7);   // the header and all six
        SalesHarness.waitForRow(list, "Show 5 more contacts");
    }

    @Test
    public void moreAppointmentsKeepTheirShowMoreRowWithNoCompanyFound() throws Exception {
        MainActivity main = Harness.signInAndOpenMain();
        RecyclerView list = showMore(main, "with", "appointments");   // four appointments, no company
        for (String appointment : new String[]{"Quarterly review with Brightwater", "Proposal walkthrough with Summit",
                "Lunch with Greenfield Foods", "Trade fair planning with Nordic Print"})
            SalesHarness.waitForRow(list, appointment);
        // After all four appointments are listed, the section's "Show 5 more" row must still be
        // there.
        SalesHarness.waitForRow(list, "Show 5 more appointments");
    }

    @Test
    public void moreOrdersKeepTheirShowMoreRowWithNoCompanyFound() throws Exception {
        // Probability 100 files the seeded sales under orders.
        harbourCranesKeepTheirShowMoreRow(100, "orders");
    }

    @Test
    public void moreOpportunitiesKeepTheirShowMoreRowWithNoCompanyFound() throws Exception {
        // Probability 50, anything below 100, files the seeded sales under opportunities.
        harbourCranesKeepTheirShowMoreRow(50, "opportunities");
    }

    /**
     * Four sales "Harbour crane 1" to "4" at the probability (100: orders, less: opportunities), on no company, searched
     * and their section's "Show 5 more" tapped: all four are listed and the section's "Show 5 more" stays.
     */
    private static void harbourCranesKeepTheirShowMoreRow(int probability, String section) throws Exception {
        MainActivity main = Harness.signInAndOpenMain();
        // The four sales are created through the API before the search runs, so they are already
        // in its results.
        for (int i = 1; i <= 4; i++) {
            Order.In crane = new Order.In();
            crane.setDescription("Harbour crane " + i);
            crane.setProbability(probability);
            // blockingGet waits for each create to finish before the next one is sent.
            SalesHarness.api().orders(crane).blockingGet();
        }
        RecyclerView list = showMore(main, "harbour", section);
        // The rows are awaited one by one, so the order in which they appear does not matter.
        for (int i = 1; i <= 4; i++) SalesHarness.waitForRow(list, "Harbour crane " + i);
        SalesHarness.waitForRow(list, "Show 5 more " + section);
    }

    /** "+" › Upload document with a file, the query searched and the section's "Show 5 more" tapped; returns the list. */
    private static RecyclerView showMore(MainActivity main, String query, String section) throws Exception {
        SalesHarness.createNew(main, "Upload document");
        // peek leaves the picker request in place, so getNextStartedActivityForResult on the next
        // line can consume it.
        Harness.waitUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        // The returned file is an empty temporary PDF; these tests look only at the search list,
        // not at the upload.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(File.createTempFile("offer", ".pdf"))));
        // The search view exists only once the upload fragment is shown, so the query must wait
        // for it.
        Harness.waitUntil(() -> Companies.current(main) instanceof UploadDocumentFragment);
        ((SearchView) main.findViewById(R.id.search_view)).setQuery(query, false);
        RecyclerView list = main.findViewById(R.id.rv_everything);
        // The "Show 5 more" row is tapped before the list is returned, and callers then wait for
        // the rows loaded by that tap.
        SalesHarness.tap(SalesHarness.waitForRow(list, "Show 5 more " + section));
        return list;
    }

    /** "+" › Upload document with the file picked on the phone, placed on Greenfield Foods found by search. */
    private static void placeOnGreenfield(MainActivity main, File file) {
        SalesHarness.createNew(main, "Upload document");
        Harness.waitUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        // RESULT_OK with the file's Uri stands in for the user picking that file in the system
        // picker.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Harness.waitUntil(() -> Companies.current(main) instanceof UploadDocumentFragment);
        ((SearchView) main.findViewById(R.id.search_view)).setQuery("greenfield", false);
        // waitForRow returns the row once the search shows it, and the tap places the document on
        // that company.
        SalesHarness.tap(SalesHarness.waitForRow(main.findViewById(R.id.rv_everything), "Greenfield Foods"));
        // The file name on screen confirms the pick went through before callers tap "Change" or
        // "Save".
        Harness.waitUntil(() -> Harness.shows(main, file.getName()));
    }
}
