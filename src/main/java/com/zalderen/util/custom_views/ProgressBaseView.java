/*
 * Extends BaseView with calls to show and hide a progress indicator.
 */
package com.zalderen.util.custom_views;

import com.zalderen.ui.base.BaseView;

public interface ProgressBaseView extends BaseView {
	void showProgress();

	void hideProgress();
}
