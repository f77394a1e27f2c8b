/*
 * ButterKnife binding for HeaderWebForm: the constructor resolves the four count and percentage
 * labels and the four holder layouts by id into the view's fields. unbind sets them back to null,
 * so the binding no longer holds them.
 */
package com.zalderen.ui.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class HeaderWebForm_ViewBinding implements Unbinder {
    private HeaderWebForm target;

    /**
     * Uses the target view itself as the root for the lookups.
     */
    @UiThread
    public HeaderWebForm_ViewBinding(HeaderWebForm target) {
        this(target, target);
    }

    @UiThread
    public HeaderWebForm_ViewBinding(HeaderWebForm target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the inflated layout or the view has a
        // different type, so the layout and these fields must stay in step.
        target.countWeek = Utils.findRequiredViewAsType(source, R.id.count_week, "field 'countWeek'", TextView.class);
        target.countMonth = Utils.findRequiredViewAsType(source, R.id.count_month, "field 'countMonth'", TextView.class);
        target.countYear = Utils.findRequiredViewAsType(source, R.id.count_year, "field 'countYear'", TextView.class);
        target.formsPercentage = Utils.findRequiredViewAsType(source, R.id.forms_percentage, "field 'formsPercentage'", TextView.class);
        target.weekHolder = Utils.findRequiredViewAsType(source, R.id.week_holder, "field 'weekHolder'", LinearLayout.class);
        target.monthHolder = Utils.findRequiredViewAsType(source, R.id.month_holder, "field 'monthHolder'", LinearLayout.class);
        target.yearHolder = Utils.findRequiredViewAsType(source, R.id.year_holder, "field 'yearHolder'", LinearLayout.class);
        target.formsHolder = Utils.findRequiredViewAsType(source, R.id.forms_holder, "field 'formsHolder'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HeaderWebForm target = this.target;
        // Because target is cleared first, a second unbind fails with this exception instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.countWeek = null;
        target.countMonth = null;
        target.countYear = null;
        target.formsPercentage = null;
        target.weekHolder = null;
        target.monthHolder = null;
        target.yearHolder = null;
        target.formsHolder = null;
    }
}
