package com.zalderen.ui.esign;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.company.Companies;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.sales.SalesHarness;
import com.zalderen.ui.search.Views;
import com.zalderen.ui.web_view.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 63: an e-sign opened from the list shows its status and parties and its PDF, downloaded from the backend; a
 * Oneflow e-sign opened from a company's documents opens its contract in the in-app browser.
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
    }

    private static android.view.View row(MainActivity main, String text) {
        android.view.View view = SalesHarness.find(main.findViewById(R.id.container), text);
        while (!view.hasOnClickListeners()) view = (android.view.View) view.getParent();
        return view;
    }
}
