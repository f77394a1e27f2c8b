/*
 * Declares the data source for the agreements list, which returns agreements wrapped in a
 * ResponseWrapper as an RxJava Observable driven by a filter map.
 */
package com.zalderen.ui.agreements.list;

import com.zalderen.data.model.Agreement;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.Map;

public interface IAgreementListInteractor extends IBaseInteractor {

    Observable<ResponseWrapper<Agreement>> fetchAgreements(Map<String, Object> filters );
}
