/*
 * Adds to BaseView a single accessor that returns a filter object of the caller-chosen type F.
 */
package com.zalderen.ui.base;

public interface BaseFilterView<F> extends BaseView{

	F getFilterView();
}
