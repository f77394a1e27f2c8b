/*
 * Interactor contract that turns a query map into an Observable emitting the wrapped FormData
 * response for the form list.
 */
package com.zalderen.ui.form.contract;

import com.zalderen.data.model.FormData;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.Map;

public interface IFormListInteractor extends IBaseInteractor {

    Observable<ResponseWrapper<FormData>> fetchFormsList(Map<String, Object> query);

}
