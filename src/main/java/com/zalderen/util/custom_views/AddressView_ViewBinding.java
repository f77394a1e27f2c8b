/*
 * Binds AddressView's mLabel field to the view_label TextView under the given root, failing if it
 * is missing or not a TextView. unbind sets the field back to null; a second unbind throws
 * IllegalStateException because the target was cleared by the first.
 */
package com.zalderen.util.custom_views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class AddressView_ViewBinding implements Unbinder {
    private AddressView target;

    public AddressView_ViewBinding(AddressView target) {
        this(target, target);
    }

    public AddressView_ViewBinding(AddressView target, View view) {
        this.target = target;

        target.mLabel = Utils.findRequiredViewAsType(view, R.id.view_label, "field 'mLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        AddressView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLabel = null;
    }
}
