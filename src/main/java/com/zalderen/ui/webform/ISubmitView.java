package com.zalderen.ui.webform;

import com.zalderen.data.model.FormSubmit;
import com.zalderen.filters.FiltersRefreshView;

import java.util.List;

public interface ISubmitView extends FiltersRefreshView {
    /**
     * Delivers one page of submits with its offset and the total.
     */
    void onRefresh(List<FormSubmit> submits,int offset, int total);
}
