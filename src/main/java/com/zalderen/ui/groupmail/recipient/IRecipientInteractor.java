/*
 * Declares the data-access contract for recipient lists: one call that takes a query parameter map
 * and returns an observable response wrapping recipients.
 */
package com.zalderen.ui.groupmail.recipient;

import com.zalderen.data.model.Recipient;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.Map;

public interface IRecipientInteractor extends IBaseInteractor {
    Observable<ResponseWrapper<Recipient>> recipient(Map<String, Object> params);
}
