/*
 * Declares the Retrofit interface the app uses to talk to its backend. Each abstract method maps
 * to one HTTP call, and Retrofit builds the implementation. It turns arguments into path segments,
 * query parameters, multipart parts or a serialized body, and wraps the decoded reply in an RxJava
 * Observable or Single, or in a Call. A relative path resolves against the configured base URL, a
 * path starting with a slash replaces the base URL's path, and a full URL replaces the whole base.
 * Most paths contain a {clientId} segment that none of the method's arguments fills; only
 * fetchEmailDuplicates and fetchSuggestedEmail bind clientId as an argument. Several paths are
 * declared more than once with different return types or arguments, so one request can be decoded
 * into different model classes.
 */
package com.zalderen.data.remote.api;

import com.zalderen.data.model.Account;
import com.zalderen.data.model.AccountModel;
import com.zalderen.data.model.Agreement;
import com.zalderen.data.model.AppVersion;
import com.zalderen.data.model.AssignRepresentativeModel;
import com.zalderen.data.model.AuthObject;
import com.zalderen.data.model.BisnodeAccount;
import com.zalderen.data.model.BuyCompanyInfoRequest;
import com.zalderen.data.model.Category;
import com.zalderen.data.model.CheckIn;
import com.zalderen.data.model.CheckInResponse;
import com.zalderen.data.model.ClientCategory;
import com.zalderen.data.model.ClientIdSelf;
import com.zalderen.data.model.Comment;
import com.zalderen.data.model.CompanyScore;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.ContactCategory;
import com.zalderen.data.model.ContactModel;
import com.zalderen.data.model.CustomField;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.FileData;
import com.zalderen.data.model.ForgotPassword;
import com.zalderen.data.model.FormData;
import com.zalderen.data.model.FormSubmit;
import com.zalderen.data.model.GenericQuota;
import com.zalderen.data.model.Industries;
import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.ItemDataNoBase;
import com.zalderen.data.model.Journey;
import com.zalderen.data.model.LeadModel;
import com.zalderen.data.model.LeadSource;
import com.zalderen.data.model.LeadsPermissions;
import com.zalderen.data.model.LoginMethod;
import com.zalderen.data.model.Looker;
import com.zalderen.data.model.LookerItem;
import com.zalderen.data.model.MailBody;
import com.zalderen.data.model.MailTemplate;
import com.zalderen.data.model.Metadata_;
import com.zalderen.data.model.Notification;
import com.zalderen.data.model.Notifications;
import com.zalderen.data.model.OnlineAdsModel;
import com.zalderen.data.model.OnlineAdsReport;
import com.zalderen.data.model.OnlineAdsSite;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.OpportunityStats;
import com.zalderen.data.model.OptIn;
import com.zalderen.data.model.Order;
import com.zalderen.data.model.OrderReport;
import com.zalderen.data.model.OrderRow;
import com.zalderen.data.model.OrderStage;
import com.zalderen.data.model.OrderStat;
import com.zalderen.data.model.OrderStats;
import com.zalderen.data.model.ProductCategory;
import com.zalderen.data.model.Project;
import com.zalderen.data.model.QuickSearch;
import com.zalderen.data.model.Quota;
import com.zalderen.data.model.Recipient;
import com.zalderen.data.model.RecipientScheduled;
import com.zalderen.data.model.RejectCompanyModel;
import com.zalderen.data.model.Report;
import com.zalderen.data.model.ReportQuota;
import com.zalderen.data.model.RequiredDefaultField;
import com.zalderen.data.model.ResetClientScoreModel;
import com.zalderen.data.model.ResponseBuyInfo;
import com.zalderen.data.model.ResponseItemWrapper;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.Role;
import com.zalderen.data.model.SalesProcess;
import com.zalderen.data.model.ScheduledMail;
import com.zalderen.data.model.Self;
import com.zalderen.data.model.SentData;
import com.zalderen.data.model.Session;
import com.zalderen.data.model.Stakeholder;
import com.zalderen.data.model.StandardField;
import com.zalderen.data.model.StandardIntegrationData;
import com.zalderen.data.model.Title;
import com.zalderen.data.model.TodoTypeObject;
import com.zalderen.data.model.UploadedCustomDocument;
import com.zalderen.data.model.User;
import com.zalderen.data.model.UserAppointments;
import com.zalderen.data.model.UserResponseModel;
import com.zalderen.data.model.UsersActivities;
import com.zalderen.data.model.Visit;
import com.zalderen.data.model.WebsitePage;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.activity.ActivityType;
import com.zalderen.data.model.activity.CloseActivity;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.model.appointment.AppointmentType;
import com.zalderen.data.model.call_list.CallList;
import com.zalderen.data.model.call_list.CallListIn;
import com.zalderen.data.model.esign.Esign;
import com.zalderen.data.model.esign.EsignIntegration;
import com.zalderen.data.model.event.AppointmentEvent;
import com.zalderen.data.model.event.Event;
import com.zalderen.data.model.event.EventGuest;
import com.zalderen.data.model.event.EventModel;
import com.zalderen.data.model.event.EventPage;
import com.zalderen.data.model.event.EventSocialStats;
import com.zalderen.data.model.notifications.NotificationSetting;
import com.zalderen.data.model.signal.Signal;
import com.zalderen.ui.create.account.AccountPutDunsNbModel;
import com.zalderen.ui.login.LoginPresenter;
import com.zalderen.ui.marketing_activity.AssignModel;
import com.zalderen.ui.notifications.NotificationsPresenter;
import com.zalderen.ui.reportcenter.model.Dashboard;
import com.zalderen.ui.reportcenter.model.DrilldownData;
import com.zalderen.ui.reportcenter.model.WidgetDetails;
import com.zalderen.ui.todo_activities.ToDoActivity;
import com.zalderen.ui.todo_activities.ToDoView;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The abstraction of how to communicate with the server
 */
public interface ApiService {

    /**
     * Like any interface field this is implicitly public static final, and none of the request
     * annotations below refer to it.
     */
    String API_POWER_IMG_URL = "https://power.example/";

    /**
     * The path has no client segment, so the request goes to the base URL plus session. The
     * Session.In body is serialized by the configured converter, and the reply is decoded into
     * Session.Out.
     */
    @POST("session")
    Observable<Session.Out> session(@Body Session.In in);

    /**
     * A Single emits exactly one parsed Order.Out or one error. With the RxJava 2 call adapter, a
     * non-2xx status arrives as an HttpException error rather than as a value.
     */
    @POST("{clientId}/orders")
    Single<Order.Out> orders(@Body Order.In in);

    /**
     * The int id is written into {id}. removeOrder and deleteOrder send the same DELETE but decode
     * the reply into different types, so the caller must use the one whose shape it reads.
     */
    @DELETE("{clientId}/orders/{id}")
    Observable<Order.Out> removeOrder(@Path("id") int id);

