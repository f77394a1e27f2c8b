/*
 * Binds CampaignView's campaign field to the R.id.campaign view under the given root, failing if
 * that view is missing or of another type. unbind clears the field; the target is dropped on the
 * first unbind, so a second unbind throws IllegalStateException.
 */
package com.zalderen.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.RegularTextView;

public class CampaignView_ViewBinding implements Unbinder {
    private CampaignView target;

    public CampaignView_ViewBinding(CampaignView target) {
        // The target itself serves as the root searched for the view.
        this(target, target);
    }

    public CampaignView_ViewBinding(CampaignView target, View view) {
        this.target = target;

        target.campaign = Utils.findRequiredViewAsType(view, R.id.campaign, "field 'campaign'", RegularTextView.class);
    }

    @Override
    public void unbind() {
        CampaignView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.campaign = null;
    }
}
