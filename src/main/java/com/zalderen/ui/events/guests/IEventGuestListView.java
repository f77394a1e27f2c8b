/*
 * Callbacks the guest list presenter invokes on the screen, with progress handling taken from
 * ProgressBaseView; each check-in success or error callback receives the guest the request was
 * made for.
 */
package com.zalderen.ui.events.guests;

import com.zalderen.data.model.event.EventGuest;
import com.zalderen.util.custom_views.ProgressBaseView;

import java.util.List;

public interface IEventGuestListView extends ProgressBaseView {

	void onEventGuests(int type, List<EventGuest> guests, int total);
	void onEventGuestsCount(int type, int total);
	void checkIn(EventGuest guest);
	void onCheckInSuccess(EventGuest guest);
	/**
	 * The message may be null when the server reply carries no ApiError.
	 */
	void onCheckInError(EventGuest guest, String message);
	void removeCheckIn(EventGuest guest);
	void onRemoveCheckInSuccess(EventGuest guest);
	void onRemoveCheckInError(EventGuest guest, String message);
	void undoCheckIn(EventGuest guest);
	void onUndoCheckInSuccess(EventGuest guest);
	void onUndoCheckInError(EventGuest guest, String message);
}
