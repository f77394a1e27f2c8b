/*
 * Persists app settings and cached server data in the default SharedPreferences file, using plain
 * ints, booleans and strings for simple values and Gson JSON strings for model objects and lists.
 * Writes go through one Editor created in the constructor and saved with apply, so in-memory
 * values change at once while the disk write happens later. Several list getters turn their JSON
 * into id-keyed maps or sets for lookups. Regular filters are stored under a key taken from the
 * filter class's simple name rather than a fixed constant.
 */
package com.zalderen.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.zalderen.data.model.FormSubmit;
import com.zalderen.data.model.LeadsPermissions;
import com.zalderen.data.model.Metadata_;
import com.zalderen.data.model.OrderStage;
import com.zalderen.data.model.Self;
import com.zalderen.data.model.SentData;
import com.zalderen.data.model.StandardField;
import com.zalderen.data.model.TodoTypeObject;
import com.zalderen.data.model.User;
import com.zalderen.data.model.Visit;
import com.zalderen.data.model.activity.ActivityType;
import com.zalderen.data.model.filter.RegularFilter;
import com.zalderen.data.model.filter.leads.RangeFilterData;
import com.zalderen.util.AppUtils;
import com.zalderen.util.Sorter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class SharedPreferenceManager {
    /**
     * Public, unlike most keys, so code outside this class can name the same entry.
     */
    public static final String PUSHER_CHANNEL_KEY = "pusher_channel_key";

    /**
     * Default rating session when none is stored; RatingDialogManager compares against it to
     * decide whether to write the pair back.
     */
    public static final int RATING_SESSION_DEFAULT_VALUE = 5;

    private static final String SELF_KEY = "self_key";
    private static final String PROSPECTING_COUNTRY_KEY = "prospecting_country_key";
    private static final String METADATA_KEY = "metadata_key";
    private static final String LEAD_KEY = "lead_key";
    private static final String LOCALE_KEY = "locale_key";
    private static final String LANGUAGE_KEY = "language_key";
    private static final String AUTH_CODE_KEY = "auth_code_key";
    private static final String LEAD_RANGE_FILTER_DATA_KEY = "lead_range_filter_data_key";
    private static final String LEAD_REGULAR_FILTER_KEY = "lead_regular_filter_key";
    private static final String LEAD_EXTRA_FILTER_KEY = "lead_extra_filter_key";
    /**
     * The three sort keys are public and each holds an int; the forms one holds a Sorter.SortType
     * ordinal.
     */
    public static final String SELECTED_SORT_SENT_MAIL_KEY = "selected_sort_sent_mail_key";
    public static final String SELECTED_SORT_SCHEDULED_MAIL_KEY = "selected_sort_scheduled_mail_key";
    public static final String SELECTED_SORT_FORMS_KEY = "selected_sort_forms_key";
    private static final String ACCOUNTS_CONTACTS_SELECTED_TAB_KEY = "accounts_contacts_selected_tab_key";
    private static final String ACCOUNTS_CONTACTS_SCROLL_KEY = "accounts_contacts_scroll_key";
    private static final String ACCOUNT_CURRENCY_KEY = "account_currency_key";
    private static final String MASTER_CURRENCY_KEY = "master_currency_key";
    private static final String WEBSITE_VISITS_KEY = "website_visits_key";
    private static final String RATING_THRESHOLD_KEY = "rating_threshold_key";
    private static final String RATING_SESSION_KEY = "rating_session_key";
    private static final String SENT_LIST_KEY = "sent_list_key";
    private static final String SUBMIT_CARDS_KEY = "submit_cards_key";
    private static final String FCM_INTEREST_KEY = "fcm_interest";
    
    private static final String COMPANIES_CONTACTS_SEARCH_QUERY = "companies_contacts_search_query";
    private static final String ACTIVITY_TYPE_KEY = "activity_type_key";
    private static final String USERS_KEY = "users_key";
    private static final String ORDER_STAGES_KEY = "order_stages_key";
    private static final String TODO_TYPES_KEY = "todo_types_key";

    private static final String PAGE_KEY = "PAGE_KEY";

    private static final String SHOW_CHECK_IN_TUTORIAL_KEY = "show_check_in_tutorial_key";
    private static final String SHOW_CALL_LOGS_DIALOG_KEY = "call_logs_dialog_key";
    private static final String SHOW_CALL_ID_INFO_DIALOG_KEY = "call_id_info_dialog_key";
    private static final String TOGGLE_CONTRIBUTION_MARGIN_KEY = "toggle_contribution_margin";
    private static final String SHOW_DATA_SOURCES_SCREEN_KEY = "show_data_sources_screen_key";
    private static final String SHOW_ASSIGN_LEAD_SCREEN_KEY = "show_assign_lead_screen_key";

    private static final String SSO_LOGIN_KEY = "sso_key";
    private static final String FEEDBACK_DIALOG_KEY = "feedback_dialog_key";
    private static final String STATIC_VALUES_KEY = "static_values_key";
    /**
     * Default rating threshold that getRatingThreshold returns when nothing has been stored yet.
     */
    private static final int THRESHOLD_DEFAULT_VALUE = 4;

    private SharedPreferences sharedPreferences;
    /**
     * A single editor is shared by every setter and remover except setSelectedSortSentMail. apply
     * saves whatever edits it currently holds, and getEditor hands out this same instance.
     */
    private SharedPreferences.Editor editor;
    /**
     * Uses default Gson settings, under which fromJson returns null for a null or empty string;
     * the getters below rely on that to report a missing entry.
     */
    private Gson gson;

    @Inject
    public SharedPreferenceManager(Context context) {
        // Uses the context's default preferences file, so entries are shared with any other code
        // reading that file.
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.editor = sharedPreferences.edit();
        this.gson = new GsonBuilder().create();
    }

    public Self.Out.Data getSelf(){
        // Returns null when no profile is stored, because the empty fallback string parses to
        // null; RatingDialogManager checks for that.
        return gson.fromJson(sharedPreferences.getString(SELF_KEY, ""), Self.Out.Data.class);
    }

    public void setSelf(Self.Out.Data self){
        // Saving null stores the JSON text null, which getSelf also reads back as null.
        editor.putString(SELF_KEY, gson.toJson(self)).apply();
    }

    public void removeSelf(){
        editor.remove(SELF_KEY).apply();
    }

    public void setProspectingCountryPosition(int prospectingCountryPosition){
        editor.putInt(PROSPECTING_COUNTRY_KEY, prospectingCountryPosition).apply();
    }

    public int getProspectingCountryPosition(){
        // Defaults to position 0 when unset.
        return sharedPreferences.getInt(PROSPECTING_COUNTRY_KEY, 0);
    }

    public void removeProspectingCountryPosition() {
        editor.remove(PROSPECTING_COUNTRY_KEY).apply();
    }

    public Metadata_ getMetadata(){
        // Null when nothing is stored, like getSelf; unlike getLeadFiltersData, there is no
        // fallback object.
        return gson.fromJson(sharedPreferences.getString(METADATA_KEY, ""), Metadata_.class);
    }

    public void setMetadata(Metadata_ metadata){
        editor.putString(METADATA_KEY, gson.toJson(metadata)).apply();
    }

    public LeadsPermissions.Out.Data getLead(){
        return gson.fromJson(sharedPreferences.getString(LEAD_KEY, ""), LeadsPermissions.Out.Data.class);
    }

    public void setLead(LeadsPermissions.Out.Data lead){
        editor.putString(LEAD_KEY, gson.toJson(lead)).apply();
    }

    public void removeLead(){
        editor.remove(LEAD_KEY).apply();
    }

    public String getLocale() {
        // Locale, language and auth code all read as an empty string, not null, when unset.
        return sharedPreferences.getString(LOCALE_KEY, "");
    }

    public void setLocale(String locale) {
        editor.putString(LOCALE_KEY, locale).apply();
    }

    public String getLanguage() {
        return sharedPreferences.getString(LANGUAGE_KEY, "");
    }

    public void setLanguage(String language) {
        editor.putString(LANGUAGE_KEY, language).apply();
    }

    public void storeAuthCode(String authCode){
        editor.putString(AUTH_CODE_KEY, authCode).apply();
    }

    public String getAuthCode(){
        return sharedPreferences.getString(AUTH_CODE_KEY, "");
    }

    public void storeLeadFiltersData(RangeFilterData rangeFilterData) {
        editor.putString(LEAD_RANGE_FILTER_DATA_KEY,gson.toJson(rangeFilterData)).apply();
    }

    public RangeFilterData getLeadFiltersData() {
        // Missing data parses to null and is replaced by a fresh RangeFilterData, so this method
        // does not return null.
        RangeFilterData rangeData = gson.fromJson(sharedPreferences.getString(LEAD_RANGE_FILTER_DATA_KEY, ""), RangeFilterData.class);

        if(rangeData == null)
            return new RangeFilterData();

        return rangeData;
    }

    public void removeLeadFiltersData() {
        editor.remove(LEAD_RANGE_FILTER_DATA_KEY).apply();
    }

    public void removeLeadRegularFilter() {
        // Clears only the fixed lead regular filter key. Filters saved through setRegularFilter
        // live under class names and are cleared by removeRegularFilter.
        editor.remove(LEAD_REGULAR_FILTER_KEY).apply();
    }

    public void setRegularFilter(Class<?> filterClass, RegularFilter regularFilter) {
        // The key is the class's simple name, so two filter classes with the same simple name in
        // different packages share one entry. Pass the same class to getRegularFilter to read it
        // back.
        editor.putString(filterClass.getSimpleName(), gson.toJson(regularFilter)).apply();
    }

    public <RF extends RegularFilter> RF getRegularFilter(Class<RF> filterClass) {
        // Parses into the requested subclass, so fields declared on that subclass survive the
        // round trip.
        RegularFilter regularFilter =  gson.fromJson(sharedPreferences.getString(filterClass.getSimpleName(), ""), filterClass);

        if(regularFilter == null) {
            try {
                // With nothing stored, a default filter is built through the class's no-argument
                // constructor. If that fails, the error is logged and null is returned.
                regularFilter = filterClass.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                Timber.e("#getRegularFilter() %s", e.getLocalizedMessage());
            }
        }
        // Unchecked cast; the value is already an instance of filterClass or null, so the cast
        // itself cannot fail.
        return (RF) regularFilter;
    }

    public void removeRegularFilter(Class<?> filterClass) {
        editor.remove(filterClass.getSimpleName()).apply();
    }

    public int getAccountsContactsSelectedTab() {
        return sharedPreferences.getInt(ACCOUNTS_CONTACTS_SELECTED_TAB_KEY, 0);
    }

    public void setAccountsContactsSelectedTab(int selectedTab) {
        editor.putInt(ACCOUNTS_CONTACTS_SELECTED_TAB_KEY, selectedTab).apply();
    }

    public int getAccountsContactsScroll() {
        return sharedPreferences.getInt(ACCOUNTS_CONTACTS_SCROLL_KEY, 0);
    }

    public void setAccountsContactsScroll(int scroll) {
        editor.putInt(ACCOUNTS_CONTACTS_SCROLL_KEY, scroll).apply();
    }

    public String getAccountCurrency(){
        // Both currency getters fall back to the same fixed code when no currency has been stored.
        return sharedPreferences.getString(ACCOUNT_CURRENCY_KEY, "SEK");
    }

    public void setAccountCurrency(String currency){
        editor.putString(ACCOUNT_CURRENCY_KEY, currency).apply();
    }

    public String getMasterCurrency(){
        return sharedPreferences.getString(MASTER_CURRENCY_KEY, "SEK");
    }

    public void setMasterCurrency(String masterCurrency){
        editor.putString(MASTER_CURRENCY_KEY, masterCurrency).apply();
    }

    public List<Visit> getWebsiteVisits() {
        // The null fallback makes fromJson return null, so this returns null rather than an empty
        // list when no visits are stored. getSentList, getSubmitCards and getStaticValueList
        // behave the same way.
        String jsonWebsiteVisits = sharedPreferences.getString(WEBSITE_VISITS_KEY, null);
        return gson.fromJson(jsonWebsiteVisits, new TypeToken<List<Visit>>() {}.getType());
    }

    public void setWebsiteVisits(List<Visit> visits) {
        editor.putString(WEBSITE_VISITS_KEY, gson.toJson(visits)).apply();
    }

    public void removeWebsiteVisits() {
        editor.remove(WEBSITE_VISITS_KEY).apply();
    }

    /**
     * The rating getters and setters are package-private, so RatingDialogManager in the same
     * package can reach them but code in other packages cannot.
     */
    int getRatingThreshold() {
        return sharedPreferences.getInt(RATING_THRESHOLD_KEY, THRESHOLD_DEFAULT_VALUE);
    }

    void setRatingThreshold(int threshold) {
        editor.putInt(RATING_THRESHOLD_KEY, threshold).apply();
    }

    int getRatingSession() {
        // Falls back to RATING_SESSION_DEFAULT_VALUE, the same constant RatingDialogManager
        // compares against.
        return sharedPreferences.getInt(RATING_SESSION_KEY, RATING_SESSION_DEFAULT_VALUE);
    }

    void setRatingSession(int session) {
        editor.putInt(RATING_SESSION_KEY, session).apply();
    }

    public List<SentData> getSentList() {
        String getSentList = sharedPreferences.getString(SENT_LIST_KEY, null);
        return gson.fromJson(getSentList, new TypeToken<List<SentData>>() {}.getType());
    }

    public void setSentList(List<SentData> sentList) {
        editor.putString(SENT_LIST_KEY, gson.toJson(sentList)).apply();
    }

    public void removeSentList() {
        editor.remove(SENT_LIST_KEY).apply();
    }

    public List<FormSubmit> getSubmitCards() {
        String getSubmitCards = sharedPreferences.getString(SUBMIT_CARDS_KEY, null);
        return gson.fromJson(getSubmitCards, new TypeToken<List<FormSubmit>>() {}.getType());
    }

    public void setSubmitCards(List<FormSubmit> visits) {
        editor.putString(SUBMIT_CARDS_KEY, gson.toJson(visits)).apply();
    }

    public void removeSubmitCards() {
        editor.remove(SUBMIT_CARDS_KEY).apply();
    }

    public String getFcmInterest (){
        // Null when unset; getPusherChannel behaves the same.
        return sharedPreferences.getString(FCM_INTEREST_KEY, null);
    }

    public void setFcmInterest(String fcmInterest) {
        editor.putString(FCM_INTEREST_KEY, fcmInterest).apply();
    }

    public void removeFcmInterest() {
        editor.remove(FCM_INTEREST_KEY).apply();
    }

    public String getPusherChannel (){
        return sharedPreferences.getString(PUSHER_CHANNEL_KEY, null);
    }

    public void setPusherChannel(String pusherChannel) {
        // Passing null to putString acts as remove in SharedPreferences, so pusherExists turns
        // false after a null channel is saved.
        editor.putString(PUSHER_CHANNEL_KEY, pusherChannel).apply();
    }

    public void removePusherChannel() {
        editor.remove(PUSHER_CHANNEL_KEY).apply();
    }

    public boolean pusherExists(){
        // Checks key presence only, so an empty stored string still counts as existing.
        return sharedPreferences.contains(PUSHER_CHANNEL_KEY);
    }

    public List<ActivityType> getActivityTypeList() {
        List<ActivityType> activityTypeList = new ArrayList<>();
        String activityTypeString = sharedPreferences.getString(ACTIVITY_TYPE_KEY, null);

        // Unlike the visit and sent lists, an absent or empty entry gives a new empty list instead
        // of null.
        if(!TextUtils.isEmpty(activityTypeString)) {
            return gson.fromJson(activityTypeString, new TypeToken<List<ActivityType>>() {
            }.getType());
        }
        return activityTypeList;
    }

    public HashMap<Integer, ActivityType> getActivityTypeMap() {
        HashMap<Integer, ActivityType> activityTypeMap = new HashMap<>();
        List<ActivityType> activityTypeList = getActivityTypeList();

        if(!AppUtils.isNullOrEmpty(activityTypeList)) {
            for (ActivityType activityType : activityTypeList) {
                // A later entry with the same id replaces an earlier one, so the map can hold
                // fewer entries than the list; the user and order stage maps below follow the same
                // rule.
                activityTypeMap.put(activityType.getId(), activityType);
            }
        }
        return activityTypeMap;
    }

    public List<User> getUsersList() {
        List<User> users = new ArrayList<>();
        String userString = sharedPreferences.getString(USERS_KEY, null);

        if(!TextUtils.isEmpty(userString)) {
            // Empty list rather than null when unset, so getUsersMap simply returns an empty map.
            return gson.fromJson(userString, new TypeToken<List<User>>() {}.getType());
        }
        return users;
    }

    public HashMap<Integer, User> getUsersMap() {
        HashMap<Integer, User> userHashMap = new HashMap<>();
        List<User> userList = getUsersList();

        if(!AppUtils.isNullOrEmpty(userList)) {
            for (User user: userList) {
                userHashMap.put(user.getId(), user);
            }
        }
        return userHashMap;
    }

    public void setActivityType(List<ActivityType> activityTypes) {
        Type activityTypeList = new TypeToken<List<ActivityType>>(){}.getType();
        // The explicit TypeToken makes Gson write the list with its declared element type,
        // matching the type getActivityTypeList parses with.
        String json = gson.toJson(activityTypes, activityTypeList);
        editor.putString(ACTIVITY_TYPE_KEY, json).apply();
    }

    public void setTodoTypeObject(TodoTypeObject todoTypeObject) {
        Type todoTypeObjectToken = new TypeToken<TodoTypeObject>(){}.getType();
        String json = gson.toJson(todoTypeObject, todoTypeObjectToken);
        editor.putString(TODO_TYPES_KEY, json).apply();
    }

    public TodoTypeObject getTodoTypeObject() {
        TodoTypeObject todoTypeObject;
        String todoTypeObjectString = sharedPreferences.getString(TODO_TYPES_KEY, null);

        if(!TextUtils.isEmpty(todoTypeObjectString)) {
            // Returns null rather than an empty object when nothing is stored, so callers must
            // check before use.
            todoTypeObject = gson.fromJson(todoTypeObjectString, new TypeToken<TodoTypeObject>() {}.getType());
            return todoTypeObject;
        }

        return null;
    }

    public void removeTodoTypeObject() {
        this.editor.remove(TODO_TYPES_KEY).apply();
    }

    public void setUsers(List<User> users) {
        Type usersList = new TypeToken<List<ActivityType>>(){}.getType();
        String json = gson.toJson(users, usersList);
        editor.putString(USERS_KEY, json).apply();
    }

    public void setOrderStages(List<OrderStage.Data> orderStages) {
        Type orderStageList = new TypeToken<List<OrderStage.Data>>(){}.getType();
        // Written with the same element type that getOrderStagesList reads back.
        String json = gson.toJson(orderStages, orderStageList);
        editor.putString(ORDER_STAGES_KEY, json).apply();
    }

    public List<OrderStage.Data> getOrderStagesList() {
        List<OrderStage.Data> orderStages = new ArrayList<>();
        String orderStageString = sharedPreferences.getString(ORDER_STAGES_KEY, null);

        if(!TextUtils.isEmpty(orderStageString)) {
            // Empty list, not null, when unset, so getOrderStagesHashMap and getOrderStagesSet
            // return empty collections.
            return gson.fromJson(orderStageString, new TypeToken<List<OrderStage.Data>>() {}.getType());
        }
        return orderStages;
    }

    public HashMap<Integer, OrderStage.Data> getOrderStagesHashMap() {
        HashMap<Integer, OrderStage.Data> orderStagesHashMap = new HashMap<>();
        List<OrderStage.Data> orderStagesList = getOrderStagesList();

        if(!AppUtils.isNullOrEmpty(orderStagesList)) {
            for (OrderStage.Data orderStage: orderStagesList) {
                orderStagesHashMap.put(orderStage.getId(), orderStage);
            }
        }
        return orderStagesHashMap;
    }

    /**
     * Only the ids are kept, so duplicate ids collapse and the stage details are dropped.
     */
    public HashSet<Integer> getOrderStagesSet() {
        HashSet<Integer> orderStagesSet = new HashSet<>();
        List<OrderStage.Data> orderStagesList = getOrderStagesList();

        if(!AppUtils.isNullOrEmpty(orderStagesList)) {
            for (OrderStage.Data orderStage: orderStagesList) {
                orderStagesSet.add(orderStage.getId());
            }
        }
        return orderStagesSet;
    }

    public boolean activityTypeExists(){
        // True once any activity type list was saved, even an empty one, since only key presence
        // is checked.
        return sharedPreferences.contains(ACTIVITY_TYPE_KEY);
    }

    public int getSelectedSortSentMail() {
        return sharedPreferences.getInt(SELECTED_SORT_SENT_MAIL_KEY, 0);
    }

    public void setSelectedSortSentMail(int sortType) {
        // Unlike the other setters, this uses a fresh editor and commit, which writes to disk
        // before returning; the boolean result is ignored.
        sharedPreferences.edit().putInt(SELECTED_SORT_SENT_MAIL_KEY, sortType).commit();
    }

    public int getSelectedSortForms() {
        // The form sort is stored as an enum ordinal that defaults to ALPHABETICAL, so reordering
        // Sorter.SortType would change what already saved values mean.
        return sharedPreferences.getInt(SELECTED_SORT_FORMS_KEY, Sorter.SortType.ALPHABETICAL.ordinal());
    }

    public void removeSelectedSortForms() {
        editor.remove(SELECTED_SORT_FORMS_KEY).apply();
    }

    public int getSelectedSortScheduledMail() {
        return sharedPreferences.getInt(SELECTED_SORT_SCHEDULED_MAIL_KEY, 0);
    }

    public void removeSelectedSortScheduledMail() {
        editor.remove(SELECTED_SORT_SCHEDULED_MAIL_KEY).apply();
    }


    public void setPage(String page) {
        editor.putString(PAGE_KEY, page).apply();
    }

    public boolean getShowCheckInTutorial() {
        // The tutorial, screen and dialog flags default to true, so each one shows until its
        // setter stores false.
        return sharedPreferences.getBoolean(SHOW_CHECK_IN_TUTORIAL_KEY, true);
    }

    public void setShowCheckInTutorial(boolean show) {
        editor.putBoolean(SHOW_CHECK_IN_TUTORIAL_KEY, show).apply();
    }

    public boolean getShowDataSourcesScreen () {
        return sharedPreferences.getBoolean(SHOW_DATA_SOURCES_SCREEN_KEY, true);
    }

    public void setShowDataSourcesScreen(boolean show) {
        editor.putBoolean(SHOW_DATA_SOURCES_SCREEN_KEY, show).apply();
    }

    public boolean getShowAssignLeadScreen() {
        return sharedPreferences.getBoolean(SHOW_ASSIGN_LEAD_SCREEN_KEY, true);
    }

    public void setShowAssignLeadScreenKey(boolean show){
        editor.putBoolean(SHOW_ASSIGN_LEAD_SCREEN_KEY, show).apply();
    }

    public boolean getShowCallLogsDialog(){
        return sharedPreferences.getBoolean(SHOW_CALL_LOGS_DIALOG_KEY,true);
    }

    public void setShowCallLogsDialog(boolean show) {
        editor.putBoolean(SHOW_CALL_LOGS_DIALOG_KEY, show).apply();
    }

    public boolean getShowCallIdInfoDialog(){
        return sharedPreferences.getBoolean(SHOW_CALL_ID_INFO_DIALOG_KEY, true);
    }

    public void setShowCallIdInfoDialog(boolean show) {
        editor.putBoolean(SHOW_CALL_ID_INFO_DIALOG_KEY, show).apply();
    }

    public String getCompaniesContactsSearchQuery() {
        // Returns an empty string rather than null when no query was saved.
        return sharedPreferences.getString(COMPANIES_CONTACTS_SEARCH_QUERY, "");
    }

    public void saveCompaniesContactsSearchQuery(String searchQuery) {
        editor.putString(COMPANIES_CONTACTS_SEARCH_QUERY, searchQuery).apply();
    }

    public boolean getToggleContributionMarginKey(){
        // Defaults to false when never toggled; the SSO and feedback dialog flags below share this
        // default.
        return sharedPreferences.getBoolean(TOGGLE_CONTRIBUTION_MARGIN_KEY, false);
    }

    public void setToggleContributionMarginKey(boolean isChecked){
        editor.putBoolean(TOGGLE_CONTRIBUTION_MARGIN_KEY, isChecked).apply();
    }

    public boolean isSsoLogIn() {
        return sharedPreferences.getBoolean(SSO_LOGIN_KEY, false);
    }

    public void setSsoLogIn(boolean isSsoLogin) {
        editor.putBoolean(SSO_LOGIN_KEY, isSsoLogin).apply();
    }

    public void setFeedbackDialog(boolean isDialogSeen) {
        editor.putBoolean(FEEDBACK_DIALOG_KEY, isDialogSeen).apply();
    }

    public boolean isFeedbackDialogSeen() {
        return sharedPreferences.getBoolean(FEEDBACK_DIALOG_KEY, false);
    }

    public void setStaticValueList(List<StandardField> staticValueList) {
        editor.putString(STATIC_VALUES_KEY, gson.toJson(staticValueList)).apply();
    }

    public List<StandardField> getStaticValueList() {
        String staticValue = sharedPreferences.getString(STATIC_VALUES_KEY, null);
        // Null when unset, as with getWebsiteVisits.
        return gson.fromJson(staticValue, new TypeToken<List<StandardField>>() {}.getType());
    }

    public void deleteStaticValueList() {
        editor.remove(STATIC_VALUES_KEY).apply();
    }

    public SharedPreferences getPreference() {
        // Exposes the underlying preferences. Writes made through getEditor share pending state
        // with this class's setters, so an apply from either side saves both.
        return sharedPreferences;
    }

    public SharedPreferences.Editor getEditor(){
        return editor;
    }
}
