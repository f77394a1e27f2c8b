/*
 * Attaches documents through the app's pickers and checks them on screen and through the backend
 * API. The first test returns a temp file as the file chooser's result, downloads and previews it
 * into a stream registered on the Downloads collection, and then deletes it. The second test
 * writes to the camera's output URI itself before returning the result. Companies.pass(1000) lets
 * one second pass wherever the list must catch up with a change.
 */
package com.zalderen.ui.documents;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.data.model.UploadedCustomDocument;
import com.zalderen.ui.company.Companies;
import com.zalderen.ui.company.document.DocumentCompanyHolderFragment;
import com.zalderen.ui.contact_card.Steps;
import com.zalderen.ui.details.DetailsActivity;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.search.Views;
import com.zalderen.ui.sales.SalesHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A file picked on the phone is attached to a company, opened as downloaded and deleted; a camera photo goes on a contact. */
@RunWith(RobolectricTestRunner.class)
public class CompanyDocumentsTest {

    @Test
    public void aFileIsAttachedOpenedAndDeleted() throws Exception {
        MainActivity main = Harness.signInAndOpenMain();
        Companies.openCard(main, "Brightwater Logistics").requireView().findViewById(R.id.documents_holder).performClick();
        Harness.waitUntil(() -> Companies.current(main) instanceof DocumentCompanyHolderFragment);
        Harness.settle();
        // A real temp file gives the picker result a file URI, and its name is what the row and
        // the backend must show.
        File file = File.createTempFile("price-list", ".txt");
        Files.write(file.toPath(), "Prices 2025".getBytes());
        main.findViewById(R.id.fab).performClick();
        SalesHarness.chooseAction(main, "Browse my phone");
        // The chooser started for a result is answered with RESULT_OK and the file URI, as a file
        // manager would answer it.
        Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Harness.settle();
        Companies.pass(1000);   // the list asks again a second after the upload
        SalesHarness.waitForRow(main.findViewById(R.id.rv_list), file.getName());
        // The upload is expected under client id 1, with the file's own name.
        List<UploadedCustomDocument> kept = SalesHarness.api().fetchUploadedDocuments(Map.of("client.id", 1)).blockingFirst().getData();
        assertEquals(file.getName(), kept.get(0).getFilename());

        // tapping the row downloads it; Preview opens what was downloaded
        Uri download = Uri.parse(MediaStore.Downloads.EXTERNAL_CONTENT_URI + "/1");
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Registering this stream captures whatever the app writes to the first Downloads item, so
        // the downloaded bytes can be compared.
        shadowOf(main.getContentResolver()).registerOutputStream(download, saved);
        SalesHarness.waitForRow(main.findViewById(R.id.rv_list), file.getName()).performClick();
        SalesHarness.chooseAction(main, "Preview document");
        // Preview must start a viewer on the downloaded item itself, and that item's bytes must
        // equal the uploaded text.
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(download, view.getData());
        assertEquals("Prices 2025", saved.toString());

        SalesHarness.waitForRow(main.findViewById(R.id.rv_list), file.getName()).performClick();
        SalesHarness.chooseAction(main, "Delete");
        // Lets a second pass after Delete before the backend and the list are checked.
        Companies.pass(1000);
        Harness.waitUntil(() -> SalesHarness.api().fetchUploadedDocuments(Map.of("client.id", 1)).blockingFirst().getData().isEmpty());
        Harness.waitUntil(() -> !Harness.shows(main, file.getName()));
        // The subtitle's file count drops to zero once the list reflects the deletion.
        Harness.waitUntil(() -> Companies.text(main.findViewById(R.id.container), R.id.subtitle_label).startsWith("Files · 0"));
    }

    @Test
    public void aPhotoFromTheCameraIsAttachedToAContact() throws Exception {
        MainActivity main = Harness.signInAndOpenMain();
        DetailsActivity card = Steps.openContactCard(main, "Lars Holm ");
        card.findViewById(R.id.documents_row_clickable).performClick();
        Harness.waitUntil(() -> card.getSupportFragmentManager().findFragmentById(R.id.container) instanceof DocumentCompanyHolderFragment);
        // Installing an app for the capture intent lets the photo action find a camera to start.
        Views.installAppFor(card, new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        card.findViewById(R.id.fab).performClick();
        SalesHarness.chooseAction(card, "Take a photo");

        // the camera writes its photo where the app's FileProvider told it to
        ShadowActivity.IntentForResult camera = shadowOf(card).getNextStartedActivityForResult();
        // The test plays the camera here, writing bytes to the output URI that the app passed in
        // the intent.
        try (OutputStream out = card.getContentResolver().openOutputStream((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write("JPEG of the loading dock".getBytes());
        }
        // A null result intent mirrors a camera that only writes to the given URI, so the app must
        // read the photo from the URI it chose.
        shadowOf(card).receiveResult(camera.intent, Activity.RESULT_OK, null);
        Harness.waitUntil(() -> !SalesHarness.api().fetchUploadedDocuments(Map.of("entity", "Contact", "entityId", 1)).blockingFirst().getData().isEmpty());
        UploadedCustomDocument kept = SalesHarness.api().fetchUploadedDocuments(Map.of("entity", "Contact", "entityId", 1)).blockingFirst().getData().get(0);
        // Fetching the file by its id shows that the bytes written to the URI reached the backend
        // unchanged.
        assertEquals("JPEG of the loading dock", SalesHarness.api().getFile(kept.getId()).blockingFirst().body().string());
        Companies.pass(1000);
        SalesHarness.waitForRow(card.findViewById(R.id.rv_list), kept.getFilename());
        // the e-signs tab counts the e-sign Lars is asked to sign
        Harness.waitUntil(() -> "Files · 1 - E-signs · 1".equals(Companies.text(card.findViewById(R.id.container), R.id.subtitle_label)));
    }
}
