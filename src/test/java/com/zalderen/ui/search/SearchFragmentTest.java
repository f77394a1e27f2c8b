package com.zalderen.ui.search;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.details.DetailsActivity;
import com.zalderen.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 86: the drawer's search box searches everything at once; a hit can be called or opened. */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    @Test
    public void typingFindsCompaniesAndContactsAndAContactHitCanBeCalledOrOpened() {
        MainActivity main = Harness.signInAndOpenMain();
        main.findViewById(R.id.search_background).performClick();
        Harness.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SearchFragment);

        ((SearchView) main.findViewById(R.id.search_view)).setQuery("brightwater", false);
        Harness.waitUntil(() -> Harness.shows(main, "Brightwater Logistics") && Harness.shows(main, "Contacts (2)"));

        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+46 31 555 120 10"));
        Views.installAppFor(main, dial);
        View larsRow = (View) Views.find(main, "Lars Holm ").getParent();
        larsRow.findViewById(R.id.search_contact_phone).performClick();
        assertEquals(dial.getData(), shadowOf(main).getNextStartedActivity().getData());

        Views.tap(main, "Lars Holm ");
        DetailsActivity card = Harness.start(DetailsActivity.class, shadowOf(main).getNextStartedActivity());
        Harness.waitUntil(() -> Harness.shows(card, "Logistics Director"));
    }
}
