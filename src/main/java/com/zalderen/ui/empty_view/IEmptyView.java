/*
 * Setters through which an empty-state view is given its icon and texts.
 */
package com.zalderen.ui.empty_view;

public interface IEmptyView {

    void bindIcon(int resId);
    void bindText(String primary);
    void bindDescription(String secondary);

}
