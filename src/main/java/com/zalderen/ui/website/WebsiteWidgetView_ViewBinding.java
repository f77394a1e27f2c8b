/*
 * Fills WebsiteWidgetView's week and month item-view fields from views found by id, and sets them
 * to null on unbind.
 */
package com.zalderen.ui.website;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class WebsiteWidgetView_ViewBinding implements Unbinder {
    private WebsiteWidgetView target;

    public WebsiteWidgetView_ViewBinding(WebsiteWidgetView target) {
        this(target, target);
    }

    public WebsiteWidgetView_ViewBinding(WebsiteWidgetView target, View source) {
        this.target = target;

        // Both lookups throw if the layout lacks the id or holds a different view type, so a
        // missing child fails at bind time rather than later in bind(data).
        target.thisWeekWidgetView = Utils.findRequiredViewAsType(source, R.id.this_week_widget, "field 'thisWeekWidgetView'", WebsiteWidgetItemView.class);
        target.thisMonthWidgetView = Utils.findRequiredViewAsType(source, R.id.this_month_widget, "field 'thisMonthWidgetView'", WebsiteWidgetItemView.class);
    }

    @Override
    public void unbind() {
        WebsiteWidgetView target = this.target;
        // unbind may run only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.thisWeekWidgetView = null;
        target.thisMonthWidgetView = null;
    }
}
