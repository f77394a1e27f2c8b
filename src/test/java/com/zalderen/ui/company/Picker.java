package com.zalderen.ui.company;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zalderen.Harness;
import com.zalderen.ui.edit.EditActivity;

import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The picker or editor (EditActivity) that a screen started for a result, and handing its answer back as the system does. */
public final class Picker {
    public final Activity caller;
    public final ShadowActivity.IntentForResult request;
    public final EditActivity activity;

    private Picker(Activity caller, ShadowActivity.IntentForResult request) {
        this.caller = caller;
        this.request = request;
        this.activity = Harness.start(EditActivity.class, request.intent);
        Harness.settle();
    }

    /** The EditActivity that the caller asked for last, started. */
    public static Picker opened(Activity caller) {
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        if (request == null) throw new AssertionError("no picker was opened");
        assertEquals(EditActivity.class.getName(), request.intent.getComponent().getClassName());
        return new Picker(caller, request);
    }

    public View view() {
        return activity.getWindow().getDecorView();
    }

    /** Once the picker has finished, its result goes back to the caller. */
    public Intent returnResult() {
        Harness.waitUntil(activity::isFinishing);
        Intent data = shadowOf(activity).getResultIntent();
        shadowOf(caller).receiveResult(request.intent, shadowOf(activity).getResultCode(), data);
        Harness.settle();
        return data;
    }
}
