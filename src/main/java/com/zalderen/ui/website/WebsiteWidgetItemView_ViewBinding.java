/*
 * Connects WebsiteWidgetItemView's three child-view fields to views found by id in a source view,
 * and clears them again on unbind. The ids and field names here must match the @BindView
 * annotations in the item view.
 */
package com.zalderen.ui.website;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.AutoFitTextView;
import com.zalderen.util.custom_views.RegularTextView;

public class WebsiteWidgetItemView_ViewBinding implements Unbinder {
    private WebsiteWidgetItemView target;

    public WebsiteWidgetItemView_ViewBinding(WebsiteWidgetItemView target) {
        this(target, target);
    }

    public WebsiteWidgetItemView_ViewBinding(WebsiteWidgetItemView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, so a
        // mismatched layout fails when binding.
        target.counterView = Utils.findRequiredViewAsType(source, R.id.counter, "field 'counterView'", RegularTextView.class);
        target.percentView = Utils.findRequiredViewAsType(source, R.id.percent, "field 'percentView'", AutoFitTextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleView'", RegularTextView.class);
    }

    @Override
    public void unbind() {
        WebsiteWidgetItemView target = this.target;
        // Because target is set to null on the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.counterView = null;
        target.percentView = null;
        target.titleView = null;
    }
}
