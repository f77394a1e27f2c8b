/*
 * Contract for fetching one page of visits, given a filter map and an offset into the full list.
 */
package com.zalderen.ui.website.website_visits;

import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.Visit;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.Map;

public interface IWebsiteVisitsInteractor extends IBaseInteractor {
    Observable<ResponseWrapper<Visit>> visits(Map<String, Object> params, int offset);
}
