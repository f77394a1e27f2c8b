/*
 * Callbacks the pipeline presenter uses to push results to the screen: the order report, the list
 * of pipeline items, and the weighted value with or without a currency.
 */
package com.zalderen.ui.pipeline;

import com.zalderen.data.model.OrderReport;
import com.zalderen.filters.FiltersRefreshView;

import java.util.List;

public interface IPipelineView extends FiltersRefreshView {

	void setOrderStatistic(OrderReport orderReport);

	void setData(List<PipelineItem> pipelineStatistic);

	void setWeightedValue(float weightedValue);

	void setWeightedValue(float weightedValue, String currency);
}
