/*
 * Forwards a form submission's parameter map unchanged to ApiService and returns its observable of
 * the wrapped FormSubmit, with apiService set by field injection after construction.
 */
package com.zalderen.ui.webform;

import com.zalderen.data.model.FormSubmit;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class SubmitInteractor implements ISubmitInteractor {

	@Inject
	ApiService apiService;

	@Inject
	SubmitInteractor() {
	}

	@Override
	public Observable<ResponseWrapper<FormSubmit>> formSubmit(Map<String, Object> params) {
		return apiService.formSubmit(params);
	}
}
