/*
 * Navigation view contract that adds nothing beyond ProgressBaseView's members.
 */
package com.zalderen.ui.navigation;

import com.zalderen.util.custom_views.ProgressBaseView;

public interface INavigationView extends ProgressBaseView {
}
