/*
 * Fills the three bound view fields of a QuickLinkView by id from a source view, and clears them
 * again on unbind. Each lookup fails if its view is missing or has another type, so the layout
 * must carry all three ids.
 */
package com.zalderen.ui.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class QuickLinkView_ViewBinding implements Unbinder {
    private QuickLinkView target;

    public QuickLinkView_ViewBinding(QuickLinkView target) {
        // The one-argument form uses the view itself as the source of the lookups.
        this(target, target);
    }

    public QuickLinkView_ViewBinding(QuickLinkView target, View source) {
        this.target = target;

        target.quickLinkHolder = Utils.findRequiredViewAsType(source, R.id.quick_link_holder, "field 'quickLinkHolder'", LinearLayout.class);
        target.quickLinkIcon = Utils.findRequiredViewAsType(source, R.id.quick_link_icon, "field 'quickLinkIcon'", TextView.class);
        target.quickLinkDescription = Utils.findRequiredViewAsType(source, R.id.quick_link_description, "field 'quickLinkDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        QuickLinkView target = this.target;
        // Unbinding works once: target is nulled first, so a second call reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.quickLinkHolder = null;
        target.quickLinkIcon = null;
        target.quickLinkDescription = null;
    }
}
