/*
 * Navigation callbacks that replace the current screen's arguments, go back one screen and report
 * the current Screen.
 */
package com.zalderen.ui.base;

import android.os.Bundle;

import com.zalderen.util.custom_views.Screen;

public interface NavigationController {

    void onUpdateCurrentArgs(Bundle args);
    void onBackScreen();
    Screen getCurrentScreen();

    void onUpdateCurrentArgs(Bundle args, boolean shouldAddOldBundle);
}
