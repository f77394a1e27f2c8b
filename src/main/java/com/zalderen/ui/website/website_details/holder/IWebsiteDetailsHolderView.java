/*
 * View contract for the holder screen that adds nothing to ProgressBaseView.
 */
package com.zalderen.ui.website.website_details.holder;

import com.zalderen.util.custom_views.ProgressBaseView;

public interface IWebsiteDetailsHolderView extends ProgressBaseView {
}
