/*
 * Interactor contract for fetching form submits: formSubmit takes a map of request parameters and
 * emits responses wrapping a FormSubmit.
 */
package com.zalderen.ui.webform;

import com.zalderen.data.model.FormSubmit;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.Map;

public interface ISubmitInteractor extends IBaseInteractor {
    Observable<ResponseWrapper<FormSubmit>> formSubmit(Map<String, Object> params);
}
