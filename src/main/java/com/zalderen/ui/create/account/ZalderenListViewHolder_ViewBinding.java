/*
 * Fills ZalderenListViewHolder's five view fields from a row view by resource id, and clears them
 * again in unbind. Each lookup throws if the id is missing or the view has another class, with the
 * quoted field name in the message. unbind may run only once per instance.
 */
package com.zalderen.ui.create.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.ui.leads.CountryFlagView;
import com.zalderen.util.custom_views.NotificationAvatar;

public class ZalderenListViewHolder_ViewBinding implements Unbinder {
    private ZalderenListViewHolder target;

    public ZalderenListViewHolder_ViewBinding(ZalderenListViewHolder target, View source) {
        this.target = target;

        target.layout = Utils.findRequiredViewAsType(source, R.id.company_holder, "field 'layout'", ViewGroup.class);
        target.account = Utils.findRequiredViewAsType(source, R.id.company_label, "field 'account'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.company_description, "field 'description'", TextView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", NotificationAvatar.class);
        target.flagView = Utils.findRequiredViewAsType(source, R.id.company_view_flag, "field 'flagView'", CountryFlagView.class);
    }

    @Override
    public void unbind() {
        ZalderenListViewHolder target = this.target;
        // A second call throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields are cleared, so the check above catches any repeat call.
        this.target = null;

        target.layout = null;
        target.account = null;
        target.description = null;
        target.avatar = null;
        target.flagView = null;
    }
}
