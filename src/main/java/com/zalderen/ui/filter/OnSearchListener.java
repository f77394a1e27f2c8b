/*
 * Callback taking a search query plus any number of extra arguments.
 */
package com.zalderen.ui.filter;

public interface OnSearchListener {
	void onSearch(String query, Object... objects);
}
