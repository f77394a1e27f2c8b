package com.zalderen.ui.sales;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.company.Companies;
import com.zalderen.ui.company.order.OrderCompanyFragment;
import com.zalderen.ui.contact_card.Steps;
import com.zalderen.ui.details.DetailsActivity;
import com.zalderen.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * A company's orders from its card, in the recurring-revenue model: its MRR changes with the current MRR
 * and the change over 12 months, then its one-off orders with their 12-month sales, summed by the backend;
 * a contact's orders with total and 12-month sales from the contact card.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyOrdersTest {

    @Test
    public void aCompanyShowsItsRecurringRevenueChangesAndItsOrders() {
        Harness.backend().setClientParam("SalesModel", "rr");
        MainActivity main = Harness.signInAndOpenMain();
        View card = Companies.openCard(main, "Summit Consulting Group").getView();
        SalesHarness.tap(card.findViewById(R.id.orders_row));
        Harness.waitUntil(() -> Companies.current(main) instanceof OrderCompanyFragment);
        View tab = Companies.current(main).getView();
        RecyclerView list = tab.findViewById(R.id.collapsible_recyclerview);

        assertNotNull(SalesHarness.find(SalesHarness.waitForRow(list, "Analytics platform"), "5,000 SEK"));   // 2 × 2,500 a month
        assertNotNull(SalesHarness.find(SalesHarness.waitForRow(list, "Reporting add-on"), "1,200 SEK"));
        Harness.waitUntil(() -> Companies.shows(tab, "Current MRR") && Companies.shows(tab, "MRR change, 12 months"));
        assertEquals("6,200", Companies.text(tab, R.id.sum_one_value));
        assertEquals("5,000", Companies.text(tab, R.id.sum_two_value));   // the older add-on is out of the 12 months

        SalesHarness.tap(tab.findViewById(R.id.rb_one_offs));
        assertNotNull(SalesHarness.find(SalesHarness.waitForRow(list, "Strategy workshop"), "30,000 SEK"));
        Harness.waitUntil(() -> Companies.shows(tab, "Sales, 12 months"));
        assertEquals("9,800", Companies.text(tab, R.id.sum_two_value));   // the workshop is older than 12 months
    }

    @Test
    public void aContactShowsItsOrdersAndSales() {
        DetailsActivity card = Steps.openContactCard(Harness.signInAndOpenMain(), "Emma Wiklund ");
        Harness.waitUntil(() -> card.findViewById(R.id.contact_card_orders_row_clickable).isShown());
        card.findViewById(R.id.contact_card_orders_row_clickable).performClick();
        MainActivity orders = Steps.follow(card, MainActivity.class);
        Harness.waitUntil(() -> Harness.shows(orders, "Strategy workshop") && Harness.shows(orders, "Total sales")
                && Harness.shows(orders, "Sales, 12 months"));
        View tab = orders.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        assertEquals("41,000", Companies.text(tab, R.id.sum_one_value));   // won only: not the framework deal at 50 %
        assertEquals("9,800", Companies.text(tab, R.id.sum_two_value));
    }
}
