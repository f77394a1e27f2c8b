/*
 * View contract that receives header totals and a yearly submissions count with its percent
 * change.
 */
package com.zalderen.ui.webform.webforms;

import com.zalderen.data.model.HeaderCountData;
import com.zalderen.filters.FiltersView;

public interface IWebFormsView extends FiltersView {
    void setHeaderData(HeaderCountData data);

    void onKPIFormsNb(int submitsCount, float perc);
}
