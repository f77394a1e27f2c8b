/*
 * Looks up the four views of a FloatingAddressInfoFragment by id and assigns them to its fields.
 * It wires the two buttons to onMapOptionsClicked and onEditClicked, and unbind clears all of it.
 */
package com.zalderen.ui.address_map;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;

public class FloatingAddressInfoFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value means the bindings are already cleared.
     */
    private FloatingAddressInfoFragment target;

    /**
     * The two button views are kept so unbind can detach their click listeners.
     */
    private View view2131296567;
    private View view2131296565;

    public FloatingAddressInfoFragment_ViewBinding(final FloatingAddressInfoFragment target, View source) {
        this.target = target;

        // The required-view lookups fail with the quoted field name when the id is missing from
        // the layout or has the wrong type.
        target.viewLabel = Utils.findRequiredViewAsType(source, R.id.view_label, "field 'viewLabel'", TextView.class);
        target.streetLabel = Utils.findRequiredViewAsType(source, R.id.street_label, "field 'streetLabel'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_map_options, "field 'btnMapOptions' and method 'onMapOptionsClicked'");
        target.btnMapOptions = Utils.castView(view, R.id.btn_map_options, "field 'btnMapOptions'", TextView.class);
        view2131296567 = view;
        // The debouncing listener lets repeated rapid taps trigger the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMapOptionsClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onEditClicked'");
        target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", TextView.class);
        view2131296565 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FloatingAddressInfoFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewLabel = null;
        target.streetLabel = null;
        target.btnMapOptions = null;
        target.btnEdit = null;

        // Removing the listeners stops the views from keeping the fragment reachable after unbind.
        view2131296567.setOnClickListener(null);
        view2131296567 = null;
        view2131296565.setOnClickListener(null);
        view2131296565 = null;
    }
}
