/*
 * The data source the e-sign presenter calls: a filtered list request and an integration lookup,
 * each returned as an Observable.
 */
package com.zalderen.ui.company.document.esigns;

import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.esign.Esign;
import com.zalderen.data.model.esign.EsignIntegration;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.Map;

public interface IEsignCompanyInteractor extends IBaseInteractor {

    /**
     * The presenter passes the map from BuilderFilter.to(), which carries the limit, offset, q and
     * sort keys.
     */
    Observable<ResponseWrapper<Esign>> esignsList(Map<String, Object> filter);

    Observable<EsignIntegration.Out> getEsignIntegration(EsignIntegration esignIntegration);
}
