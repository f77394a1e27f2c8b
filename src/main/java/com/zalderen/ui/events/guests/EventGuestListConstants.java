/*
 * Integer codes selecting all, checked-in or not-checked-in guests.
 */
package com.zalderen.ui.events.guests;

public interface EventGuestListConstants
{
	int TYPE_ALL = 2;
	int TYPE_CHECKED_IN = 1;
	int TYPE_NOT_CHECKED_IN = 0;
}
