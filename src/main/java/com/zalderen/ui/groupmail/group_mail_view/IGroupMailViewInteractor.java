/*
 * Contract for fetching recipients that match a filter map, returning an observable response
 * wrapper; the presenter calls it once per count.
 */
package com.zalderen.ui.groupmail.group_mail_view;

import com.zalderen.data.model.Recipient;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.Map;

public interface IGroupMailViewInteractor extends IBaseInteractor {
    Observable<ResponseWrapper<Recipient>> recipient(Map<String, Object> target);
}
