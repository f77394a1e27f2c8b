/*
 * ButterKnife binding for MailStatusBar. It finds the three icon views by id and assigns them to
 * the bar's fields; unbind nulls them and may run only once.
 */
package com.zalderen.ui.groupmail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.AwesomeTextView;

public class MailStatusBar_ViewBinding implements Unbinder {
    private MailStatusBar target;

    @UiThread
    public MailStatusBar_ViewBinding(MailStatusBar target) {
        // The bar is both target and source, so the lookups search its own inflated children.
        this(target, target);
    }

    @UiThread
    public MailStatusBar_ViewBinding(MailStatusBar target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent from the bar's view tree or the view is not an
        // AwesomeTextView.
        target.unsubscribed = Utils.findRequiredViewAsType(source, R.id.unsubscribed, "field 'unsubscribed'", AwesomeTextView.class);
        target.viewed = Utils.findRequiredViewAsType(source, R.id.viewed, "field 'viewed'", AwesomeTextView.class);
        target.clicked = Utils.findRequiredViewAsType(source, R.id.clicked, "field 'clicked'", AwesomeTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MailStatusBar target = this.target;
        // Because target is cleared on the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.unsubscribed = null;
        target.viewed = null;
        target.clicked = null;
    }
}
