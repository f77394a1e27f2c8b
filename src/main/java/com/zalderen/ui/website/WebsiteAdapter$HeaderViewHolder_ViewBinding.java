/*
 * Connects HeaderViewHolder to its layout. The constructor looks up header_view in the source view
 * and stores it in headerView, and unbind clears both references. ButterKnife's
 * findRequiredViewAsType throws when the id is absent or the view has another type.
 */
package com.zalderen.ui.website;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.HeaderView;

public class WebsiteAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private WebsiteAdapter.HeaderViewHolder target;

    public WebsiteAdapter$HeaderViewHolder_ViewBinding(WebsiteAdapter.HeaderViewHolder target, View source) {
        this.target = target;
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    }

    @Override
    public void unbind() {
        WebsiteAdapter.HeaderViewHolder target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.headerView = null;
        }
    }
}
