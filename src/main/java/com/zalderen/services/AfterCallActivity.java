/*
 * Shows a three-button screen after a call that opens MainActivity on an empty order form or an
 * empty activity form, or simply closes. Each create button puts a Parcels-wrapped Screen under
 * the "data_key_fragment" extra. The Screen pairs the fragment class with arguments built from a
 * fresh model object, so the two create paths differ only in fragment class and argument object.
 * Neither path finishes this activity, so it stays behind the opened screen.
 */
package com.zalderen.services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.zenlarel.android.sdk.ZenlaRel;
import com.zalderen.R;
import com.zalderen.data.model.Order;
import com.zalderen.ui.create.activity.CreateActivityFragment;
import com.zalderen.ui.create.order.CreateOrderFragment;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.util.custom_views.Screen;

import org.parceler.Parcels;

import timber.log.Timber;

public class AfterCallActivity extends Activity {
    Button createActivity;
    Button createOrder;
    Button close;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d("after call activity %s", "attempt");
        // The layout must be set before the findViewById calls below; otherwise they return null
        // and setOnClickListener throws.
        setContentView(R.layout.after_call_activity);


        createActivity = findViewById(R.id.after_call_create_activity);
        createActivity.setOnClickListener(v -> createActivity());
        Timber.d("after call activity %s", "created");
        createOrder = findViewById(R.id.after_call_create_order);
        createOrder.setOnClickListener(v -> createOrder());
        close = findViewById(R.id.after_call_close);
        // Closing only finishes the activity and returns no result.
        close.setOnClickListener(v -> finish());
    }

    /**
     * Starts from an empty Order.Out.Data, so the order form opens with nothing filled in.
     */
    private void createOrder() {
        Order.Out.Data order = new Order.Out.Data();
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("data_key_fragment", Parcels.wrap(new Screen(CreateOrderFragment.class, CreateOrderFragment.newArgs(order))));
        startActivity(intent);

    }

    void createActivity() {
        com.zalderen.data.model.activity.Activity.In activityIn = new com.zalderen.data.model.activity.Activity.In();
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("data_key_fragment", Parcels.wrap(new Screen(CreateActivityFragment.class, CreateActivityFragment.newArgs(activityIn))));
        startActivity(intent);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every resource lookup in this activity goes through the context returned by the imported
        // SDK's wrap call, because it replaces the base context before attachment.
        super.attachBaseContext(ZenlaRel.wrap(newBase));
    }
}
