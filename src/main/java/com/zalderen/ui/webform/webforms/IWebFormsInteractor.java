/*
 * Contract for the two web form queries; each takes a filter map and returns an untyped
 * ResponseWrapper Observable whose metadata total the presenter reads.
 */
package com.zalderen.ui.webform.webforms;

import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.Map;

public interface IWebFormsInteractor extends IBaseInteractor {
    Observable<ResponseWrapper> formSubmits(Map<String, Object> params);

    Observable<ResponseWrapper> formSubmitsNbGeneric(Map<String, Object> aggFilter);
}
