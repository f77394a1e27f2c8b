/*
 * Lists the remote data calls the filter-value selection screen depends on. Most calls return an
 * RxJava `Observable` of a `ResponseWrapper` list holding one model type, such as users, roles,
 * projects, contacts or products. Parameterised calls take a `Map` of request parameters.
 * `sendFeedbackToSlack` and `fetchTodoViews` return a `Single` instead, so they emit exactly one
 * result or an error.
 */
package com.zalderen.filters.select_filter_value;

import com.zalderen.data.model.Account;
import com.zalderen.data.model.ClientCategory;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.ContactCategory;
import com.zalderen.data.model.FormData;
import com.zalderen.data.model.Journey;
import com.zalderen.data.model.MailTemplate;
import com.zalderen.data.model.OrderRow;
import com.zalderen.data.model.OrderStage;
import com.zalderen.data.model.ProductCategory;
import com.zalderen.data.model.Project;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.Role;
import com.zalderen.data.model.Title;
import com.zalderen.data.model.User;
import com.zalderen.data.model.WebsitePage;
import com.zalderen.data.model.activity.ActivityType;
import com.zalderen.data.model.appointment.AppointmentType;
import com.zalderen.ui.base.IBaseInteractor;
import com.zalderen.ui.todo_activities.ToDoView;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface ISelectFilterValueInteractor extends IBaseInteractor {
  /**
   * Sends a raw request body and gives back the raw response body, with no model parsing.
   */
  Single<ResponseBody> sendFeedbackToSlack(RequestBody body);

  Observable<ResponseWrapper<User>> users(Map<String, Object> params);

  Observable<ResponseWrapper<Role>> fetchRoles();

  /**
   * Unlike most calls here, this one and `appointmentType()` return each model's own `Out` type
   * rather than a `ResponseWrapper`.
   */
  Observable<ActivityType.Out> activityType();

  /**
   * Emits `OrderStage` directly rather than inside a `ResponseWrapper`.
   */
  Observable<OrderStage> orderStages(Map<String, Object> params);

  Observable<ResponseWrapper<ContactCategory>> contactCategories(Map<String, Object> params);

  Observable<ResponseWrapper<ClientCategory>> clientCategories(Map<String, Object> params);

  Observable<ResponseWrapper<Project>> projects(Map<String, Object> params);

  Observable<ResponseWrapper<WebsitePage>> pages(Map<String, Object> params);

  Observable<ResponseWrapper<Account.Out.Data>> accounts(Map<String, Object> params);

  Observable<ResponseWrapper<Contact.Out.Data>> contacts(Map<String, Object> params);

  Observable<ResponseWrapper<FormData>> forms(Map<String, Object> params);

  /**
   * The only call that takes a separate string next to its parameter map; the implementation
   * passes it on as a search term.
   */
  Observable<ResponseWrapper<Title>> titles(Map<String, Object> params,
      String title);

  Observable<AppointmentType.Out> appointmentType();

  Observable<ResponseWrapper<Journey>> fetchJourneyFilters();

  Observable<ResponseWrapper<MailTemplate>> fetchMailTemplates();

  Observable<ResponseWrapper<ProductCategory>> fetchProductCategories();

  Observable<ResponseWrapper<OrderRow>> fetchProducts(Map<String, Object> params);

  /**
   * A `Single`, so it delivers one wrapped result rather than a stream.
   */
  Single<ResponseWrapper<ToDoView>> fetchTodoViews();
}
