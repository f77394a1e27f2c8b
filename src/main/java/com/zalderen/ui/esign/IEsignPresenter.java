/*
 * Presenter contract that loads esigns from a paging offset and checks the integration for a
 * chosen esign.
 */
package com.zalderen.ui.esign;

import com.zalderen.data.model.esign.Esign;
import com.zalderen.ui.base.IBasePresenter;

public interface IEsignPresenter<V extends IEsignView, I extends IEsignInteractor> extends IBasePresenter<V, I> {

    void getEsigns(int offset);

    void verifyEsignIntegration(Esign esign);

}
