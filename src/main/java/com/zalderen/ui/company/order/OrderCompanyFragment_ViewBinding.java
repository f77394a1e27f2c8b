/*
 * Binds the fragment's empty view and progress bar from its inflated layout, on top of what the
 * base binding already sets, and clears them again on unbind. The target reference also records
 * whether the bindings are still live.
 */
package com.zalderen.ui.company.order;

import android.view.View;

import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.ui.base.CollapsibleHeaderRecyclerViewFragment_ViewBinding;
import com.zalderen.ui.empty_view.EmptyView;

public class OrderCompanyFragment_ViewBinding extends CollapsibleHeaderRecyclerViewFragment_ViewBinding {
    private OrderCompanyFragment target;

    public OrderCompanyFragment_ViewBinding(OrderCompanyFragment target, View source) {
        super(target, source);
        this.target = target;

        // Base fields are bound by super first. Both lookups throw if the id is missing from
        // source.
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
        target.progressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    }

    @Override
    public void unbind() {
        OrderCompanyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyView = null;
        target.progressBar = null;

        super.unbind();
    }
}
