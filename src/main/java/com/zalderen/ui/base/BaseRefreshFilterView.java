/*
 * A refresh-capable view that also exposes a filter view of type F.
 */
package com.zalderen.ui.base;

import com.zalderen.ui.navigation.RefreshView;

public interface BaseRefreshFilterView<F extends Object> extends RefreshView {
    F getFilterView();
}
