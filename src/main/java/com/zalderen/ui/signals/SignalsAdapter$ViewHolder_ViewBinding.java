/*
 * Binds the child views of one signals list row to the fields of a SignalsAdapter.ViewHolder, and
 * later clears them. The constructor finds each view in the row's root by resource id, casts it to
 * the expected widget type and stores it on the holder. unbind nulls every one of those fields so
 * the holder stops referencing the views. unbind may run only once after construction.
 */
package com.zalderen.ui.signals;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.CustomTextView;

public final class SignalsAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder while bindings are live; unbind sets it to null, and that null is
     * what marks the bindings as cleared.
     */
    private SignalsAdapter.ViewHolder target;

    public SignalsAdapter$ViewHolder_ViewBinding(SignalsAdapter.ViewHolder target, View source) {
        this.target = target;
        // Butterknife's findRequiredViewAsType fails if source has no view with this id or the
        // view is not of the given class; the quoted field name is used in that error message.
        target.container = Utils.findRequiredViewAsType(
                source,
                R.id.container,
                "field 'container'",
                ConstraintLayout.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(
                source,
                R.id.tv_company_name,
                "field 'tvCompanyName'",
                TextView.class);
        target.tvSignalsTitle = Utils.findRequiredViewAsType(
                source,
                R.id.tv_signals_title,
                "field 'tvSignalsTitle'",
                TextView.class);
        target.ivSignalsImage = Utils.findRequiredViewAsType(
                source,
                R.id.iv_signals_img,
                "field 'ivSignalsImage'",
                ImageView.class);
        target.tvSignalsDescription = Utils.findRequiredViewAsType(
                source,
                R.id.tv_signals_description,
                "field 'tvSignalsDescription'",
                TextView.class);
        target.signalsAddButton = Utils.findRequiredViewAsType(
                source,
                R.id.signals_add_button,
                "field 'signalsAddButton'",
                LinearLayout.class);
        target.signalsPinButton = Utils.findRequiredViewAsType(
                source,
                R.id.signals_pin_button,
                "field 'signalsPinButton'",
                LinearLayout.class);
        // The layout must declare the app's CustomTextView at this id, or the class check fails.
        target.tvPinIcon = Utils.findRequiredViewAsType(
                source,
                R.id.tv_pin_icon,
                "field 'tvPinIcon'",
                CustomTextView.class);
        target.tvPin =
                Utils.findRequiredViewAsType(source, R.id.tv_pin, "field 'tvPin'", TextView.class);
        target.tvDate =
                Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.iconSignalsRight = Utils.findRequiredViewAsType(
                source,
                R.id.icon_signals_right,
                "field 'iconSignalsRight'",
                TextView.class);
    }

    @Override
    public void unbind() {
        SignalsAdapter.ViewHolder target = this.target;
        // A second unbind throws here instead of clearing the fields again.
        if (null == target) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // After this point, any read of these holder fields returns null.
        target.container = null;
        target.tvCompanyName = null;
        target.tvSignalsTitle = null;
        target.ivSignalsImage = null;
        target.tvSignalsDescription = null;
        target.signalsAddButton = null;
        target.signalsPinButton = null;
        target.tvPinIcon = null;
        target.tvPin = null;
        target.tvDate = null;
        target.iconSignalsRight = null;
    }
}
