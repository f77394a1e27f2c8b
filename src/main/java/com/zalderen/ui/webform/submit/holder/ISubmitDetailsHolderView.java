/*
 * View contract for the holder screen, declaring nothing beyond what ProgressBaseView declares.
 */
package com.zalderen.ui.webform.submit.holder;

import com.zalderen.util.custom_views.ProgressBaseView;

public interface ISubmitDetailsHolderView extends ProgressBaseView {
}
