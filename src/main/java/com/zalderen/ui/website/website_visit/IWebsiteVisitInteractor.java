/*
 * Data-access contract for the website visit screen. Each method returns an RxJava Observable of a
 * response wrapper. The calls cover listing users by a filter map, assigning a client to a
 * representative, and loading one visit or one account by id.
 */
package com.zalderen.ui.website.website_visit;

import com.zalderen.data.model.Account;
import com.zalderen.data.model.AssignRepresentativeModel;
import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.ResponseItemWrapper;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.User;
import com.zalderen.data.model.Visit;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;

public interface IWebsiteVisitInteractor extends IBaseInteractor {

    Observable<ResponseWrapper<User>> users(Map<String, Object> filter);

    /**
     * clientId is a long, while visit and account take int ids.
     */
    Observable<AssignRepresentativeModel.ResponseModel> assignRepresentative(long clientId, @Body AssignRepresentativeModel.RequestModel request);

    /**
     * Visit and account results come in different wrapper types, so callers unwrap them
     * differently.
     */
    Observable<ResponseItemWrapper<Visit>> visit(int id);
    Observable<ItemData<Account.Out.Data>> account(int id);
}
