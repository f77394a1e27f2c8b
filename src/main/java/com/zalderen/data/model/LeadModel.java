/*
 * Models a lead list response: an API error, metadata and a list of Data rows, each read by Gson
 * from the JSON keys in its annotations. Each Data row holds a client and contact, activity scores
 * and counts, the assigned salesperson, and marker strings for current and past orders,
 * appointments, opportunities and activities. From these it derives three-way status codes and
 * yes/no answers for the status bar and representative interfaces it implements. Both classes are
 * marked @Parcel, and their $$Parcelable companions read and write the package-private fields
 * directly, so these fields have to keep that access.
 */
package com.zalderen.data.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zalderen.util.DateUtils;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class LeadModel {
    /**
     * Read from the JSON key error; it is parcelled after metadata.
     */
    @SerializedName("error")
    ApiError apiError;
    @SerializedName("metadata")
    Metadata metadata;
    /**
     * May be null when the JSON has no data key; the parcel format keeps null apart from an empty
     * list.
     */
    @SerializedName("data")
    ArrayList<Data> data;

    public ApiError getApiError() {
        return apiError;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    /**
     * Returns the list itself, so changes made by a caller show up in this model.
     */
    public ArrayList<Data> getData() {
        return data;
    }

    public void setApiError(ApiError apiError) {
        this.apiError = apiError;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    /**
     * One lead row. The fields stay package-private because LeadModel$Data$$Parcelable sets them
     * directly when it reads.
     */
    @Parcel
    public static class Data implements StatusBarInterface, AssignRepresentativeInterface {

        /**
         * Marker value in assignedSalespersonId that hasSalesRepresentative treats as no
         * representative; the match is case-sensitive.
         */
        private static final String SALES_PERSON_NONE = "none";
        /**
         * Placeholder that isIndustryEmpty treats the same as a missing sniText.
         */
        public static final String EMPTY_LOCATION_VALUE = "-";

        @SerializedName("clientId")
        int clientId;
        /**
         * A long, unlike clientId, which is an int; both parcel classes use the matching long
         * calls.
         */
        @SerializedName("contactId")
        long contactId;

        /**
         * Score fields, kept apart from the count fields below; each travels as an int.
         */
        @SerializedName("scoreTotal")
        int scoreTotal;
        @SerializedName("scoreVisits")
        int scoreVisits;
        @SerializedName("scoreMail")
        int scoreMail;
        @SerializedName("scoreForm")
        int scoreForm;

        /**
         * Count fields, matching the score fields above one for one, plus contactCount further
         * down.
         */
        @SerializedName("countTotal")
        int countTotal;
        @SerializedName("countVisits")
        int countVisits;
        @SerializedName("countMail")
        int countMail;
        @SerializedName("countForm")
        int countForm;

        /**
         * Display name of the assigned salesperson; whether one is assigned is decided from
         * assignedSalespersonId.
         */
        @SerializedName("assignedSalesperson")
        String assignedSalesperson;
        @SerializedName("assignedSalespersonId")
        String assignedSalespersonId;
        String assignedSalespersonEmail;

        /**
         * Nested object parcelled through ProcessedBy$$Parcelable inside the row.
         */
        @SerializedName("processedBy")
        ProcessedBy processedBy;

        /**
         * Real booleans, parcelled as 1 or 0, unlike the string-valued has and had fields below.
         */
        @SerializedName("hasVisit")
        boolean hasVisit;
        @SerializedName("hasMail")
        boolean hasMail;
        @SerializedName("hasForm")
        boolean hasForm;

        /**
         * Current and past markers are strings, not booleans. A null string means absent, and the
         * isHas and isHad methods below parse them as dates.
         */
        @SerializedName("hasOrder")
        String hasOrder;
        @SerializedName("hasAppointment")
        String hasAppointment;
        @SerializedName("hasOpportunity")
        String hasOpportunity;
        @SerializedName("hasActivity")
        String hasActivity;
        @SerializedName("clientName")
        String clientName;
        @SerializedName("contactName")
        String contactName;
        @SerializedName("contactEmail")
        String contactEmail;
        @SerializedName("state")
        String state;
        @SerializedName("country")
        String country;
        @SerializedName("dunsNo")
        String dunsNo;
        @SerializedName("sniText")
        String sniText;
        /**
         * A long; the parcel classes read and write it with the long calls.
         */
        @SerializedName("turnover")
        long turnover;
        @SerializedName("hadOrder")
        String hadOrder;
        @SerializedName("hadAppointment")
        String hadAppointment;
        @SerializedName("hadOpportunity")
        String hadOpportunity;
        @SerializedName("hadActivity")
        String hadActivity;
        @SerializedName("contactCount")
        int contactCount;
        /**
         * An int flag instead of a boolean, exposed as an int by getIsExternal.
         */
        @SerializedName("isExternal")
        int isExternal;

        /**
         * Returns 1 if hasOrder is set, 2 if only hadOrder is set and 0 if neither is. A current
         * order wins: hasOrder and hadOrder both set gives 1, and hasOrder null with hadOrder set
         * gives 2. Only null is checked, so any string, even an empty one, counts as present.
         */
        public int hasOrHadOrder() {
            if (hasOrder != null)
                return 1;
            else if (hadOrder != null)
                return 2;
            else
                return 0;
        }

        /**
         * The same three-way code for appointments: 1 current, 2 past only, 0 none, with the
         * current marker checked first.
         */
        public int hasOrHadAppointment() {
            if (hasAppointment != null)
                return 1;
            else if (hadAppointment != null)
                return 2;
            else
                return 0;
        }

        /**
         * The same three-way code for opportunities: 1 for hasOpportunity, 2 for hadOpportunity
         * alone, 0 for neither.
         */
        public int hasOrHadOpportunity() {
            if (hasOpportunity != null)
                return 1;
            else if (hadOpportunity != null)
                return 2;
            else
                return 0;
        }

        /**
         * Interface accessor; it returns the raw name, which can be set even when
         * hasSalesRepresentative is false.
         */
        @Override
        public String getAssignedSalesperson() {
            return assignedSalesperson;
        }

        @Override
        public String getAssignedSalespersonId() {
            return assignedSalespersonId;
        }

        @Override
        public int getClientId() {
            return clientId;
        }

        /**
         * The only setter here that is part of the implemented interfaces, so callers through the
         * interface can reassign the client id.
         */
        @Override
        public void setClientId(int id) {
            this.clientId = id;
        }

        /**
         * True when DateUtils.parseDate returns a value for hasOrder. Unlike hasOrHadOrder, which
         * only checks for null, this can be false for a non-null string that parseDate does not
         * accept.
         */
        @Override
        public boolean isHasOrder() {
            return DateUtils.parseDate(hasOrder) != null;
        }

        /**
         * The past-order counterpart, decided by parsing hadOrder as a date and not by a null
         * check.
         */
        @Override
        public boolean isHadOrder() {
            return DateUtils.parseDate(hadOrder) != null;
        }

        /**
         * Opportunity checks follow the same rule: true only when the marker parses as a date
         * through DateUtils.
         */
        @Override
        public boolean isHasOpportunity() {
            return DateUtils.parseDate(hasOpportunity) != null;
        }

        @Override
        public boolean isHadOpportunity() {
            return DateUtils.parseDate(hadOpportunity) != null;
        }

        /**
         * Activities have booleans from date parsing but no three-way code like orders,
         * appointments and opportunities.
         */
        @Override
        public boolean isHasActivity() {
            return DateUtils.parseDate(hasActivity) != null;
        }

        @Override
        public boolean isHadActivity() {
            return DateUtils.parseDate(hadActivity) != null;
        }

        /**
         * True for null, for an empty string, or for exactly the placeholder "-"; any other text,
         * even just spaces, counts as an industry.
         */
        public boolean isIndustryEmpty() {
            return TextUtils.isEmpty(sniText) || EMPTY_LOCATION_VALUE.equals(sniText);
        }

        /**
         * Needs a non-empty id that is not exactly "none". An id of "none" gives false, while
         * "None" or "12" gives true. The isEmpty check runs first, so equals is never reached on a
         * null id.
         */
        @Override
        public boolean hasSalesRepresentative() {
            return !TextUtils.isEmpty(assignedSalespersonId) && !assignedSalespersonId.equals(SALES_PERSON_NONE);
        }

        public String getClientName() {
            return clientName;
        }

        public long getContactId() {
            return contactId;
        }

        public String getContactName() {
            return contactName;
        }

        public String getContactEmail() {
            return contactEmail;
        }

        public String getDunsNo() {
            return dunsNo;
        }

        public int getScoreTotal() {
            return scoreTotal;
        }

        public int getScoreVisits() {
            return scoreVisits;
        }

        public int getScoreMail() {
            return scoreMail;
        }

        public int getScoreForm() {
            return scoreForm;
        }

        public int getCountTotal() {
            return countTotal;
        }

        public int getCountVisits() {
            return countVisits;
        }

        public int getCountMail() {
            return countMail;
        }

        public int getCountForm() {
            return countForm;
        }

        public int getContactCount() {
            return contactCount;
        }

        public String getState() {
            return state;
        }

        public String getCountry() {
            return country;
        }

        /**
         * Returns the raw int flag; no value is read as true or false here.
         */
        public int getIsExternal() {
            return isExternal;
        }

        public String getAssignedSalespersonEmail() {
            return assignedSalespersonEmail;
        }

        public long getTurnover() {
            return turnover;
        }

        public String getSniText() {
            return sniText;
        }

        /**
         * The raw marker strings; callers that need the parsed answer use the isHas and isHad
         * methods.
         */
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

        public String getHasOpportunity() {
            return hasOpportunity;
        }

        public String getHadOpportunity() {
            return hadOpportunity;
        }

        public String getHasOrder() {
            return hasOrder;
        }

        public String getHadOrder() {
            return hadOrder;
        }

        /**
         * These three return the stored booleans directly, with no parsing.
         */
        public boolean isHasMail() {
            return hasMail;
        }

        public boolean isHasForm() {
            return hasForm;
        }

        public boolean isHasVisit() {
            return hasVisit;
        }

        /**
         * The nested object, or null when the JSON or the parcel carried none.
         */
        public ProcessedBy getProcessedBy() {
            return processedBy;
        }

        /**
         * Plain setters; none of them checks its input, so a null or "none" value passes straight
         * into the derived checks above.
         */
        public void setClientName(String clientName) {
            this.clientName = clientName;
        }

        public void setContactId(long contactId) {
            this.contactId = contactId;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public void setContactEmail(String contactEmail) {
            this.contactEmail = contactEmail;
        }

        public void setDunsNo(String dunsNo) {
            this.dunsNo = dunsNo;
        }

        public void setScoreTotal(int scoreTotal) {
            this.scoreTotal = scoreTotal;
        }

        public void setScoreVisits(int scoreVisits) {
            this.scoreVisits = scoreVisits;
        }

        public void setScoreMail(int scoreMail) {
            this.scoreMail = scoreMail;
        }

        public void setScoreForm(int scoreForm) {
            this.scoreForm = scoreForm;
        }

        public void setCountTotal(int countTotal) {
            this.countTotal = countTotal;
        }

        public void setCountVisits(int countVisits) {
            this.countVisits = countVisits;
        }

        public void setCountMail(int countMail) {
            this.countMail = countMail;
        }

        public void setCountForm(int countForm) {
            this.countForm = countForm;
        }

        public void setContactCount(int contactCount) {
            this.contactCount = contactCount;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        /**
         * Stores the int flag as it is; no range is enforced.
         */
        public void setIsExternal(int isExternal) {
            this.isExternal = isExternal;
        }

        /**
         * Changing the name alone does not change hasSalesRepresentative, which reads only
         * assignedSalespersonId.
         */
        public void setAssignedSalesperson(String assignedSalesperson) {
            this.assignedSalesperson = assignedSalesperson;
        }

        public void setAssignedSalespersonId(String assignedSalespersonId) {
            this.assignedSalespersonId = assignedSalespersonId;
        }

        public void setAssignedSalespersonEmail(String assignedSalespersonEmail) {
            this.assignedSalespersonEmail = assignedSalespersonEmail;
        }

        public void setTurnover(long turnover) {
            this.turnover = turnover;
        }

        public void setSniText(String sniText) {
            this.sniText = sniText;
        }

        /**
         * Setting a marker to null makes it absent for both the three-way codes and the date-based
         * checks.
         */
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

        public void setHasOpportunity(String hasOpportunity) {
            this.hasOpportunity = hasOpportunity;
        }

        public void setHadOpportunity(String hadOpportunity) {
            this.hadOpportunity = hadOpportunity;
        }

        public void setHasOrder(String hasOrder) {
            this.hasOrder = hasOrder;
        }

        public void setHadOrder(String hadOrder) {
            this.hadOrder = hadOrder;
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

        public void setProcessedBy(ProcessedBy processedBy) {
            this.processedBy = processedBy;
        }
    }
}
