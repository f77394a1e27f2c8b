/*
 * Holds one row of a quick search list, filled from JSON by Gson and copied across Parcels by
 * QuickSearchResult$$Parcelable, which reads and writes the package-private fields directly. One
 * class covers every row kind: search hits tagged by quickSearchResultType, header rows carrying
 * headerLabel, and show-more rows carrying showMoreLabel and a second type. Each constructor sets
 * only the fields its row kind needs and leaves the rest at null, 0 or false. getDate turns the
 * endDate string into a Date on first use and keeps it in objDate. The resolve methods turn
 * has/had strings into booleans according to whether they parse as dates.
 */
package com.zalderen.data.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.zalderen.data.model.activity.ActivityType;
import com.zalderen.data.remote.converters.BooleanJsonDeserializer;
import com.zalderen.util.DateUtils;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.parceler.Parcel;

@Parcel
public class QuickSearchResult {

    /**
     * Stays 0 in rows built by the header and show-more constructors, which set no id.
     */
    int id;
    String description;
    String endDate;
    Client client;
    /**
     * Gson reads this list from the JSON key users instead of the field name.
     */
    @SerializedName("users")
    List<User> userList;
    /**
     * The single user is set only by the opportunity constructor or setUser, while most other
     * constructors fill userList.
     */
    User user;
    Stage stage;
    String currency;
    double orderValue;

    // variables for different quick search results
    String name;
    /**
     * Gson passes this field's JSON value to BooleanJsonDeserializer instead of using its own
     * boolean parsing. hasMail, hasForm and hasVisit below use the same adapter.
     */
    @JsonAdapter (BooleanJsonDeserializer.class)
    boolean active;
    /**
     * The has/had fields keep the raw text from the source, and resolveHasActivity and its
     * siblings test whether that text parses as a date. hasAppointment and hadAppointment have
     * getters and setters but no resolve method.
     */
    String hasActivity;
    String hadActivity;
    String hasAppointment;
    String hadAppointment;
    String hasOrder;
    String hadOrder;
    String hasOpportunity;
    String hadOpportunity;
    @JsonAdapter (BooleanJsonDeserializer.class)
    boolean hasMail;
    @JsonAdapter ( BooleanJsonDeserializer.class )
    boolean hasForm;
    @JsonAdapter (BooleanJsonDeserializer.class)
    boolean hasVisit;
    /**
     * Null for rows built by the constructor taking id, name, client, userList and closeDate,
     * because it sets no type.
     */
    QuickSearchResultType quickSearchResultType;
    String email;
    String phone;
    String cellPhone;
    String closeDate;
    ActivityType activityType;
    /**
     * Among the constructors, only the resolved company or contact one fills addresses; otherwise
     * setAddresses, Gson or the parcel reader must supply it.
     */
    List<Account.Address> addresses;
    /**
     * regDate, title and contact are set by no constructor, so only setters, Gson or the parcel
     * reader give them values.
     */
    String regDate;
    String title;
    Contact.Out.Data contact;

    // Showing name of header
    String headerLabel;
    /**
     * False by default; only the header constructor or setHeader changes it, so a search hit is
     * never treated as a header unless it is flagged.
     */
    boolean isHeader = false;

    String showMoreLabel;
    /**
     * Like isHeader, it is set only by the show-more constructor or setShowMore.
     */
    boolean isShowMore = false;

    // Resolving date from endDate
    Date objDate;
    /**
     * Set only by the show-more constructor or its setter, alongside the row's own
     * quickSearchResultType.
     */
    QuickSearchResultType quickSearchResultTypeForShowMore;

    /**
     * The parcel wrapper stores these constants by name and restores them with valueOf, so
     * renaming or removing one makes a stored name unreadable.
     */
    public enum QuickSearchResultType {
        COMPANY, CONTACT, APPOINTMENT, ACTIVITY, ORDER, OPPORTUNITY, HEADER, SHOW_MORE
    }