    /**
     * This is an overload of orders told apart by its parameter list. Retrofit treats each
     * overload as an independent method, so this PUT shares only its name with the POST above.
     */
    @PUT("{clientId}/orders/{id}")
    Observable<Order.Out> orders(@Path("id") int id, @Body Order.In in);

    @GET("{clientId}/orders?probability=100&sort=-date")
    Observable<ResponseWrapper<Order.Out.Data>> orders(@Query("contact.id") int contactId);

    @GET("self")
    Observable<Self.Out> self(@Query("token") String token);

    @GET("{clientId}/users")
    Observable<ResponseWrapper<User>> users(@QueryMap Map<String, Object> map);

    @GET("{clientId}/clientcategories")
    Observable<ResponseWrapper<ClientCategory>> clientCategories(@QueryMap Map<String, Object> map);

    @GET("{clientId}/contactcategories")
    Observable<ResponseWrapper<ContactCategory>> contactCategories(@QueryMap Map<String, Object> map);

    /**
     * offset is appended after the map entries. If the map also holds an offset key, both are
     * sent, because Retrofit does not merge parameters that share a name.
     */
    @GET("{clientId}/visits")
    Observable<ResponseWrapper<Visit>> visits(@QueryMap Map<String, Object> map, @Query("offset") int offset);
    /**
     * Each String filter is left out of the query when it is null, so callers pass null for any of
     * clientUserId, clientId, the date values or pageUrl they do not want applied.
     */
    @GET("{clientId}/visits")
    Observable<ResponseWrapper<Visit>> visits(@QueryMap Map<String, Object> map, @Query("offset") int offset, @Query("client.user.id") String clientUserId,
                                              @Query("client.id") String clientId, @Query("startDate") String startDate, @Query("startDate") String stopDate, @Query("pages.url") String pageUrl);

    /**
     * The reply is decoded into ResponseItemWrapper, whereas single-item reads such as order and
     * contactOut use ItemData. The wrapper chosen decides how the envelope around the Visit is
     * parsed.
     */
    @GET("{clientId}/visits/{id}")
    Observable<ResponseItemWrapper<Visit>> visit(@Path("id") int id);

    /**
     * The fixed limit=50 is sent on every call. A limit key in the map is added as a second limit
     * parameter rather than replacing it.
     */
    @GET("{clientId}/pages?limit=50")
    Observable<ResponseWrapper<WebsitePage>> pages(@QueryMap Map<String, Object> map);

    /**
     * This path has no client segment and no leading slash, so it resolves directly under the base
     * URL path, unlike pages above.
     */
    @GET("pages?limit=10")
    Observable<ResponseWrapper<WebsitePage>> pagesTop5(@QueryMap Map<String, Object> map);

    @GET("{clientId}/report/api/order")
    Observable<Report.Order.Out> sales(@QueryMap Map<String, Object> map);

    /**
     * sales and pipline build identical requests to the same report path; only the query map each
     * caller supplies differs.
     */
    @GET("{clientId}/report/api/order")
    Observable<Report.Order.Out> pipline(@QueryMap Map<String, Object> map);

    /**
     * The accounts name is overloaded for this GET list and for the POST and PUT below. Java picks
     * the overload by argument types, so passing a Map selects this list read.
     */
    @GET("{clientId}/accounts")
    Observable<ResponseWrapper<Account.Out.Data>> accounts(@QueryMap Map<String, Object> map);

    @POST("{clientId}/accounts")
    Observable<Account.Out> accounts(@Body Account.In in);

    /**
     * usePhoneValidation is a primitive boolean, so it is always sent as true or false, while the
     * Account.In object becomes the request body.
     */
    @PUT("{clientId}/accounts/{id}")
    Observable<Account.Out> updateCompany(@Path("id") int id, @Query("usingPhoneValidation") boolean usePhoneValidation, @Body Account.In in);

    @PUT("{clientId}/accounts/{id}")
    Observable<Account.Out> accounts(@Path("id") int id, @Body Account.In in);

    /**
     * The map is serialized as the body, so only the keys present in it are written. This lets
     * callers send a partial set of fields to the same PUT path that accounts(int, Account.In)
     * uses.
     */
    @PUT("{clientId}/accounts/{id}")
    Observable<Account.Out> updateAccountFields(@Path("id") int id, @Body Map<String, Object> requestBody);

    @DELETE("{clientId}/accounts/{id}")
    Observable<ItemData<Account.Out.Data>> deleteCompany(@Path("id") int id);

    /**
     * The leading slash makes this path replace the base URL's path, keeping only its scheme and
     * host. accounts2 and quickSearch send the same request and decode the same type.
     */
    @GET("/api/v2/quicksearch")
    Observable<QuickSearch> accounts2(@QueryMap Map<String, Object> map);

    @GET("{clientId}/activities")
    Observable<Activity.Out> activities(@QueryMap Map<String, Object> map);

    /**
     * The trailing slash in activities/ is kept exactly as written, so the request path ends with
     * a slash.
     */
    @GET("activities/")
    Observable<Activity.Out> activitiesPlanned(@QueryMap Map<String, Object> map);

    /**
     * The comma-separated segment is literal path text, not a list that Retrofit expands.
     */
    @GET("search/activitylist/activities,appointments,mail")
    Observable<ResponseWrapper<Activity.Out.Data>> activitiesAndAppointments(@QueryMap Map<String, Object> map);

    @GET("{clientId}/search/activitylist")
    Observable<Activity.Out> nextActivity(@QueryMap Map<String, Object> map);

    /**
     * The activities name covers this POST, the PUT below and a DELETE further down. They differ
     * only by parameters, and the DELETE decodes into Activity.Out instead of ItemData.
     */
    @POST("{clientId}/activities")
    Observable<ItemData<Activity.Out.Data>> activities(@Body Activity.In in);

    @PUT("{clientId}/activities/{id}")
    Observable<ItemData<Activity.Out.Data>> activities(@Path("id") int id, @Body Activity.In in);

    /**
     * Creation uses an absolute /api/v2 path while the update below uses the client-relative path,
     * so the two calls can land under different base paths.
     */
    @POST("/api/v2/appointments")
    Single<ItemData<Appointment.Out.Data>> appointments(@Body Appointment.In in);

    @PUT("{clientId}/appointments/{id}")
    Observable<ItemData<Appointment.Out.Data>> appointment(@Path("id") int id, @Body Appointment.In in);

    @GET("appointments/")
    Observable<ResponseWrapper<Appointment.Out.Data>> appointmentsPlanned(@QueryMap Map<String, Object> map);

    @GET("{clientId}/appointments")
    Observable<ResponseWrapper<Appointment.Out.Data>> appointments(@QueryMap Map<String, Object> map);

