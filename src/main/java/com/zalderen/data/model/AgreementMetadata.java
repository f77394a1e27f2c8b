/*
 * Holds one agreement's metadata as read from JSON by Gson and carried between Android components
 * by AgreementMetadata$$Parcelable. The fields are package-private so that wrapper, in the same
 * package, can assign them directly. Outside the package the class is read-only through its
 * getters, with no setters or validation, and dates stay as the raw strings received.
 */
package com.zalderen.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class AgreementMetadata {

    int activeVersionId;

    int versionNo;

    String agreementDescription;

    /**
     * Gson maps this field to the JSON key spelled with a lower-case d; the two date fields below
     * are mapped the same way.
     */
    @SerializedName("agreementStartdate")
    String agreementStartDate;

    @SerializedName("agreementEnddate")
    String agreementEndDate;

    @SerializedName("agreementInvoiceStartdate")
    String agreementInvoiceStartDate;

    String agreementRenewalDate;

    String agreementRenewalActivityCreated;

    String agreementNextOrderDate;

    String agreementNotes;

    int agreementIntervalType;

    int agreementIntervalPeriod;

    int agreementOrderCreationTime;

    /**
     * Filled from the JSON key custom and null when that key is absent; the parcel wrapper keeps
     * null distinct from an empty list.
     */
    @SerializedName("custom")
    List<ResponseField> responseFieldList;

    public int getActiveVersionId() {
        return activeVersionId;
    }

    public int getVersionNo() {
        return versionNo;
    }

    public String getAgreementDescription() {
        return agreementDescription;
    }

    public String getAgreementStartDate() {
        return agreementStartDate;
    }

    public String getAgreementEndDate() {
        return agreementEndDate;
    }

    public String getAgreementInvoiceStartDate() {
        return agreementInvoiceStartDate;
    }

    public String getAgreementRenewalDate() {
        return agreementRenewalDate;
    }

    public String getAgreementRenewalActivityCreated() {
        return agreementRenewalActivityCreated;
    }

    public String getAgreementNextOrderDate() {
        return agreementNextOrderDate;
    }

    public String getAgreementNotes() {
        return agreementNotes;
    }

    public int getAgreementIntervalType() {
        return agreementIntervalType;
    }

    public int getAgreementIntervalPeriod() {
        return agreementIntervalPeriod;
    }

    public int getAgreementOrderCreationTime() {
        return agreementOrderCreationTime;
    }

    public List<ResponseField> getResponseFieldList() {
        return responseFieldList;
    }
}
