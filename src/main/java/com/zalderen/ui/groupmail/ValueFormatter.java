package com.zalderen.ui.groupmail;

/**
 * Contract for turning a float value at a given position into display text.
 */
public interface ValueFormatter {
	String getFormattedValue(float value, int position);
}