    /**
     * This sends the same request as appointments(Map) but leaves the body undecoded. The
     * subscriber must read or close the ResponseBody so the connection is released.
     */
    @GET("{clientId}/appointments")
    Observable<ResponseBody> appointmentsResponse(@QueryMap Map<String, Object> map);

    /**
     * type fills {type} and is percent-encoded, and the fixed sort=id query is always sent.
     */
    @GET("{clientId}/customfields/{type}?sort=id")
    Observable<ResponseWrapper<CustomField>> customFields(@Path("type") String type);


    /**
     * This is the same request as customFields with only the target class changed, so both model
     * classes must track the same JSON.
     */
    @GET("{clientId}/customfields/{type}?sort=id")
    Observable<ResponseWrapper<CustomFieldParcel>> customFieldsParcel(@Path("type") String type);

    @GET("/api/v2/1/metaData")
    Observable<RequiredDefaultField> defaultCustomFields();

    @GET("{clientId}/contacts")
    Observable<ResponseWrapper<Contact.Out.Data>> contacts(@QueryMap Map<String, Object> map);

    @GET("{clientId}/contacts/{id}")
    Observable<ItemData<Contact.Out.Data>> contactOut(@Path("id") int id);

    /**
     * Contact creation uses the absolute /api/v2 path, while the contact updates below stay
     * client-relative.
     */
    @POST("/api/v2/contacts")
    Observable<ItemData<Contact.Out.Data>> contacts(@Query("usingFirstnameLastname") boolean usingFirstnameLastname, @Body Contact.In in);

    @PUT("{clientId}/contacts/{id}")
    Observable<ItemData<Contact.Out.Data>> updateContact(@Path("id") int id, @Query("usingFirstnameLastname") boolean usingFirstnameLastname, @Body Contact.In in);

    @PUT("{clientId}/contacts/{id}")
    Observable<Order.Out> contacts(@Path("id") int id, @Query("usingFirstnameLastname") boolean usingFirstnameLastname, @Body Contact.In in);

    /**
     * Unlike the overload above, this one declares no usingFirstnameLastname argument, so that
     * parameter is not sent.
     */
    @PUT("{clientId}/contacts/{id}")
    Observable<Order.Out> contacts(@Path("id") int id, @Body Contact.In in);

    @PUT("{clientId}/contacts/{id}")
    Observable<ItemData<Contact.Out.Data>> updateContactFields(@Path("id") int id, @Body Map<String, Object> requestBody);

    @GET("{clientId}/opportunities")
    Observable<ResponseWrapper<Opportunity.Out.Data>> opportunities(@QueryMap Map<String, Object> map);

    @GET("{clientId}/opportunities/{id}")
    Observable<ItemData<Opportunity.Out.Data>> opportunity(@Path("id") int id);

    /**
     * The POST creates through a Single, so the subscriber gets exactly one Opportunity.Out or an
     * error.
     */
    @POST("{clientId}/opportunities")
    Single<Opportunity.Out> opportunity(@Body Opportunity.In in);

    @PUT("{clientId}/opportunities/{id}")
    Observable<ItemData<Opportunity.Out.Data>> updateOpportunity(@Path("id") int id, @Body Opportunity.Out.Data requestBody);

    /**
     * The two updateOpportunity overloads are told apart by argument order. Putting the body first
     * selects the orders path, and putting the id first selects the opportunities path.
     */
    @PUT("{clientId}/orders/{id}")
    Observable<ItemData<Opportunity.Out.Data>> updateOpportunity(@Body Opportunity.Out.Data requestBody, @Path("id") int id);

    @DELETE("{clientId}/opportunities/{id}")
    Observable<Opportunity.Out> removeOpportunity(@Path("id") int id);

    @PUT("{clientId}/opportunities/{id}")
    Observable<Opportunity.Out> opportunity(@Path("id") int id, @Body Opportunity.In in);

    /**
     * The two sort parameters are fixed JSON objects naming probability and name, sent in that
     * order before any map entries. Retrofit treats only brace blocks that look like identifiers
     * as placeholders, so these JSON braces pass through as text.
     */
    @GET("{clientId}/orderstages?sort={\"a\":\"probability\",\"s\":\"A\"}&sort={\"a\":\"name\",\"s\":\"A\"}")
    Observable<OrderStage> orderStages(@QueryMap Map<String, Object> map);

    @GET("{clientId}/orders")
    Observable<ResponseWrapper<Order.Out.Data>> ordersList(@QueryMap Map<String, Object> map);

    @GET("{clientId}/orders/{id}")
    Observable<ItemData<Order.Out.Data>> order(@Path("id") int id);

    @GET("{clientId}/orders")
    Observable<ResponseWrapper<Order.Out.Data>> orders(@QueryMap Map<String, Object> map);

    @PUT("{clientId}/orders/{id}")
    Observable<ItemData<Order.Out.Data>> updateOrder(@Body Order.Out.Data requestBody, @Path("id") int orderId);

    @GET("{clientId}/industries")
    Observable<Industries> industries(@QueryMap Map<String, Object> map);

    @GET("{clientId}/self")
    Observable<LeadsPermissions.Out> self();

    @GET("{clientId}/activities/{id}")
    Observable<ItemData<Activity.Out.Data>> activity(@Path("id") int id);

    /**
     * closeActivity and updateActivity use the same PUT path as activities(int, Activity.In) and
     * differ only in the body class they send.
     */
    @PUT("{clientId}/activities/{id}")
    Observable<ItemData<Activity.Out.Data>> closeActivity(@Path("id") int id, @Body CloseActivity closeActivity);

    @PUT("{clientId}/activities/{id}")
    Observable<ItemData<Activity.Out.Data>> updateActivity(@Body Activity.Out.Data activity, @Path("id") int id);

    @POST("{clientId}/appointments/{id}/events")
    Observable<ResponseBody> updateAppointmentEvent(@Path("id") int id, @Body AppointmentEvent.In eventIn);

    @GET("{clientId}/appointments/{id}")
    Observable<ItemData<Appointment.Out.Data>> appointment(@Path("id") int id);

    /**
     * This closeActivity overload uses a path with no client segment, and Java selects it when the
     * body is the first argument.
     */
    @PUT("activities/{id}")
    Observable<ItemData<Activity.Out.Data>> closeActivity(@Body Activity.In activity, @Path("id") int id);

    @DELETE("{clientId}/activities/{id}")
    Observable<Activity.Out> activities(@Path("id") int id);

    @DELETE("{clientId}/appointments/{id}")
    Observable<Appointment.Out> appointments(@Path("id") int id);

    @HTTP(hasBody = true, method = "DELETE", path = "session")
    Observable<ResponseBody> logout(@Body AuthObject authObject);

    @GET("{clientId}/report/account/marketing")
    Observable<CompanyScore> companyScore(@QueryMap Map<String, Object> map);

