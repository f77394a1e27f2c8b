package com.zalderen.ui.looker.looker_list;

import com.zalderen.data.model.LookerItem;
import com.zalderen.util.custom_views.ProgressBaseView;

import java.util.List;

public interface ILookerListView extends ProgressBaseView{

	/**
	 * Gets the data list from one response to a request limited to 1000, and whether it holds
	 * dashboards (else reports).
	 */
	void onLookerItems(List<LookerItem> data, boolean isDashboards);

	void onCount(int dashboards, int reports);
}
