/*
 * The presenter contract for e-sign screens: a paged fetch with optional search, plus an
 * integration check that decides between details and an alert.
 */
package com.zalderen.ui.company.document.esigns;

import com.zalderen.data.model.esign.Esign;
import com.zalderen.ui.base.IBasePresenter;

public interface IEsignCompanyPresenter<V extends IEsignCompanyView, I extends IEsignCompanyInteractor> extends IBasePresenter<V, I> {

    /**
     * Same as the four-argument form without search text.
     */
    void fetchEsigns(boolean isCompanyLevel, int entityId, int offset);

    void fetchEsigns(boolean isCompanyLevel, int entityId, int offset, String searchParam);

    void verifyEsignIntegration(Esign esign);

}