    /**
     * Here id is a long while most ids in this interface are int, so only methods like this one
     * accept values beyond int range.
     */
    @PUT("{clientId}/function/assign/{id}")
    Observable<AssignRepresentativeModel.ResponseModel> assignRepresentative(@Path("id") long id, @Body AssignRepresentativeModel.RequestModel assignClientModel);

    @GET("{clientId}/forms")
    Observable<ResponseWrapper<FormData>> forms();

    /**
     * This overload adds query filters to the same forms path; the no-argument version above sends
     * none.
     */
    @GET("{clientId}/forms")
    Observable<ResponseWrapper<FormData>> forms(@QueryMap Map<String, Object> map);

    @GET("{clientId}/forms/{id}")
    Observable<ResponseItemWrapper<FormData>> form(@Path("id") int id);

    /**
     * There is no client segment, so the file is addressed only by its id under the base path.
     */
    @DELETE("files/{fileId}")
    Observable<ResponseBody> deleteDocument(@Path("fileId") int fileId);

    @GET("{clientId}/leadsources2")
    Observable<LeadSource> leadSource(@QueryMap Map<String, Object> map);

    /**
     * The type is fixed in the query string, so this and leadSourceForms vary only by the map
     * entries callers add.
     */
    @GET("/api/v2/leadsources2?type=visits")
    Observable<LeadSource> leadSourceVisits(@QueryMap Map<String, Object> map);

    @GET("/api/v2/leadsources2?type=formSubmits")
    Observable<LeadSource> leadSourceForms(@QueryMap Map<String, Object> map);

    /**
     * The reply is declared with the raw ResponseWrapper type, so its item type is not checked at
     * compile time.
     */
    @GET("{clientId}/formSubmits?limit=1")
    Observable<ResponseWrapper> formSubmits(@QueryMap Map<String, Object> map);

    @GET("/api/v2/formSubmits?limit=0")
    Observable<ResponseWrapper> formSubmitsNbGeneric(@QueryMap Map<String, Object> map);

    @GET("{clientId}/formSubmits/{id}")
    Observable<ResponseItemWrapper<FormSubmit>> formSubmit(@Path("id") int id);

    @GET("{clientId}/formSubmits")
    Observable<ResponseWrapper<FormSubmit>> formSubmit(@QueryMap Map<String, Object> map);

    /**
     * All filters live in the annotation, so this and the next two mail methods take no arguments
     * and always send the same query.
     */
    @GET("{clientId}/mail?limit=0&groupMailId=gt:0&lastReadDate=gt:2014-01-01")
    Observable<ResponseWrapper> mailOpened();

    @GET("{clientId}/mail?limit=0&groupMailId=gt:0&lastClickDate=gt:2014-01-01")
    Observable<ResponseWrapper> mailClicked();

    @GET("{clientId}/mail?limit=0&groupMailId=gt:0")
    Observable<ResponseWrapper> mailSent();

    /**
     * Two q objects and one sort object are fixed in the query. Map entries are appended after
     * them, so any q entry from the map becomes an additional q parameter.
     */
    @GET("{clientId}/mailCampaigns?q={\"a\":\"isArchived\",\"c\":\"eq\",\"v\":false}&q={\"a\":\"status\",\"c\":\"eq\",\"v\":[\"SCHEDULED\"]}&sort={\"a\":\"status\",\"s\":\"A\"}")
    Observable<ResponseWrapper<ScheduledMail>> scheduledMails(@QueryMap Map<String, Object> map);

    @GET("{clientId}/contacts?limit=0&q={\"a\":\"email\",\"c\":\"ne\",\"v\":null}&q={\"a\":\"unsubscribed\",\"c\":\"eq\",\"v\":null}&q={\"a\":\"email\",\"c\":\"ne\",\"v\":\"\"}")
    Observable<ResponseWrapper> receiversMail(@QueryMap Map<String, Object> map);

    /**
     * limit=1 is fixed, and any extra filters come from the map.
     */
    @GET("{clientId}/visits?limit=1")
    Observable<ResponseWrapper<Visit>> visitsMaxScore(@QueryMap Map<String, Object> map);

    @GET("{clientId}/mail")
    Observable<ResponseWrapper<Recipient>> recipient(@QueryMap Map<String, Object> map);

    @GET("mail")
    Observable<ResponseWrapper<Recipient>> getMailCount(@QueryMap Map<String, Object> map);

    /**
     * This uses the same contacts path as contacts(Map), but rows are decoded into
     * RecipientScheduled.
     */
    @GET("{clientId}/contacts")
    Observable<ResponseWrapper<RecipientScheduled>> recipients(@QueryMap Map<String, Object> map);

    @GET("{clientId}/mailCampaigns")
    Observable<ResponseWrapper<SentData>> sentList(@QueryMap Map<String, Object> map);

    @GET("{clientId}/mailCampaigns")
    Observable<ResponseWrapper<ScheduledMail>> mailCampaignsCount(@QueryMap Map<String, Object> map);

    @GET("{clientId}/mail/{id}")
    Observable<ResponseItemWrapper<MailBody>> getMail(@Path("id") int id);

    @GET("{clientId}/mailCampaigns/{id}")
    Observable<ResponseItemWrapper<MailBody>> mailBody(@Path("id") int id);

    /**
     * mailBody and mailCampaigns read the same campaign path into different target classes.
     */
    @GET("{clientId}/mailCampaigns/{id}")
    Observable<ResponseItemWrapper<ScheduledMail>> mailCampaigns(@Path("id") int id);

    @GET("{clientId}/quota")
    Observable<Quota.Out> quota(@QueryMap Map<String, Object> map);


    @GET("{clientId}/report/api/genericQuota")
    Observable<GenericQuota.Out> genericQuota(@QueryMap Map<String, Object> map);

    //Report Quota
    @GET("{clientId}/report/api/quota")
    Observable<ReportQuota.Out> fetchReportQuota(@QueryMap Map<String, Object> map);

    /**
     * This sends the same request as genericQuota but decodes it as ReportQuota.Out instead of
     * GenericQuota.Out.
     */
    @GET("{clientId}/report/api/genericQuota")
    Observable<ReportQuota.Out> fetchGenericReportQuota(@QueryMap Map<String, Object> map);


    @GET
    Call<ResponseBody> fortnoxRefreshToken(@Url String url);

    /**
     * There is no client segment, so report/api/activity resolves directly under the base URL
     * path, as does the appointment report below.
     */
    @GET("report/api/activity")
    Observable<ResponseItemWrapper<UsersActivities>> getActivitiesReports(@QueryMap Map<String, Object> map);

    @GET("report/api/appointment")
    Observable<ResponseItemWrapper<UserAppointments>> getAppointmentsReports(@QueryMap Map<String, Object> map);

