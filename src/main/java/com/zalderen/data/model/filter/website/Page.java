/*
 * Builds the query map for a filter on page URLs. When values has entries, toMap collects each
 * item's object in order and passes the list with the key "pages.url" and "mex" to Template.acv,
 * storing the result under "q". When values is null or empty, nothing is put under "q" before
 * BuilderFilter produces the map.
 */
package com.zalderen.data.model.filter.website;

import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.FilterList;
import com.zalderen.data.model.filter.Template;
import com.zalderen.ui.filter.FilterItemList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Page extends FilterList {

    @Override
    public Map<String, Object> toMap() {
        BuilderFilter filter = BuilderFilter.from();
        if (values != null && !values.isEmpty())
            filter.put("q", Template.acv(getKey(), "mex", provideUrls()));

        return filter.to();
    }

    private List provideUrls() {
        List list = new ArrayList<>();
        for (FilterItemList item : values) {
            list.add(item.getObject());
        }
        return list;
    }

    @Override
    protected String getKey() {
        return "pages.url";
    }

}
