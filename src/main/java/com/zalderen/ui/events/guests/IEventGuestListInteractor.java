/*
 * Declares the remote calls behind the guest list screen, both taking ids as strings and returning
 * Observables.
 */
package com.zalderen.ui.events.guests;

import com.zalderen.data.model.CheckIn;
import com.zalderen.data.model.CheckInResponse;
import com.zalderen.data.model.ItemDataNoBase;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.event.EventGuest;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.Map;

public interface IEventGuestListInteractor extends IBaseInteractor {

	/**
	 * The query map is produced by BuilderFilter.to() in the presenter.
	 */
	Observable<ResponseWrapper<EventGuest>> eventGuests(String eventId, Map<String, Object> query);
	/**
	 * This serves check-in, its removal and undo alike, and only the status inside CheckIn.In
	 * differs.
	 */
	Observable<ItemDataNoBase<CheckInResponse>> checkInContact(String eventId, String contactId, CheckIn.In status);
}