    @GET("/api/v2/contacts")
    Observable<ResponseWrapper<Contact.Out.Data>> getContacts(@QueryMap Map<String, Object> map);

    @GET("{clientId}/activities")
    Observable<ResponseBody> activitiesResponse(@QueryMap Map<String, Object> map);

    /**
     * deleteActivity uses the path with no client segment, whereas activities(int) deletes through
     * the client-relative path.
     */
    @DELETE("activities/{id}")
    Observable<Activity.Out> deleteActivity(@Path("id") int id);

    /**
     * The contacts path is decoded here into a single Contact.Out object rather than a
     * ResponseWrapper of rows.
     */
    @GET("{clientId}/contacts")
    Observable<Contact.Out> contactsByParams(@QueryMap Map<String, Object> map);

    /**
     * {clientId}/self is declared twice, so the same reply can be decoded as LeadsPermissions.Out
     * or as ClientIdSelf.
     */
    @GET("{clientId}/self")
    Observable<ClientIdSelf> clientIdSelf();

    @POST("{clientId}/marketRejectlist")
    Observable<RejectCompanyModel.ResponseModel> rejectCompany(@Body RejectCompanyModel.RequestModel rejectCompanyModel);

    @POST("{clientId}/function/resetScore")
    Observable<ResetClientScoreModel.ResponseModel> resetClientScore(@Body ResetClientScoreModel.RequestModel body);

    @GET("{clientId}/products")
    Observable<ResponseWrapper<OrderRow>> products(@QueryMap Map<String, Object> map);

    /**
     * This is the same products request as products, but as a Single for callers that need exactly
     * one result.
     */
    @GET("{clientId}/products")
    Single<ResponseWrapper<OrderRow>> fetchProductsById(@QueryMap Map<String, Object> map);

    @DELETE("{clientId}/orders/{id}")
    Observable<ItemData<Order.Out.Data>> deleteOrder(@Path("id") int id);

    @GET("{clientId}/activitytypes/activity")
    Observable<ActivityType.Out> activityType();

    @GET("{clientId}/activitytypes/appointment")
    Observable<AppointmentType.Out> appointmentType();

    /**
     * The absolute /api/external path replaces the base URL's path entirely.
     */
    @POST("/api/external/mobileVersion")
    Observable<AppVersion.Out> fetchAppVersion(@Body AppVersion.In appIn);

    /**
     * The Response wrapper exposes the status code and headers. With the RxJava adapter, non-2xx
     * replies are emitted as values rather than errors, so the subscriber must check isSuccessful
     * before reading the body.
     */
    @GET("/api/v2/{clientId}/resources/download/internal/{id}")
    Observable<Response<ResponseBody>> getFile(@Path("id") int fileId);

    /**
     * entity=ProfileImage is fixed and entityId is appended, so entityId 7 gives
     * /api/v2/files?entity=ProfileImage&entityId=7.
     */
    @GET("/api/v2/files?entity=ProfileImage")
    Observable<ResponseWrapper<FileData>> getFileInfo(@Query("entityId") int entityId);

    @GET("/api/v2/files")
    Observable<ResponseWrapper<UploadedCustomDocument>> fetchUploadedDocuments(@QueryMap Map<String, Object> map);

    @DELETE("{clientId}/contacts/{id}")
    Observable<Contact.Out> deleteContact(@Path("id") int id);

    /**
     * Response<Void> discards the body and keeps only the status and headers, and as a Response it
     * does not turn an error status into an Rx error.
     */
    @PUT("{clientId}/notifications/read")
    Observable<Response<Void>> setRead(@Body NotificationsPresenter.NotificationRead notificationRead);

    @GET("{clientId}/accounts/{id}")
    Observable<ItemData<Account.Out.Data>> account(@Path("id") int id);

    /**
     * The path has no client segment, and the qs entries become the search parameters.
     */
    @GET("accounts")
    Observable<ResponseWrapper<Account.Out.Data>> searchAccountsZalderen(@QueryMap Map<String, Object> qs);

    @GET("soliditet/clients")
    Observable<ResponseWrapper<BisnodeAccount>> searchAccountsSoliditet(@QueryMap Map<String, Object> qs);

    /**
     * A Map body lets callers choose which fields to send. The PUT methods below use similar
     * paths, and updateBisnode adds a client segment and takes the body as its first argument.
     */
    @POST("soliditet/clients")
    Observable<ResponseItemWrapper<Account.Out.Data>> buyBisnode(@Body Map<String, Object> requestBody);

    @PUT("soliditet/clients/{id}")
    Observable<ResponseItemWrapper<Account.Out.Data>> addCompanyToZalderen(@Path("id") int accountId, @Body Map<String, Object> requestBody);

    @PUT("{clientId}/soliditet/clients/{id}")
    Observable<ResponseItemWrapper<Account.Out.Data>> updateBisnode(@Body Map<String, Object> requestBody, @Path("id") int accountId);

    @PUT("soliditet/matcher")
    Observable<ResponseBuyInfo> updateBisnodeInfo(@Body BuyCompanyInfoRequest buyCompanyInfoRequest);

    @Multipart
    @POST("/api/v2/{clientId}/resources/upload/internal/profileImage/{userId}")
    Observable<ResponseItemWrapper<FileData>> uploadFile(@Path("userId") int userId, @Part MultipartBody.Part image);

    /**
     * This overload takes the entity segment as a String, which is percent-encoded before it is
     * placed in the path.
     */
    @Multipart
    @POST("/api/v2/{clientId}/resources/upload/internal/{entity}/{entityId}")
    Observable<ResponseItemWrapper<FileData>> uploadFile(@Path("entity") String entity, @Path("entityId") int entityId, @Part MultipartBody.Part image);

    @GET("{clientId}/users/order")
    Observable<ResponseWrapper<User>> orderUsers(@QueryMap Map<String, Object> orderObject);

    @GET("{clientId}/users/opportunity")
    Observable<ResponseWrapper<User>> opportunityUsers(@QueryMap Map<String, Object> orderObject);

    @GET("{clientId}/engage/creative")
    Observable<ResponseWrapper<OnlineAdsModel>> onlineAdsMost();

    @GET("{clientId}/report/engage/stats/day")
    Observable<OnlineAdsReport> onlineAdsReportNumbers(@QueryMap Map<String, Object> map);

    @GET("{clientId}/report/engage/stats/site")
    Observable<ResponseWrapper<OnlineAdsSite>> onlineAdsSitesMost();

    /**
     * q is sent after the map entries and is omitted when null.
     */
    @GET("{clientId}/lookup/contact/title")
    Observable<ResponseWrapper<Title>> titles(@QueryMap Map<String, Object> map, @Query("q") String q);

    @GET("{clientId}/users/{id}")
    Observable<UserResponseModel> user(@Path("id") int id, @QueryMap Map<String, Object> param);

