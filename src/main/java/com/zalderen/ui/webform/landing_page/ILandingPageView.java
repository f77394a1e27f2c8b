/*
 * Callbacks the landing page screen receives: a fetched page with its total and offset, and the
 * end of a refresh.
 */
package com.zalderen.ui.webform.landing_page;

import com.zalderen.data.model.FormData;
import com.zalderen.util.custom_views.ProgressBaseView;

import java.util.List;

public interface ILandingPageView extends ProgressBaseView {

    void onLandingPagesFetched(List<FormData> data, int total, int offset);

    void hideRefresh();
}
