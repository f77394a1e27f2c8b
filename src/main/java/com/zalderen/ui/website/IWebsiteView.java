/*
 * A filters view that also receives widget data and the next offset.
 */
package com.zalderen.ui.website;

import com.zalderen.filters.FiltersView;

public interface IWebsiteView extends FiltersView
{
    void onRefresh(WebsiteWidgetData data, int nextOffset);
}