    @GET("{clientId}/notifications")
    Observable<Notifications> getNotifications(@QueryMap Map<String, Object> map);

    @GET("notifications/{notification_id}")
    Observable<Notification> notificationInfos(@Path("notification_id") int notification_id);

    /**
     * The two-factor payload is the POST body, and the reply is decoded into Session.Out, the same
     * type session returns.
     */
    @POST("/api/v2/session/twoFactorKey")
    Observable<Session.Out> twoFactorAuth(@Body LoginPresenter.TwoFactorPayload twoFactorPayload);

    /**
     * limit and offset are primitive ints, so they are always sent, even when zero, after the map
     * entries.
     */
    @GET("{clientId}/accounts")
    Observable<AccountModel> accountsList(@QueryMap Map<String, Object> map, @Query("limit") int limit,
                                          @Query("offset") int offset);

    @GET("{clientId}/contacts")
    Observable<ContactModel> contactsList(@QueryMap Map<String, Object> map, @Query("limit") int limit,
                                          @Query("offset") int offset);

    /**
     * showContact is a boxed Boolean, so a null value leaves it out of the query, while true or
     * false is sent.
     */
    @GET("{clientId}/leads2")
    Observable<LeadModel> leads(@Query("showContact") Boolean showContact, @QueryMap Map<String, Object> map, @Query("limit") int limit,
                                @Query("offset") int offset);

    /**
     * The fixed f and limit=1 come first, then showContact if it is not null, then the map
     * entries. For example, (true, {x:1}) gives ?f=countTotal&limit=1&showContact=true&x=1.
     */
    @GET("{clientId}/leads2?f=countTotal&limit=1")
    Observable<LeadModel> eventsNumberRange(@Query("showContact") Boolean showContact, @QueryMap Map<String, Object> map);

    @GET("{clientId}/leads2?f=scoreTotal&limit=1")
    Observable<LeadModel> scoreRange(@Query("showContact") Boolean showContact, @QueryMap Map<String, Object> map);

    /**
     * A single-lead path is decoded into a ResponseWrapper of LeadModel, not into an item wrapper.
     */
    @GET("{clientId}/leads2/{id}")
    Observable<ResponseWrapper<LeadModel>> singleLead(@Path("id") int id);

    @GET("contacts")
    Observable<Contact.Out> contactsList(@QueryMap Map<String, Object> map);

    @GET("events")
    Observable<EventModel> fetchEventsList(@QueryMap Map<String, Object> map, @Query("limit") int limit, @Query("offset") int offset);

    /**
     * The POST to events returns a Single of EventModel, and deleteSignal further down removes
     * entries under the same events path.
     */
    @POST("events")
    Single<EventModel> pinSignal(@Body EventModel.Data data);

    /**
     * includePageUrl=true is fixed and sent before the map entries.
     */
    @GET("/api/v2/socialEvents?includePageUrl=true")
    Observable<ResponseWrapper<Event>> eventsList(@QueryMap Map<String, Object> map);

    @GET("/api/v2/socialEvents/{id}")
    Observable<ItemDataNoBase<Event>> fetchSingleEvent(@Path("id") int id);

    /**
     * id is a String that is percent-encoded into the path, so a value such as "a b" becomes
     * a%20b.
     */
    @GET("/api/v2/socialEvents/{id}/contacts")
    Observable<ResponseWrapper<EventGuest>> eventGuests(@Path("id") String id, @QueryMap Map<String, Object> map);

    @GET("/api/v2/socialEvents/{id}/pages?limit=100")
    Observable<ResponseWrapper<EventPage>> eventPages(@Path("id") String id);

    /**
     * ids is one String, so the caller must join several ids before the call; Retrofit sends the
     * value as a single encoded parameter.
     */
    @GET("/api/v2/socialEventStats")
    Observable<EventSocialStats.Out> eventSocialStats(@Query("ids") String ids);

    /**
     * Both ids are Strings placed into separate path segments, and the CheckIn.In object is the
     * PUT payload.
     */
    @PUT("/api/v2/socialEvents/{eventId}/contacts/{contactId}")
    Observable<ItemDataNoBase<CheckInResponse>> checkInContact(@Path("eventId") String eventId, @Path("contactId") String contactId,
                                                               @Body CheckIn.In checkIn);

    /**
     * This is the same path as activityType, decoded here as a ResponseWrapper of ActivityType
     * instead of ActivityType.Out.
     */
    @GET("{clientId}/activitytypes/activity")
    Observable<ResponseWrapper<ActivityType>> fetchActivityType();

    /**
     * The sort object is fixed JSON in the query, and no arguments are taken.
     */
    @GET("{clientId}/activitytypes/appointment?sort={\"a\":\"name\",\"s\":\"A\"}")
    Observable<ResponseWrapper<AppointmentType>> fetchAppointmentType();

    @GET("/api/v2/{clientId}/accounts/{id}")
    Observable<ItemData<Account.Out.Data>> fetchAccount(@Path("id") int companyId);

    /**
     * This is the same request as fetchAccount with a different envelope class,
     * ResponseItemWrapper instead of ItemData.
     */
    @GET("/api/v2/{clientId}/accounts/{id}")
    Observable<ResponseItemWrapper<Account.Out.Data>> fetchAccountDetails(@Path("id") int companyId);

    @GET("/api/v2/{clientId}/accounts")
    Observable<ResponseWrapper<Account.Out.Data>> fetchAccounts(@QueryMap Map<String, Object> map);

    /**
     * The Agreement object is the PUT body and id fills the path segment.
     */
    @PUT("/api/v2/{clientId}/agreements/{id}")
    Observable<ItemDataNoBase<Agreement>> saveAgreement(@Body Agreement agreement, @Path("id") int id);

    @PUT("/api/v2/{clientId}/function/assign/{id}")
    Observable<AssignModel.Out> assignLead(@Path("id") int id, @Body AssignModel.In assignModel);

    @GET("/api/v2/quicksearch")
    Observable<QuickSearch> quickSearch(@QueryMap Map<String, Object> map);

    /**
     * clientId is a method argument bound to {clientId}, so Retrofit fills it, unlike in most
     * methods here. The path has no leading slash, so it resolves relative to the base URL.
     */
    @GET("function/email-duplicates/{clientId}")
    Single<ResponseWrapper<Contact.Out.Data>> fetchEmailDuplicates(@Path("clientId") int clientId, @QueryMap Map<String, Object> map);

    /**
     * Map<String, String> values are added as they are, and the data in the reply is read as a
     * single String.
     */
    @GET("function/email-suggest/{clientId}")
    Single<ItemDataNoBase<String>> fetchSuggestedEmail(@Path("clientId") int clientId, @QueryMap Map<String, String> params);

