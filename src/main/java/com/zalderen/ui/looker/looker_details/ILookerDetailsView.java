/*
 * Callbacks the details presenter calls with results, on top of the progress and error handling
 * the view inherits.
 */
package com.zalderen.ui.looker.looker_details;

import com.zalderen.data.model.Looker;
import com.zalderen.data.model.LookerItem;
import com.zalderen.util.custom_views.ProgressBaseView;

public interface ILookerDetailsView extends ProgressBaseView{
	void onLookerDashboard(Looker data);
	void onLookerFavorite(LookerItem data);
}
