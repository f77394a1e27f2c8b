/*
 * Gson and Parceler model for an opt-in offer: Gson fills the non-transient fields from JSON and
 * skips the transient ones by default. OptIn$$Parcelable reads and writes the package-private
 * fields directly. The transient flags and headerLabel hold per-list UI state, are never parsed or
 * parcelled, and start false or null on each new instance.
 */
package com.zalderen.data.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Parceler needs the no-argument constructor, which read calls before setting fields. The fields
 * stay package-private because the wrapper in this package assigns them directly.
 */
@Parcel
public class OptIn {
    int id;
    String type;
    String title;
    int approvedCount;
    String text;
    String terms;
    String emailTitle;
    String emailDescription;
    String emailLinkText;
    String emailExplanation;
    /**
     * The JSON keys use a lower-case "p" ("landingpageTitle", "landingpageDescription"), so these
     * annotations must stay when the fields are renamed.
     */
    @SerializedName("landingpageTitle")
    String landingPageTitle;
    @SerializedName("landingpageDescription")
    String landingPageDescription;
    int brandId;
    /**
     * Being transient, these five fields are left out by Gson and by the parcel wrapper. A list
     * that marks rows as selected or as headers loses those marks after parsing or parcelling.
     */
    transient boolean isSelected;
    transient boolean isTopHeader;
    transient boolean isHeader;
    transient boolean isEmptyHeader;
    transient String headerLabel;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getApprovedCount() {
        return approvedCount;
    }

    public String getText() {
        return text;
    }

    public String getTerms() {
        return terms;
    }

    public String getEmailTitle() {
        return emailTitle;
    }

    public String getEmailDescription() {
        return emailDescription;
    }

    public String getEmailLinkText() {
        return emailLinkText;
    }

    public String getEmailExplanation() {
        return emailExplanation;
    }

    public String getLandingPageTitle() {
        return landingPageTitle;
    }

    public String getLandingPageDescription() {
        return landingPageDescription;
    }

    public int getBrandId() {
        return brandId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isTopHeader() {
        return isTopHeader;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public boolean isEmptyHeader() {
        return isEmptyHeader;
    }

    public String getHeaderLabel() {
        return headerLabel;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setApprovedCount(int approvedCount) {
        this.approvedCount = approvedCount;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public void setEmailTitle(String emailTitle) {
        this.emailTitle = emailTitle;
    }

    public void setEmailDescription(String emailDescription) {
        this.emailDescription = emailDescription;
    }

    public void setEmailLinkText(String emailLinkText) {
        this.emailLinkText = emailLinkText;
    }

    public void setEmailExplanation(String emailExplanation) {
        this.emailExplanation = emailExplanation;
    }

    public void setLandingPageTitle(String landingPageTitle) {
        this.landingPageTitle = landingPageTitle;
    }

    public void setLandingPageDescription(String landingPageDescription) {
        this.landingPageDescription = landingPageDescription;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    /**
     * Writes isSelected, which the isSelected() getter reads; the two share the field name but not
     * the accessor prefix.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTopHeader(boolean topHeader) {
        isTopHeader = topHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public void setEmptyHeader(boolean emptyHeader) {
        isEmptyHeader = emptyHeader;
    }

    public void setHeaderLabel(String headerLabel) {
        this.headerLabel = headerLabel;
    }
}
