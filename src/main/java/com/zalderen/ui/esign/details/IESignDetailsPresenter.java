/*
 * Presenter contract adding a by-id load of one record, with a flag that decides whether progress
 * is shown first.
 */
package com.zalderen.ui.esign.details;

import com.zalderen.ui.base.IBasePresenter;

public interface IESignDetailsPresenter<V extends IESignDetailsView, I extends IEsignDetailsInteractor> extends IBasePresenter<V, I> {

    void loadSingleEsign(long esignId, boolean showProgress);

}