    /**
     * The String value fills {id}, percent-encoded.
     */
    @GET("/api/v2/function/esign/download/{id}")
    Observable<ResponseBody> getEsignFile(@Path("id") String id);

    @POST("/api/v2/function/esign")
    Observable<EsignIntegration.Out> getEsignIntegration(@Body EsignIntegration esignIntegration);

    @GET("/api/v2/esigns")
    Observable<ResponseWrapper<Esign>> esignsList(@QueryMap Map<String, Object> map);

    /**
     * The id is a long, so values beyond int range can be requested.
     */
    @GET("/api/v2/esigns/{id}")
    Observable<ItemDataNoBase<Esign>> fetchSingleEsign(@Path("id") long id);

    @GET("/api/v2/function/externalSSO/looker/dashboard/{dashboard}")
    Single<Looker> fetchLookerSingleDashboard(@Path("dashboard") String dashboard);

    @GET("/api/v2/function/externalSSO/looker/look/{id}")
    Single<Looker> fetchLookerSingleReport(@Path("id") String lookerReport);

    @GET("/api/v2/looker/dashboards")
    Single<ResponseWrapper<LookerItem>> fetchLookerDashboards(@QueryMap Map<String, Object> map);

    @GET("/api/v2/looker/looks")
    Single<ResponseWrapper<LookerItem>> fetchLookerReports(@QueryMap Map<String, Object> map);

    /**
     * isMobile=true is fixed in the query, and the AuthObject is the POST body, the same body type
     * logout sends.
     */
    @POST("/api/v2/loginMethod?isMobile=true")
    Single<LoginMethod> fetchLoginMethod(@Body AuthObject loginIn);

    /**
     * The item type Map<String, Object> keeps the filter untyped, so updateSignalsForCompany can
     * send back any keys read here.
     */
    @GET("/api/v2/master/signals/filter")
    Single<ResponseItemWrapper<Map<String, Object>>> fetchSignalsFilter();

    @PUT("/api/v2/master/signals/filter/{id}")
    Single<ResponseItemWrapper<Map<String, Object>>> updateSignalsForCompany(@Path("id") int filterId, @Body Map<String, Object> signalMap);

    /**
     * The reply body must decode as a bare boolean for the Single to emit a value.
     */
    @GET("/api/v2/master/signals/filter/{id}")
    Single<Boolean> fetchIfSignalsActiveForCompany(@Path("id") int companyId);

    @GET("/api/v2/news/{id}")
    Single<ResponseWrapper<Signal>> fetchSignalsForCompany(@Path("id") int companyId);

    /**
     * This matches fetchSignalsForCompany except for the fixed limit=0 query.
     */
    @GET("/api/v2/news/{id}?limit=0")
    Single<ResponseWrapper<Signal>> fetchSignalsForCompanyLimit(@Path("id") int companyId);

    @PUT("/api/v2/looker/dashboards/{id}")
    Observable<ResponseItemWrapper<LookerItem>> favoriteLooker(@Path("id") String dashboardId, @Body LookerItem dashboard);

    @GET("/api/v2/report/dashboard/{id}")
    Single<ResponseItemWrapper<Dashboard>> fetchDashboard(@Path("id") String id);

    @GET("/api/v2/report/dashboard")
    Single<ResponseWrapper<Dashboard>> fetchDashboards();

    /**
     * fetchWidgetDetails and fetchWidgetDrillDown send the same widget request and differ only in
     * the class the item is decoded into.
     */
    @GET("/api/v2/report/widget/{type}")
    Observable<ResponseItemWrapper<WidgetDetails>> fetchWidgetDetails(@Path("type") String type, @QueryMap Map<String, Object> map);

    @GET("/api/v2/report/widget/{type}")
    Observable<ResponseItemWrapper<DrilldownData>> fetchWidgetDrillDown(@Path("type") String type, @QueryMap Map<String, Object> map);

    /**
     * report/api/order is read into three classes by this method, fetchOrderStats12Months and
     * getOpportunityStats, and with a client segment by sales, pipline and orderReport. Only the
     * query map and the target class differ between them.
     */
    @GET("report/api/order")
    Observable<OrderStat> getOrderStats(@QueryMap Map<String, Object> map);

    /**
     * annualvaluechange is read here under /api/v2 with a client segment, and by
     * fetchRrChangesStats12Months through a relative path with none.
     */
    @GET("/api/v2/{clientId}/report/api/annualvaluechange")
    Observable<OrderStat> getRrChangesStats(@QueryMap Map<String, Object> map);

    @GET("/api/v2/{clientId}/agreements")
    Observable<ResponseWrapper<Agreement>> fetchAgreements(@QueryMap Map<String, Object> map);

    @GET("/api/v2/{clientId}/report/api/agreement")
    Observable<ResponseItemWrapper<Agreement>> fetchAgreementsReport(@QueryMap Map<String, Object> map);

    @GET("/api/v2/opportunities")
    Observable<ResponseWrapper<Opportunity.Out.Data>> fetchOpportunities(@QueryMap Map<String, Object> map);

    @GET("/api/v2/optIn")
    Observable<ResponseWrapper<OptIn>> fetchOptIns(@QueryMap Map<String, Object> map);

    @GET("/api/v2/annualvaluechanges")
    Observable<ResponseWrapper<Order.Out.Data>> fetchRrChanges(@QueryMap Map<String, Object> map);

    @GET("report/api/annualvaluechange")
    Observable<OrderStats> fetchRrChangesStats12Months(@QueryMap Map<String, Object> map);

    @GET("report/api/order")
    Observable<OrderStats> fetchOrderStats12Months(@QueryMap Map<String, Object> map);

    @GET("report/api/order")
    Observable<OpportunityStats> getOpportunityStats(@QueryMap Map<String, Object> map);

    @GET("/api/v2/prospecting")
    Single<ResponseWrapper<Account.Out.Data>> searchZalderenProspecting(@QueryMap Map<String, Object> map);

    /**
     * Buying posts a whole Account.Out.Data, while the update below sends an
     * Account.AccountUpdateData with the id as its second argument.
     */
    @POST("/api/v2/prospecting")
    Single<ResponseItemWrapper<Account.Out.Data>> buyZalderenProspectingCompany(@Body Account.Out.Data company);

    @PUT("/api/v2/prospecting/{id}")
    Single<ResponseItemWrapper<Account.Out.Data>> updateZalderenProspectingCompany(@Body Account.AccountUpdateData company, @Path("id") int id);

    /**
     * salesProcessId is a long query value, and the trailing slash in stakeholderRoles/ stays in
     * the path.
     */
    @GET("stakeholderRoles/")
    Single<ResponseWrapper<Stakeholder>> fetchStakeholdersBySalesProcess(@Query("salesProcessId") long id);

