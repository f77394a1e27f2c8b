/*
 * Declares the single network call the presenter needs: fetching events that match a filter map.
 */
package com.zalderen.ui.events.main.holder;

import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.event.Event;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.Map;

public interface IEventListsHolderInteractor extends IBaseInteractor {

    Observable<ResponseWrapper<Event>> eventsList(Map<String, Object> args);

}
