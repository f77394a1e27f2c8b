/*
 * Fills every @BindView field of WebsiteAdapter.ItemViewHolder from the row layout and later
 * releases them. The constructor resolves thirteen ids in the source view and writes each result
 * straight into the holder's package-private fields. unbind nulls the same thirteen fields, so the
 * holder no longer refers to the views. The two halves must stay in step: a field added to
 * ItemViewHolder needs a lookup here and a matching null assignment in unbind.
 */
package com.zalderen.ui.website;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.ui.leads.CountryFlagView;
import com.zalderen.ui.leads.MarketHistoryView;
import com.zalderen.ui.leads.StatusBarView;
import com.zalderen.util.custom_views.DateView;
import com.zalderen.util.custom_views.NameView;
import com.zalderen.util.custom_views.NotificationAvatar;
import com.zalderen.util.custom_views.RegularTextView;

public class WebsiteAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private WebsiteAdapter.ItemViewHolder target;

    public WebsiteAdapter$ItemViewHolder_ViewBinding(WebsiteAdapter.ItemViewHolder target, View source) {
        // Lookups run in field order, and target is stored first. The first missing or mistyped
        // view throws and leaves the later fields unset.
        this.target = target;
        target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", ConstraintLayout.class);
        target.dateView = Utils.findRequiredViewAsType(source, R.id.date_view, "field 'dateView'", DateView.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", NameView.class);
        target.contactName = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'contactName'", RegularTextView.class);
        target.statusBarView = Utils.findRequiredViewAsType(source, R.id.status_bar_view, "field 'statusBarView'", StatusBarView.class);
        target.marketHistoryView = Utils.findRequiredViewAsType(source, R.id.market_history_view, "field 'marketHistoryView'", MarketHistoryView.class);
        target.leadListItemAvatar = Utils.findRequiredViewAsType(source, R.id.lead_list_item_avatar, "field 'leadListItemAvatar'", NotificationAvatar.class);
        target.leadListItemAssign = Utils.findRequiredViewAsType(source, R.id.lead_list_item_assign, "field 'leadListItemAssign'", RelativeLayout.class);
        // assignIcon is declared as a plain View, so findRequiredView is used and no type check or
        // cast takes place.
        target.assignIcon = Utils.findRequiredView(source, R.id.assign_icon, "field 'assignIcon'");
        target.dataHolder = Utils.findRequiredViewAsType(source, R.id.data_holder, "field 'dataHolder'", LinearLayout.class);
        target.countryFlagView = Utils.findRequiredViewAsType(source, R.id.country_flag_view, "field 'countryFlagView'", CountryFlagView.class);
        target.companyNotInZalderenHolder = Utils.findRequiredViewAsType(source, R.id.company_not_in_zalderen_holder, "field 'companyNotInZalderenHolder'", ConstraintLayout.class);
        target.btnOptions = Utils.findRequiredViewAsType(source, R.id.btn_options, "field 'btnOptions'", TextView.class);
    }

    @Override
    public void unbind() {
        WebsiteAdapter.ItemViewHolder target = this.target;
        // A null target means unbind has already run, so a repeated call throws instead of
        // silently succeeding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The binding drops its own reference before clearing the fields. Afterwards this
            // object holds no holder, although the local copy is still used below.
            this.target = null;
            target.itemContent = null;
            target.dateView = null;
            target.nameView = null;
            target.contactName = null;
            target.statusBarView = null;
            target.marketHistoryView = null;
            target.leadListItemAvatar = null;
            target.leadListItemAssign = null;
            target.assignIcon = null;
            target.dataHolder = null;
            target.countryFlagView = null;
            target.companyNotInZalderenHolder = null;
            target.btnOptions = null;
        }
    }
}