    /**
     * The parcel reader builds every instance through this constructor and then assigns fields, so
     * this constructor must remain available.
     */
    public QuickSearchResult() {
    }

    // COMPANY OR CONTACT
    public QuickSearchResult(int id, Client client, String name, boolean active, String hasActivity, String hadActivity,
                             String hasOrder, String hadOrder, String hasOpportunity, String hadOpportunity,
                             boolean hasMail, boolean hasForm, boolean hasVisit, QuickSearchResultType quickSearchResultType,
                             String email, String phone, String cellPhone, List<User> userList) {
        // hasAppointment, hadAppointment, addresses, endDate and the header and show-more fields
        // are left unset here.
        this.id = id;
        this.client = client;
        this.name = name;
        this.active = active;
        this.hasActivity = hasActivity;
        this.hadActivity = hadActivity;
        this.hasOrder = hasOrder;
        this.hadOrder = hadOrder;
        this.hasOpportunity = hasOpportunity;
        this.hadOpportunity = hadOpportunity;
        this.hasMail = hasMail;
        this.hasForm = hasForm;
        this.hasVisit = hasVisit;
        this.quickSearchResultType = quickSearchResultType;
        this.email = email;
        this.phone = phone;
        this.cellPhone = cellPhone;
        this.userList = userList;
    }

    // OPPORTUNITY
    public QuickSearchResult(int id, String description, Client client, User user, Stage stage, String currency,
                             double orderValue, QuickSearchResultType quickSearchResultType) {
        this.id = id;
        this.description = description;
        this.client = client;
        this.user = user;
        this.stage = stage;
        this.currency = currency;
        this.orderValue = orderValue;
        this.quickSearchResultType = quickSearchResultType;
    }

    /**
     * Sets no quickSearchResultType, so a row built here has a null type until
     * setQuickSearchResultType is called.
     */
    public QuickSearchResult(int id, String name, Client client, List<User> userList, String closeDate) {
        this.id = id;
        this.name = name;
        this.client = client;
        this.userList = userList;
        this.closeDate = closeDate;
    }

    // ACTIVITY & APPOINTMENT & ORDER
    public QuickSearchResult(int id, String description, String endDate, Client client, List<User> userList,
                             ActivityType activityType, QuickSearchResultType quickSearchResultType) {
        this.id = id;
        this.description = description;
        this.endDate = endDate;
        this.client = client;
        this.userList = userList;
        this.activityType = activityType;
        this.quickSearchResultType = quickSearchResultType;
    }

    /**
     * Same as the constructor above but also fills closeDate. endDate still drives getDate, while
     * closeDate is only stored.
     */
    public QuickSearchResult(int id, String description, String endDate, String closeDate, Client client, List<User> userList,
                             ActivityType activityType, QuickSearchResultType quickSearchResultType) {
        this.id = id;
        this.description = description;
        this.endDate = endDate;
        this.closeDate = closeDate;
        this.client = client;
        this.userList = userList;
        this.activityType = activityType;
        this.quickSearchResultType = quickSearchResultType;
    }

    /**
     * A minimal row with a name and active flag; every has/had string stays null, so every resolve
     * method depends on how DateUtils.parseDate handles null.
     */
    public QuickSearchResult(int id, String name, boolean active, QuickSearchResultType quickSearchResultType) {
        this.id = id;
        this.name = name;
        this.active = active;
        this.quickSearchResultType = quickSearchResultType;
    }

