package com.zalderen.ui.order;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.data.model.Order;
import com.zalderen.ui.edit.EditActivity;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.sales.SalesHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** An order gets a product row (quantity, price, discount, a row custom field) and a second row, then the first is edited; the other stays and the totals follow. */
@RunWith(RobolectricTestRunner.class)
public class OrderRowsTest {

    @Test
    public void aRowIsAddedAndEditedAndTheTotalsFollow() {
        Harness.backend().setFeature("features", "orderRowCustom", true);
        MainActivity main = Harness.signInAndOpenMain();
        SalesHarness.openFromDrawer(main, R.id.sales);
        RecyclerView list = main.findViewById(R.id.receiver_view);
        SalesHarness.waitForRow(list, "Anna Lind").performClick();
        SalesHarness.waitForRow(list, "Annual service agreement").performClick();
        Harness.waitUntil(() -> Harness.shows(main, "Site Manager"));

        main.findViewById(R.id.add_product_holder).performClick();
        SalesHarness.pick(main, EditActivity.class, edit -> {
            SalesHarness.waitForRow(edit.findViewById(R.id.recycler_view), "Pallet racking unit").performClick();
            Harness.waitUntil(() -> edit.findViewById(R.id.plus_button) != null);
            SalesHarness.tap(edit.findViewById(R.id.plus_button));
            type(edit.findViewById(R.id.price_value), "4500");
            SalesHarness.fillCustomField(edit, "Serial number", "PR-7781");
            Harness.waitUntil(() -> Harness.shows(edit, "9,000"));
            edit.findViewById(R.id.btn_save).performClick();
        });
        Harness.waitUntil(() -> Harness.shows(main, "2 × 4,500 SEK · Discount 600") && Harness.shows(main, "9,000 SEK"));
        Order.Out.Data saved = SalesHarness.api().order(2).blockingFirst().getData();
        assertEquals(9000, saved.getValue(), 0.01);
        assertEquals("PR-7781", saved.getOrderRow().get(0).getCustom().get(0).getValue());
        SalesHarness.addTwoServiceVisits(main);   // a second row, which the edit below must keep

        // the row again: a 10 % discount on the list price
        SalesHarness.waitForRow(main.findViewById(R.id.rv_orders), "Pallet racking unit").performClick();
        SalesHarness.chooseAction(main, "Edit product");
        SalesHarness.pick(main, EditActivity.class, edit -> {
            type(edit.findViewById(R.id.discount_value_percent), "10");
            edit.findViewById(R.id.btn_save).performClick();
        });
        Harness.waitUntil(() -> Harness.shows(main, "2 × 4,320 SEK · Discount 960"));
        Harness.waitUntil(() -> "11,040 SEK".contentEquals(((TextView) main.findViewById(R.id.tv_price)).getText()));   // the order's value
        assertEquals("11,040", ((TextView) main.findViewById(R.id.net_amount_value)).getText().toString());
        assertEquals(11040, SalesHarness.api().order(2).blockingFirst().getData().getValue(), 0.01);
        assertEquals(2, SalesHarness.api().order(2).blockingFirst().getData().getOrderRow().size());
    }

    /** Types into a field as a person does: it has the focus while the text changes. */
    private static void type(EditText field, String text) {
        field.requestFocus();
        field.setText(text);
        Harness.settle();
    }
}
