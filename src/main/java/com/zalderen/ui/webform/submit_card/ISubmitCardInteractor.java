/*
 * Data calls for the submit card screen, each returning an RxJava Observable. They cover assigning
 * a representative to an account, listing users by a filter map, and fetching a single submission
 * or form by id.
 */
package com.zalderen.ui.webform.submit_card;

import com.zalderen.data.model.AssignRepresentativeModel;
import com.zalderen.data.model.FormData;
import com.zalderen.data.model.FormSubmit;
import com.zalderen.data.model.ResponseItemWrapper;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.User;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;

public interface ISubmitCardInteractor extends IBaseInteractor {

    Observable<AssignRepresentativeModel.ResponseModel> assignRepresentative(long id, @Body AssignRepresentativeModel.RequestModel request);

    Observable<ResponseWrapper<User>> users(Map<String, Object> filters);

    Observable<ResponseItemWrapper<FormSubmit>> formSubmit(int id);

    Observable<ResponseItemWrapper<FormData>> form(int id);
}
