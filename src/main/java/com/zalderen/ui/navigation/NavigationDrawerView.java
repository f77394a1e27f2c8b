/*
 * Contract for a drawer host that shows a Notification and can hide and lock, or show and unlock,
 * the left navigation drawer.
 */
package com.zalderen.ui.navigation;

import com.zalderen.data.model.Notification;
import com.zalderen.ui.base.BaseView;

public interface NavigationDrawerView extends BaseView {
    void showNotification(Notification notification);
    void hideAndLockNavigationLeft();
    void showAndUnlockNavigationLeft();
}
