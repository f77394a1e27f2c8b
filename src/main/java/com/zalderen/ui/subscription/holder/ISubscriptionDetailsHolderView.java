/*
 * View contract for the holder screen; its behaviour comes from ProgressBaseView.
 */
package com.zalderen.ui.subscription.holder;

import com.zalderen.util.custom_views.ProgressBaseView;

public interface ISubscriptionDetailsHolderView extends ProgressBaseView {
}
