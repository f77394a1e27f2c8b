/*
 * Runs a company's subscription details page through the app and checks it against what the
 * backend stores. The path is the company card, then its subscriptions holder, then a
 * subscription's page, which opens in another MainActivity. In the first test a contact is added
 * through the EditActivity picker, and then a second subscription's campaign is changed; both are
 * checked on the page and through the app's own ApiService. The second test empties a
 * subscription's order rows through the API before opening it. Each test turns on the
 * recurringOrder feature before signing in.
 */
package com.zalderen.ui.sales;

import android.view.View;
import android.widget.TextView;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.data.model.Agreement;
import com.zalderen.ui.agreements.holder.AgreementsHolderFragment;
import com.zalderen.ui.company.Companies;
import com.zalderen.ui.contact_card.Steps;
import com.zalderen.ui.edit.EditActivity;
import com.zalderen.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

/**
 * A subscription opened from the company's list shows its amounts; a contact is added to it and saved; another's campaign is changed, saved and shown.
 * A subscription without products opens with zero amounts.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionDetailsTest {

    @Test
    public void aContactIsAddedToASubscription() {
        Harness.backend().setFeature("features", "recurringOrder", true);
        MainActivity main = Harness.signInAndOpenMain();
        View card = Companies.openCard(main, "Summit Consulting Group").getView();
        SalesHarness.tap(card.findViewById(R.id.rl_current_subscriptions_holder));
        Harness.waitUntil(() -> Companies.current(main) instanceof AgreementsHolderFragment && Harness.shows(main, "Support retainer"));
        Steps.tap(main.getWindow().getDecorView(), "Support retainer");
        // From here the page lives in details, so every lookup on it goes through details rather
        // than main.
        MainActivity details = Steps.follow(main, MainActivity.class);

        // The yearly text marks the page as loaded before single fields are read; 14,400 is four
        // quarters of 3,600.
        Harness.waitUntil(() -> Harness.shows(details, "14,400 SEK per year"));
        // Any view's root gives the whole page to search, and missing_contact_holder is there
        // while no contact is set.
        View page = details.findViewById(R.id.missing_contact_holder).getRootView();
        assertEquals("1,200 SEK per month", Companies.text(page, R.id.price_per_month));
        assertEquals("Quarterly", Companies.text(page, R.id.subscription_length_value));
        assertEquals("3,600 SEK quarterly", Companies.text(page, R.id.order_content_value));
        assertEquals("3,600", Companies.text(page, R.id.amount_value));   // 3 × 1,200 each quarter

        SalesHarness.tap(details.findViewById(R.id.missing_contact_holder));
        // pick runs the picker the tap started, lets the lambda choose the contact and hands the
        // result back under the request's own code.
        SalesHarness.pick(details, EditActivity.class, p -> {
            Harness.waitUntil(() -> Harness.shows(p, "Emma Wiklund "));
            Steps.tap(p.getWindow().getDecorView(), "Emma Wiklund ");
        });
        // The client holder turns visible only once the picked contact has reached the page.
        Harness.waitUntil(() -> page.findViewById(R.id.client_holder).getVisibility() == View.VISIBLE);
        assertEquals("Emma Wiklund", Companies.text(page, R.id.tv_client_name).trim());
        // Subscription 2 is read back from the backend, so the check covers the stored record and
        // not just the page; its yearly value must still be 14,400 after the save.
        Agreement saved = SalesHarness.api().fetchAgreements(SalesHarness.query("id", 2)).blockingFirst().getData().get(0);
        assertEquals("Emma Wiklund", saved.getContact().getName().trim());
        assertEquals(14400, saved.getYearlyValue(), 0.001);

        // The company's list is still in main, so the second subscription opens from there in its
        // own MainActivity.
        Steps.tap(main.getWindow().getDecorView(), "Analytics licence");
        MainActivity licence = Steps.follow(main, MainActivity.class);
        Harness.waitUntil(() -> Harness.shows(licence, "Spring trade fair"));
        // This TextView is kept so the last wait can prove that the same view is updated in place.
        TextView campaign = (TextView) Companies.find(licence.getWindow().getDecorView(), "Spring trade fair");
        Steps.tap(licence.getWindow().getDecorView(), "Spring trade fair");
        SalesHarness.pick(licence, EditActivity.class, p -> {
            Harness.waitUntil(() -> Harness.shows(p, "Autumn newsletter"));
            Steps.tap(p.getWindow().getDecorView(), "Autumn newsletter");
        });
        // The backend is polled first, because the save may land after the picker has finished.
        Harness.waitUntil(() -> "Autumn newsletter".equals(SalesHarness.api().fetchAgreements(SalesHarness.query("id", 1)).blockingFirst().getData().get(0).getCampaign().getName()));
        Harness.waitUntil(() -> "Autumn newsletter".equals(campaign.getText().toString()));   // the page shows it without being opened again
    }

    @Test
    public void aSubscriptionWithoutProductsOpens() {
        Harness.backend().setFeature("features", "recurringOrder", true);
        MainActivity main = Harness.signInAndOpenMain();
        Agreement retainer = SalesHarness.api().fetchAgreements(SalesHarness.query("id", 2)).blockingFirst().getData().get(0);
        // Clearing the order rows and saving through the API before the card opens means the page
        // loads the subscription with no products.
        retainer.setOrderRow(new ArrayList<>());
        SalesHarness.api().saveAgreement(retainer, 2).blockingFirst();
        View card = Companies.openCard(main, "Summit Consulting Group").getView();
        SalesHarness.tap(card.findViewById(R.id.rl_current_subscriptions_holder));
        Harness.waitUntil(() -> Companies.current(main) instanceof AgreementsHolderFragment && Harness.shows(main, "Support retainer"));
        Steps.tap(main.getWindow().getDecorView(), "Support retainer");
        MainActivity details = Steps.follow(main, MainActivity.class);

        // Both conditions must hold, so the page has filled in its length before the amount is
        // read as "0".
        Harness.waitUntil(() -> details.findViewById(R.id.missing_contact_holder) != null
                && "Quarterly".equals(Companies.text(details.findViewById(R.id.missing_contact_holder).getRootView(), R.id.subscription_length_value)));
        assertEquals("0", Companies.text(details.findViewById(R.id.missing_contact_holder).getRootView(), R.id.amount_value));
    }
}
