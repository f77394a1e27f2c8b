/*
 * ButterKnife binding for HeaderView. It finds the date-and-count TextView and assigns it to the
 * view's field, and unbind nulls it. The one-argument constructor passes the view itself as the
 * search source.
 */
package com.zalderen.ui.groupmail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class HeaderView_ViewBinding implements Unbinder {
    private HeaderView target;

    @UiThread
    public HeaderView_ViewBinding(HeaderView target) {
        this(target, target);
    }

    @UiThread
    public HeaderView_ViewBinding(HeaderView target, View source) {
        this.target = target;

        target.dateAndCount = Utils.findRequiredViewAsType(source, R.id.dateAndCount, "field 'dateAndCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HeaderView target = this.target;
        // Because target is cleared on the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dateAndCount = null;
    }
}
