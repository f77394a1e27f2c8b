package com.zalderen.ui.esign;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.company.Companies;
import com.zalderen.ui.esign.details.ESignDetailFragment;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.main.Records;
import com.zalderen.ui.sales.SalesHarness;
import com.zalderen.ui.search.Views;
import com.zalderen.ui.web_view.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * An e-sign opened from the list shows its status and parties and its PDF, downloaded from the backend; a
 * Oneflow e-sign opened from a company's documents opens its contract in the in-app browser; one without file or signing
 * service, opened from its event in a company's history, downloads its PDF by its document id. On a phone without a
 * PDF app the PDF is downloaded to the phone too, and its link, which carries the user's token, goes to no other app.
 */
@RunWith(RobolectricTestRunner.class)
public class EsignDetailsTest {

    @Test
    public void anEsignShowsItsPartiesAndPdfAndAOneflowContractOpens() throws Exception {
        MainActivity main = Harness.signInAndOpenMain();
        SalesHarness.openFromDrawer(main, R.id.esign);
        Harness.waitUntil(() -> Harness.shows(main, "Brightwater Logistics"));
        SalesHarness.tap(row(main, "Brightwater Logistics"));
        Harness.waitUntil(() -> Companies.current(main) instanceof ESignDetailsHolderFragment && Harness.shows(main, "Lars Holm"));
        for (String text : new String[]{"Waiting for signing", "Sara Nyström", "Signing participants • 2", "Fleet tracking agreement", "Anna Lind"})
            if (!Harness.shows(main, text)) throw new AssertionError("the e-sign does not show " + text);

        // a PDF app is on the phone: the PDF is downloaded from the backend and handed to it
        Intent pdf = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("content://document.pdf"), "application/pdf");
        Views.installAppFor(main, pdf);
        Uri download = Uri.parse(MediaStore.Downloads.EXTERNAL_CONTENT_URI + "/1");
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        shadowOf(main.getContentResolver()).registerOutputStream(download, saved);
        SalesHarness.tap(main.findViewById(R.id.documentRow));
        Harness.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(download, shadowOf(main).getNextStartedActivity().getData());
        assertEquals(SalesHarness.api().getEsignFile("1").blockingFirst().string(), saved.toString());
        assertEquals("%PDF-1.4 Fleet tracking agreement, Brightwater Logistics", saved.toString());

        // Oakridge's documents › E-signs: Erik's Oneflow contract
        Companies.openCard(main, "Oakridge Construction").requireView().findViewById(R.id.documents_holder).performClick();
        Harness.waitUntil(() -> Harness.shows(main, "E-signs"));
        SalesHarness.tap((android.view.View) SalesHarness.find(main.findViewById(R.id.container), "E-signs").getParent());   // its tab
        Harness.waitUntil(() -> Harness.shows(main, "Site survey contract"));
        SalesHarness.tap(row(main, "Site survey contract"));
        Harness.waitUntil(() -> Companies.current(main) instanceof ESignDetailsHolderFragment && Harness.shows(main, "Johan Ström"));
        SalesHarness.tap(main.findViewById(R.id.documentRow));
        Intent contract = shadowOf(main).getNextStartedActivity();
        WebViewActivity browser = Harness.start(WebViewActivity.class, contract);
        assertEquals("https://app.oneflow.com/contracts/880123", shadowOf((WebView) browser.findViewById(R.id.webview)).getLastLoadedUrl());

        // an e-sign with no file and no signing service, opened from its event in Oakridge's history: its PDF by document id
        int id = Records.create("esigns", "{\"title\":\"Paper supply terms\",\"state\":20,\"integrationId\":-1,\"documentId\":\"6601\",\"file\":null,\"client\":{\"id\":2},"
                + "\"user\":{\"id\":1,\"name\":\"Anna Lind\",\"email\":\"anna.lind@northwind.example\"},\"involved\":[],\"pdf\":\"%PDF-1.4 Paper supply terms\"}");
        Records.create("events", "{\"entityType\":\"Esign\",\"subType\":\"Sent\",\"date\":\"2026-01-12T09:00:00.000Z\",\"client\":{\"id\":2},"
                + "\"contacts\":[{\"id\":3,\"name\":\"Johan Ström\"}],\"esign\":{\"id\":" + id + ",\"user\":{\"id\":1,\"name\":\"Anna Lind\"}}}");
        SalesHarness.openFromDrawer(main, R.id.esign);   // off Companies, so that the drawer opens them again
        Companies.openCard(main, "Oakridge Construction");
        Harness.waitUntil(() -> Harness.shows(main, "Anna Lind sent an e-sign to Johan Ström "));
        SalesHarness.tap(row(main, "Anna Lind sent an e-sign to Johan Ström "));
        Harness.waitUntil(() -> Companies.current(main) instanceof ESignDetailFragment && Harness.shows(main, "Paper supply terms"));
        Uri second = Uri.parse(MediaStore.Downloads.EXTERNAL_CONTENT_URI + "/2");
        ByteArrayOutputStream terms = new ByteArrayOutputStream();
        shadowOf(main.getContentResolver()).registerOutputStream(second, terms);
        SalesHarness.tap(main.findViewById(R.id.documentRow));
        Harness.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(second, shadowOf(main).getNextStartedActivity().getData());
        assertEquals("%PDF-1.4 Paper supply terms", terms.toString());
    }

    @Test
    public void withoutAPdfAppThePdfIsDownloadedAndItsLinkGoesToNoOtherApp() throws Exception {
        MainActivity main = Harness.signInAndOpenMain();
        SalesHarness.openFromDrawer(main, R.id.esign);
        Harness.waitUntil(() -> Harness.shows(main, "Brightwater Logistics"));
        SalesHarness.tap(row(main, "Brightwater Logistics"));
        Harness.waitUntil(() -> Companies.current(main) instanceof ESignDetailsHolderFragment && Harness.shows(main, "Fleet tracking agreement"));

        Uri download = Uri.parse(MediaStore.Downloads.EXTERNAL_CONTENT_URI + "/1");
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        shadowOf(main.getContentResolver()).registerOutputStream(download, saved);
        SalesHarness.tap(main.findViewById(R.id.documentRow));
        Harness.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(download, opened.getData());
        assertEquals("%PDF-1.4 Fleet tracking agreement, Brightwater Logistics", saved.toString());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private static android.view.View row(MainActivity main, String text) {
        android.view.View view = SalesHarness.find(main.findViewById(R.id.container), text);
        while (!view.hasOnClickListeners()) view = (android.view.View) view.getParent();
        return view;
    }
}
