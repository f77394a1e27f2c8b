/*
 * Declares the sent mail list's one data call: a query parameter map goes in, and an Observable of
 * wrapped SentData comes out.
 */
package com.zalderen.ui.groupmail.sent;

import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.SentData;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.Map;

public interface ISentInteractor extends IBaseInteractor {

    Observable<ResponseWrapper<SentData>> sentList(Map<String, Object> params);

}
