/*
 * Declares the data call for landing pages, which takes query parameters and returns the server's
 * wrapped form list.
 */
package com.zalderen.ui.webform.landing_page;

import com.zalderen.data.model.FormData;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.Map;

public interface ILandingPageInteractor extends IBaseInteractor {

    Observable<ResponseWrapper<FormData>> forms(Map<String, Object> values);
}
