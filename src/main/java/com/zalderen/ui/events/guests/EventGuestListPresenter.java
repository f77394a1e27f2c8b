/*
 * Loads event guest pages and counts and changes one guest's check-in status through the
 * interactor, then passes each result to the view. Every request runs through
 * NetworkRequest.perform, and its Disposable goes into the CompositeDisposable from BasePresenter.
 * Each callback first checks isViewNotAttached and drops the result when no view is attached.
 * Check-in, removal and undo all call the same checkInContact endpoint and differ only in the
 * status they send.
 */
package com.zalderen.ui.events.guests;

import android.text.TextUtils;

import com.zalderen.data.model.CheckIn;
import com.zalderen.data.model.event.EventGuest;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class EventGuestListPresenter<V extends IEventGuestListView, I extends IEventGuestListInteractor> extends BasePresenter<V, I> implements IEventGuestListPresenter<V,I>, EventGuestListConstants {

	/**
	 * Page size used as the limit for list fetches, while count fetches pass 0 instead.
	 */
	private static final int COUNT = 20;

	@Inject
	public EventGuestListPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
		super(baseInteractor, compositeDisposable);
	}

	@Override
	public void fetchGuestList(int type, int eventId, String sortField, String sortOrder, int offset) {
		// Passes null as the search text, so this overload never adds a name filter.
		final BuilderFilter query = getGuestQuery(type,null, offset, COUNT, sortField, sortOrder);
		getCompositeDisposable().add(NetworkRequest.perform(getInteractor().eventGuests(String.valueOf(eventId), query.to()),
				wrapper -> {
					if (isViewNotAttached())
						return;

					// The total comes from the response metadata, not from the size of this page
					// of at most COUNT guests.
					getView().onEventGuests(type, wrapper.getData(), wrapper.getMetadata().getTotal());
					getView().hideProgress();
				},
				error -> {
					if (isViewNotAttached())
						return;

					getView().hideProgress();
					getView().onApiError(handleApiError(error, "fetchGuestList()"));
				}));
	}

	@Override
	public void fetchGuestList(int type, int eventId, String searchText, String sortField, String sortOrder, int offset) {
		final BuilderFilter query = getGuestQuery(type,searchText, offset, COUNT, sortField, sortOrder);
		getCompositeDisposable().add(NetworkRequest.perform(getInteractor().eventGuests(String.valueOf(eventId), query.to()),
				wrapper -> {
					if (isViewNotAttached())
						return;

					getView().onEventGuests(type, wrapper.getData(), wrapper.getMetadata().getTotal());
					getView().hideProgress();
				},
				error -> {
					if (isViewNotAttached())
						return;

					getView().hideProgress();
					getView().onApiError(handleApiError(error, "fetchGuestList()"));
				}));
	}

	@Override
	public void fetchGuestCount(int type, int eventId) {
		fetchGuestCount(type, eventId, null);
	}

	@Override
	public void fetchGuestCount(int type, int eventId, String searchText) {
		// Asks for limit 0 at offset 0 with no sort, so only the metadata total is used, and a
		// null or empty searchText leaves out the name filter.
		final BuilderFilter query = getGuestQuery(type,searchText, 0, 0, null, null);
		getCompositeDisposable().add(NetworkRequest.perform(getInteractor().eventGuests(String.valueOf(eventId), query.to()),
				wrapper -> {
					if (isViewNotAttached())
						return;

					getView().onEventGuestsCount(type, wrapper.getMetadata().getTotal());
				},
				error -> {
					if (isViewNotAttached())
						return;

					getView().onApiError(handleApiError(error, "fetchGuestCount()"));
				}));
	}

	@Override
	public void checkInContact(int eventId, EventGuest guest) {
		CheckIn.In checkIn = new CheckIn.In();
		// "attended" marks the guest as checked in, and removeCheckIn sends "attending" to reverse
		// it.
		checkIn.setStatus("attended");
		getCompositeDisposable().add(NetworkRequest.perform(getInteractor().checkInContact(String.valueOf(eventId),String.valueOf(guest.getId()), checkIn),
				base -> {
					if (isViewNotAttached())
						return;

					// A reply with null data counts as a failure, and the view gets the server's
					// message or null when the reply has no ApiError.
					if (base.getData() != null)
						getView().onCheckInSuccess(guest);
					else
						getView().onCheckInError(guest, base.getApiError() != null ? base.getApiError().getMsg() : null);
				},
				error -> {
					if (isViewNotAttached())
						return;

					// On a failed request the view gets both the per-guest error and the general
					// API error.
					getView().onCheckInError(guest, error.toString());
					getView().onApiError(handleApiError(error, "checkInContact()"));
				}));
	}

	@Override
	public void removeCheckIn(int eventId, EventGuest guest) {
		CheckIn.In checkIn = new CheckIn.In();
		checkIn.setStatus("attending");
		getCompositeDisposable().add(NetworkRequest.perform(getInteractor().checkInContact(String.valueOf(eventId),String.valueOf(guest.getId()), checkIn),
				base -> {
					if (isViewNotAttached())
						return;

					if (base.getData() != null)
						getView().onRemoveCheckInSuccess(guest);
					else
						getView().onRemoveCheckInError(guest, base.getApiError() != null ? base.getApiError().getMsg() : null);
				},
				error -> {
					if (isViewNotAttached())
						return;

					getView().onRemoveCheckInError(guest, error.toString());
					getView().onApiError(handleApiError(error, "removeCheckIn()"));
				}));
	}

	@Override
	public void undoCheckIn(int eventId, EventGuest guest) {
		CheckIn.In checkIn = new CheckIn.In();
		// Unlike check-in and removal, this sends the status stored on the guest object rather
		// than a fixed value.
		checkIn.setStatus(guest.getStatus());
		getCompositeDisposable().add(NetworkRequest.perform(getInteractor().checkInContact(String.valueOf(eventId),String.valueOf(guest.getId()), checkIn),
				base -> {
					if (isViewNotAttached())
						return;

					if (base.getData() != null)
						getView().onUndoCheckInSuccess(guest);
					else
						getView().onUndoCheckInError(guest, base.getApiError() != null ? base.getApiError().getMsg() : null);
				},
				error -> {
					if (isViewNotAttached())
						return;

					getView().onUndoCheckInError(guest, error.toString());
					getView().onApiError(handleApiError(error, "undoCheckIn()"));
				}));
	}

	/**
	 * Example: type 1, search "ann", offset 40, count 20 and sort "name"/"asc" give limit 20,
	 * offset 40, a name filter, status eq attended, one sort entry and four f[] fields. Any type
	 * other than 1 or 2 filters on attending.
	 */
	private BuilderFilter getGuestQuery(int type, String searchText, int offset, int count, String sortField, String sortOrder) {
		final BuilderFilter f = BuilderFilter.from()
				.put("limit", count)
				.put("offset", offset);

		if(!TextUtils.isEmpty(searchText))
			f.put("q[]", Template.acv("name", "src", searchText));

		// type 2 lists all invited guests, so no status filter applies
		if(type != 2)
			f.put("q[]", Template.acv("status", "eq", type == 1 ? "attended" : "attending"));

		// The f[] field list is requested only together with a sort, so count queries, which pass
		// a null sortField, ask for neither.
		if(!TextUtils.isEmpty(sortField)){
			f	.put("sort[]", Template.as(sortField,sortOrder))
				.put("f[]", "name")
				.put("f[]", "email")
				.put("f[]", "client")
				.put("f[]", "unsubscribed");
			}
		return f;
	}
}
