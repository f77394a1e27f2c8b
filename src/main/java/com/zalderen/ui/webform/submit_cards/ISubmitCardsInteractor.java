/*
 * Declares the single data call of the submit cards screen: a filter map goes in, and an
 * Observable of wrapped FormSubmit results comes back.
 */
package com.zalderen.ui.webform.submit_cards;

import com.zalderen.data.model.FormSubmit;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.Map;

public interface ISubmitCardsInteractor extends IBaseInteractor {

    Observable<ResponseWrapper<FormSubmit>> formSubmit(Map<String, Object> par);
}
