/*
 * ButterKnife binding for LeadsListItemViewHolder. The constructor looks up every annotated id in
 * the row view and assigns it to the matching holder field, and unbind clears them all again. Each
 * lookup is required, so a missing id, or a view of the wrong class, stops construction with an
 * error that names the field. The target reference doubles as the bound state: unbind nulls it
 * first, so a second unbind throws.
 */
package com.zalderen.ui.leads;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.MediumTextView;
import com.zalderen.util.custom_views.NotificationAvatar;

public class LeadsListItemViewHolder_ViewBinding implements Unbinder {
	private LeadsListItemViewHolder target;

	public LeadsListItemViewHolder_ViewBinding(LeadsListItemViewHolder target, View source) {
		this.target = target;

		target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", MediumTextView.class);
		target.assignedView = Utils.findRequiredViewAsType(source, R.id.assigned_view, "field 'assignedView'", TextView.class);
		target.statusBarView = Utils.findRequiredViewAsType(source, R.id.status_bar_view, "field 'statusBarView'", StatusBarView.class);
		target.marketHistoryView = Utils.findRequiredViewAsType(source, R.id.market_history_view, "field 'marketHistoryView'", MarketHistoryView.class);
		target.countryFlagView = Utils.findRequiredViewAsType(source, R.id.country_flag_view, "field 'countryFlagView'", CountryFlagView.class);
		target.leadListItemAvatar = Utils.findRequiredViewAsType(source, R.id.lead_list_item_avatar, "field 'leadListItemAvatar'", NotificationAvatar.class);
		target.leadListItemAssign = Utils.findRequiredViewAsType(source, R.id.lead_list_item_assign, "field 'leadListItemAssign'", RelativeLayout.class);
		target.leadListRowLayout = Utils.findRequiredViewAsType(source, R.id.lead_list_row_layout, "field 'leadListRowLayout'", RelativeLayout.class);
		// assignIcon is typed as a plain View, so only its presence is checked, not its class.
		target.assignIcon = Utils.findRequiredView(source, R.id.assign_icon, "field 'assignIcon'");
	}

	@Override
	public void unbind() {
		LeadsListItemViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields drops the holder's references to the row's views so they are not kept
		// reachable through it.
		target.name = null;
		target.assignedView = null;
		target.statusBarView = null;
		target.marketHistoryView = null;
		target.countryFlagView = null;
		target.leadListItemAvatar = null;
		target.leadListItemAssign = null;
		target.leadListRowLayout = null;
		target.assignIcon = null;
	}
}
