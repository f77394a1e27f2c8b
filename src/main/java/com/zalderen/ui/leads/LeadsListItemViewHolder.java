/*
 * Holds the views of one row in the leads list. The constructor hands itemView to ButterKnife,
 * which fills each annotated field by looking up its id inside that view. The fields are
 * package-private so the binding class in this package can assign them, and a row layout lacking
 * any of these ids makes binding fail.
 */
package com.zalderen.ui.leads;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.util.custom_views.MediumTextView;
import com.zalderen.util.custom_views.NotificationAvatar;

public class LeadsListItemViewHolder extends RecyclerView.ViewHolder {
	@BindView(R.id.name) MediumTextView name;
	@BindView(R.id.assigned_view) TextView assignedView;
	@BindView(R.id.status_bar_view) StatusBarView statusBarView;
	@BindView(R.id.market_history_view) MarketHistoryView marketHistoryView;
	@BindView(R.id.country_flag_view) CountryFlagView countryFlagView;
	@BindView(R.id.lead_list_item_avatar) NotificationAvatar leadListItemAvatar;
	@BindView(R.id.lead_list_item_assign) RelativeLayout leadListItemAssign;
	@BindView(R.id.lead_list_row_layout) RelativeLayout leadListRowLayout;
	@BindView(R.id.assign_icon) View assignIcon;

	public LeadsListItemViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}
}