    // RESOLVED COMPANY OR CONTACT
    public QuickSearchResult(int id, String name, boolean active, String hasActivity, String hadActivity,
                             String hasOrder, String hadOrder, String hasOpportunity, String hadOpportunity,
                             QuickSearchResultType quickSearchResultType, List<Account.Address> addresses, List<User> users, boolean hasMail, boolean hasForm, boolean hasVisit) {
        // Unlike the first company or contact constructor, this one takes addresses and no client,
        // email, phone or cellPhone.
        this.id = id;
        this.name = name;
        this.active = active;
        this.hasActivity = hasActivity;
        this.hadActivity = hadActivity;
        this.hasOrder = hasOrder;
        this.hadOrder = hadOrder;
        this.hasOpportunity = hasOpportunity;
        this.hadOpportunity = hadOpportunity;
        this.quickSearchResultType = quickSearchResultType;
        this.addresses = addresses;
        this.hasMail = hasMail;
        this.hasForm = hasForm;
        this.hasVisit = hasVisit;
        this.userList = users;
    }

    /**
     * Header rows set no id, so getId returns 0. Passing false for isHeader leaves the row
     * unflagged even though it carries a label.
     */
    public QuickSearchResult(String headerLabel, boolean isHeader, QuickSearchResultType quickSearchResultType) {
        this.headerLabel = headerLabel;
        this.isHeader = isHeader;
        this.quickSearchResultType = quickSearchResultType;
    }

    /**
     * Show-more rows carry two types: quickSearchResultType for the row itself and
     * quickSearchResultTypeForShowMore as passed by the caller.
     */
    public QuickSearchResult(boolean isShowMore, String showMoreLabel, QuickSearchResultType quickSearchResultType, QuickSearchResultType quickSearchResultTypeForShowMore) {
        this.isShowMore = isShowMore;
        this.showMoreLabel = showMoreLabel;
        this.quickSearchResultType = quickSearchResultType;
        this.quickSearchResultTypeForShowMore = quickSearchResultTypeForShowMore;
    }


    /**
     * Returns objDate if it is already set, whether by setObjDate, the parcel reader or an earlier
     * call. Otherwise it parses endDate with Joda's DateTime.parse and caches the result; that
     * call expects ISO 8601 text and throws IllegalArgumentException on anything else. With both
     * fields null it returns null.
     */
    public Date getDate() {

        if (objDate == null && endDate != null) {
            DateTime dateTime = DateTime.parse(endDate);
            objDate = dateTime.toDate();
        }
        return objDate;
    }

    public int getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getEndDate() {
        return endDate;
    }

    public Client getClient() {
        return client;
    }

    public List<User> getUserList() {
        return userList;
    }

    public User getUser() {
        return user;
    }

    public Stage getStage() {
        return stage;
    }

    public String getCurrency() {
        return currency;
    }

    public double getOrderValue() {
        return orderValue;
    }

    public String getName() {
        return name;
    }

    public boolean isActive() {
        return active;
    }

    public String getHasActivity() {
        return hasActivity;
    }

    public String getHadActivity() {
        return hadActivity;
    }

    public String getHasAppointment() {
        return hasAppointment;
    }

    public String getHadAppointment() {
        return hadAppointment;
    }

    public String getHasOrder() {
        return hasOrder;
    }

    public String getHadOrder() {
        return hadOrder;
    }

    public String getHasOpportunity() {
        return hasOpportunity;
    }

    public String getHadOpportunity() {
        return hadOpportunity;
    }

    public String getHeaderLabel() {
        return headerLabel;
    }

    public boolean isHasMail() {
        return hasMail;
    }

    public boolean isHasForm() {
        return hasForm;
    }

