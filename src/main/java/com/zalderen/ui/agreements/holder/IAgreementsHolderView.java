/*
 * View type for the holder screen, adding nothing to ProgressBaseView.
 */
package com.zalderen.ui.agreements.holder;

import com.zalderen.util.custom_views.ProgressBaseView;

public interface IAgreementsHolderView extends ProgressBaseView {
}
