/*
 * Declares the single server call for a row-details screen: loading custom field definitions for
 * an entity type given as a string.
 */
package com.zalderen.ui.create.order;

import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

public interface IOrderRowDetailsInteractor extends IBaseInteractor {

    Observable<ResponseWrapper<CustomFieldParcel>> customFieldsParcel(String type);

}