    @GET("salesProcess/")
    Observable<ResponseWrapper<SalesProcess>> fetchSalesProcess();

    @GET("{clientId}/contactcategoryTypes")
    Observable<ResponseWrapper<Category>> fetchContactCategoryTypes(@QueryMap Map<String, Object> map);

    @GET("{clientId}/contactcategories")
    Observable<ResponseWrapper<Category>> fetchContactCategories(@QueryMap Map<String, Object> map);

    @GET("/api/v2/roles")
    Observable<ResponseWrapper<Role>> fetchRoles();

    /**
     * The reply is a bare JSON array, hence List<StandardField> rather than a wrapper. Both type
     * and lang are percent-encoded path segments.
     */
    @GET("/api/v2/staticValues/{type}/{lang}")
    Observable<List<StandardField>> getStandardFieldValues(@Path("type") String type, @Path("lang") String lang);

    @GET("/api/v2/journeySteps")
    Observable<ResponseWrapper<Journey>> fetchJourneyFilters();

    @GET("prospecting/signals/feed")
    Observable<ResponseWrapper<Signal>> fetchSignals(@QueryMap Map<String, Object> map);

    /**
     * limit=500 and two sort objects are fixed, so the call takes no arguments.
     */
    @GET("/api/v2/productCategories/?limit=500&sort={\"a\":\"id\",\"s\":\"A\"}&sort={\"a\":\"name\",\"s\":\"A\"}")
    Observable<ResponseWrapper<ProductCategory>> fetchProductCategories();

    /**
     * The repeated f=id and f=name parameters are fixed and come before the map entries.
     */
    @GET("{clientId}/projects/?f=id&f=name")
    Observable<ResponseWrapper<Project>> projects(@QueryMap Map<String, Object> map);

    @GET("{clientId}/report/api/order")
    Observable<OrderReport> orderReport(@QueryMap Map<String, Object> map);

    @GET("{clientId}/metadata")
    Observable<Metadata_> metadata();

    @GET("/api/v2/mail/templates")
    Observable<ResponseWrapper<MailTemplate>> fetchMailTemplates();

    /**
     * The reply stays an undecoded ResponseBody inside a Single and must be closed after reading.
     */
    @POST("/api/v2/resetPassword")
    Single<ResponseBody> forgot(@Body ForgotPassword forgotPassword);

    @GET("/api/v2/activities")
    Observable<ResponseWrapper<Activity.Out.Data>> fetchActivities(@QueryMap Map<String, Object> map);

    @GET("/api/v2/{clientId}/appointments")
    Observable<ResponseWrapper<Appointment.Out.Data>> fetchAppointments(@QueryMap Map<String, Object> map);

    @GET("{clientId}/visits?limit=1")
    Observable<ResponseWrapper> visitsNumberGeneric(@QueryMap Map<String, Object> map);

    @GET("{clientId}/visits?limit=1")
    Observable<ResponseWrapper> visitsNumber(@QueryMap Map<String, Object> map);

    /**
     * The String filters come before the map entries, and each is dropped when null, so with all
     * nulls this sends the same request as visitsNumber(Map).
     */
    @GET("{clientId}/visits?limit=1")
    Observable<ResponseWrapper> visitsNumber(@Query("startDate") String startDate, @Query("startDate") String endDate,
                                             @Query("client.user.id") String clientUserId, @Query("client.id") String clientId,
                                             @Query("pages.url") String uri,
                                             @QueryMap Map<String, Object> map);

    /**
     * removeContact and deleteContact issue the same DELETE and decode the reply into different
     * types.
     */
    @DELETE("{clientId}/contacts/{id}")
    Observable<Order.Out> removeContact(@Path("id") int contactId);

    /**
     * id is sent as a query parameter, not as a path segment, and the trailing slash stays in the
     * path.
     */
    @GET("/api/v2/comments/")
    Single<ResponseWrapper<Comment>> fetchComments(@Query("id") int id);

    @DELETE("/api/v2/comments/{id}")
    Single<ResponseBody> deleteComment(@Path("id") int id);

    @GET("/api/v2/todos")
    Single<ResponseWrapper<ToDoActivity>> fetchTodos(@QueryMap Map<String, Object> map);

    @GET("/api/v2/todoViews")
    Single<ResponseWrapper<ToDoView>> fetchTodoViews();

    @GET("/api/v2/todotypes")
    Single<TodoTypeObject> fetchTodoTypes();

    @GET("/api/v2/notificationSettings")
    Single<ResponseWrapper<NotificationSetting>> fetchNotificationSettings();

    /**
     * The NotificationSetting object is serialized as the POST body, and the saved item comes back
     * in a ResponseItemWrapper.
     */
    @POST("/api/v2/notificationSettings")
    Single<ResponseItemWrapper<NotificationSetting>> postNotificationSetting(@Body NotificationSetting notificationSettings);

    @GET("/api/v2/callLists")
    Single<ResponseWrapper<CallList>> fetchCallLists(@QueryMap Map<String, Object> query);

    /**
     * The CallListIn object is the POST body, and the created list is read back as one item.
     */
    @POST("/api/v2/callLists")
    Single<ResponseItemWrapper<CallList>> createNewCallList(@Body CallListIn callListIn);

    @DELETE("events/{id}")
    Single<ResponseBody> deleteSignal(@Path("id") int signalId);

    /**
     * The AccountPutDunsNbModel body goes to the same PUT path as the other account updates, and
     * the reply is read as ResponseItemWrapper.
     */
    @PUT("{clientId}/accounts/{id}")
    Observable<ResponseItemWrapper<Account.Out.Data>> setDunsNumberPlaceholderRemoved(@Path("id") int accountId, @Body AccountPutDunsNbModel requestBody);

    /**
     * Elements are decoded here as whole Order.Out objects, unlike ordersList and orders(Map),
     * which decode Order.Out.Data.
     */
    @GET("/api/v2/{clientId}/orders")
    Observable<ResponseWrapper<Order.Out>> fetchOrders(@QueryMap Map<String, Object> map);

    @DELETE("{clientId}/opportunities/{id}")
    Observable<ItemData<Opportunity.Out.Data>> deleteOpportunity(@Path("id") int id);

    /**
     * An absolute URL replaces the base URL's scheme, host and path, so the request goes to that
     * host whatever the base URL is. The RequestBody is sent exactly as built, with its own media
     * type, and bypasses the converter.
     */
    @POST("https://hooks.slack.com/services/WEBHOOK_PATH_PLACEHOLDER")
    Single<ResponseBody> sendFeedbackToSlack(@Body RequestBody requestBody);

    /**
     * The In object is serialized as the body, and the reply is left as an undecoded ResponseBody.
     */
    @POST("/api/v2/1/function/standardIntegrationData")
    Observable<ResponseBody> standardIntegrationData(@Body StandardIntegrationData.In in);
}
