/*
 * Actions for a row-details screen: one loads custom fields from the given request fields,
 * optionally showing progress; the other loads product custom fields.
 */
package com.zalderen.ui.create.order;

import com.zalderen.ui.base.IBasePresenter;
import com.zalderen.ui.widget.ListCustomField;

import java.util.List;

public interface IOrderRowDetailsPresenter<V extends IOrderRowDetailsView, I extends IOrderRowDetailsInteractor> extends IBasePresenter<V, I> {

    void fetchCustomFields(List<ListCustomField.RequestField> requestField, boolean showProgressBar);
    void fetchProductCustomFields();
}
