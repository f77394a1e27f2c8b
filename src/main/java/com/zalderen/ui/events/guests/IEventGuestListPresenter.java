/*
 * Declares the presenter operations for the guest list screen, whose results arrive later through
 * IEventGuestListView callbacks rather than as return values.
 */
package com.zalderen.ui.events.guests;

import com.zalderen.data.model.event.EventGuest;
import com.zalderen.ui.base.IBasePresenter;

public interface IEventGuestListPresenter<V extends IEventGuestListView, I extends IEventGuestListInteractor> extends IBasePresenter<V,I> {

	/**
	 * Behaves like the next overload with no search text.
	 */
	void fetchGuestList(int type, int eventId, String sortField, String sortOrder, int offset);
	void fetchGuestList(int type, int eventId, String searchText, String sortField, String sortOrder, int offset);
	/**
	 * Behaves like passing null search text, and reports only the total.
	 */
	void fetchGuestCount(int type, int eventId);
	void fetchGuestCount(int type, int eventId, String searchText);
	void checkInContact(int eventId, EventGuest guest);
	void removeCheckIn(int eventId, EventGuest guest);
	void undoCheckIn(int eventId, EventGuest guest);
}
