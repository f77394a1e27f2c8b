/*
 * Data-access contract for esigns: a list request with query parameters and an integration check,
 * each returned as an Observable.
 */
package com.zalderen.ui.esign;

import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.esign.Esign;
import com.zalderen.data.model.esign.EsignIntegration;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.Map;

public interface IEsignInteractor extends IBaseInteractor {

    /**
     * params is handed on to the API as request parameters.
     */
    Observable<ResponseWrapper<Esign>> esignsList(Map<String, Object> params);

    Observable<EsignIntegration.Out> getEsignIntegration(EsignIntegration out);

}