    public boolean isHasVisit() {
        return hasVisit;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public boolean isShowMore() {
        return isShowMore;
    }

    public QuickSearchResultType getQuickSearchResultType() {
        return quickSearchResultType;
    }

    public QuickSearchResultType getQuickSearchResultTypeForShowMore() {
        return quickSearchResultTypeForShowMore;
    }

    public ActivityType getActivityType() {
        return activityType;
    }

    public String getShowMoreLabel() {
        return showMoreLabel;
    }

    public List<Account.Address> getAddresses() {
        return addresses;
    }

    public String getEmail() {
        return email;
    }

    public String getTitle() {
        return title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Does not clear objDate, so once getDate has cached a value, changing endDate does not change
     * what getDate returns.
     */
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setClient(Client client) {
        this.client = client;
    }

    public void setUserList(List<User> userList) {
        this.userList = userList;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setStage(Stage stage) {
        this.stage = stage;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setOrderValue(double orderValue) {
        this.orderValue = orderValue;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setHasActivity(String hasActivity) {
        this.hasActivity = hasActivity;
    }

    public void setHadActivity(String hadActivity) {
        this.hadActivity = hadActivity;
    }

    public void setHasAppointment(String hasAppointment) {
        this.hasAppointment = hasAppointment;
    }

    public void setHadAppointment(String hadAppointment) {
        this.hadAppointment = hadAppointment;
    }

    public void setHasOrder(String hasOrder) {
        this.hasOrder = hasOrder;
    }

    public void setHadOrder(String hadOrder) {
        this.hadOrder = hadOrder;
    }

    public void setHasOpportunity(String hasOpportunity) {
        this.hasOpportunity = hasOpportunity;
    }

    public void setHadOpportunity(String hadOpportunity) {
        this.hadOpportunity = hadOpportunity;
    }

    public void setHeaderLabel(String headerLabel) {
        this.headerLabel = headerLabel;
    }

    public void setHasMail(boolean hasMail) {
        this.hasMail = hasMail;
    }

    public void setHasForm(boolean hasForm) {
        this.hasForm = hasForm;
    }

    public void setHasVisit(boolean hasVisit) {
        this.hasVisit = hasVisit;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public void setShowMore(boolean showMore) {
        isShowMore = showMore;
    }

    public void setQuickSearchResultType(QuickSearchResultType quickSearchResultType) {
        this.quickSearchResultType = quickSearchResultType;
    }

    public void setQuickSearchResultTypeForShowMore(QuickSearchResultType quickSearchResultTypeForShowMore) {
        this.quickSearchResultTypeForShowMore = quickSearchResultTypeForShowMore;
    }

    public void setActivityType(ActivityType activityType) {
        this.activityType = activityType;
    }

    public void setShowMoreLabel(String showMoreLabel) {
        this.showMoreLabel = showMoreLabel;
    }

    public void setAddresses(List<Account.Address> addresses) {
        this.addresses = addresses;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * True exactly when DateUtils.parseDate gives a non-null result for the stored hasOrder text.
     * The five methods below apply the same test to their own field.
     */
    public boolean resolveHasOrder() {
        return DateUtils.parseDate(hasOrder) != null;
    }

    public boolean resolveHadOrder() {
        return DateUtils.parseDate(hadOrder) != null;
    }

    public boolean resolveHasOpportunity() {
        return DateUtils.parseDate(hasOpportunity) != null;
    }

    public boolean resolveHadOpportunity() {
        return DateUtils.parseDate(hadOpportunity) != null;
    }

    public boolean resolveHasActivity() {
        return DateUtils.parseDate(hasActivity) != null;
    }

    public boolean resolveHadActivity() {
        return DateUtils.parseDate(hadActivity) != null;
    }

    /**
     * Returns the stored Date without parsing, so unlike getDate it stays null until getDate,
     * setObjDate or the parcel reader fills it.
     */
    public Date getObjDate() {
        return objDate;
    }

    /**
     * A date set here is what getDate returns from then on, bypassing any parse of endDate.
     */
    public void setObjDate(Date objDate) {
        this.objDate = objDate;
    }

    /**
     * closeDate is only stored and returned; no method here parses it.
     */
    public String getCloseDate() {
        return closeDate;
    }

    public void setCloseDate(String closeDate) {
        this.closeDate = closeDate;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    /**
     * contact is filled only through setContact, Gson or the parcel reader, since no constructor
     * sets it.
     */
    public Contact.Out.Data getContact() {
        return contact;
    }

    public void setContact(Contact.Out.Data contact) {
        this.contact = contact;
    }
}
