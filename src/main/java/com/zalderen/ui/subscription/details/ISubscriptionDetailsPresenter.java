/*
 * Contract for the subscription details presenter, typed on its view and interactor so an
 * implementation can pass interactor results to ISubscriptionDetailsView callbacks.
 */
package com.zalderen.ui.subscription.details;

import com.zalderen.data.model.Agreement;
import com.zalderen.data.model.ResponseField;
import com.zalderen.ui.base.IBasePresenter;

import java.util.List;

public interface ISubscriptionDetailsPresenter<V extends ISubscriptionDetailsView, I extends ISubscriptionDetailsInteractor> extends IBasePresenter<V, I> {

    void fetchContact(int id);
    /**
     * The caller passes isShowProgress alongside the field list.
     */
    void fetchCustomFields(List<ResponseField> fields, boolean isShowProgress);
    /**
     * Takes plain product ids, while the interactor's lookup takes a Map of request values.
     */
    void fetchProductsById(List<Integer> productIdList);
    void saveAgreement(Agreement agreement, int id);
}
