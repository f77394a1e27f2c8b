/*
 * Callback receiving an ObservableScrollView's current and previous scroll offsets.
 */
package com.zalderen.ui.create.order;

import com.zalderen.ui.widget.ObservableScrollView;

public interface ScrollViewListener {
    void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY);
}
