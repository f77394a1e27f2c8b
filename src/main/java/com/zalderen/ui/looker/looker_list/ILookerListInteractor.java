/*
 * Declares the list screen's two requests, each taking query parameters as a map and yielding a
 * wrapped list of items.
 */
package com.zalderen.ui.looker.looker_list;

import com.zalderen.data.model.LookerItem;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Single;

import java.util.Map;

public interface ILookerListInteractor extends IBaseInteractor{
	Single<ResponseWrapper<LookerItem>> fetchLookerDashboards(Map<String, Object> params);
	Single<ResponseWrapper<LookerItem>> fetchLookerReports(Map<String, Object> params);
}
