/*
 * View contract that receives each loaded page of visits, alongside the filter view callbacks.
 */
package com.zalderen.ui.website.website_visits;

import com.zalderen.data.model.Visit;
import com.zalderen.filters.FiltersView;

import java.util.List;

public interface IWebsiteVisitsView extends FiltersView {

    void onVisits(List<Visit> visits);
}
