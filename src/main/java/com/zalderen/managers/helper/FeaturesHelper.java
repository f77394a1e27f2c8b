package com.zalderen.managers.helper;

import android.text.TextUtils;

import com.zalderen.common.App;
import com.zalderen.data.model.Client;
import com.zalderen.data.model.CreateRightsEnum;
import com.zalderen.data.model.Metadata_;
import com.zalderen.data.model.ParameterConstants;
import com.zalderen.data.model.Self;

import java.util.HashMap;

/**
 * Answers which features and settings apply to the signed-in user. Client settings (sales model,
 * standard fields, activated features) come from the metadata passed in; the user's features,
 * unreleased features and rights come from the stored self. Anything missing counts as off.
 */
public class FeaturesHelper {

    private final Metadata_ metadata;
    private final Self.Out.Data self;

    public FeaturesHelper(Metadata_ metadata) {
        this.metadata = metadata;
        this.self = App.getInstance().getSharedPreferenceManager().getSelf();
    }

    //region Sales model

    /**
     * "sales", "cm" (contribution margin) or "rr" (recurring revenue); null when not set.
     */
    public String getSalesModel() {
        Metadata_.Data.Params params = getParams();
        return params != null ? params.getSalesModel() : null;
    }

    /**
     * For recurring revenue "mrr" or "arr"; for contribution margin "cm" or "sales", the value
     * shown by default.
     */
    public String getSalesModelOption() {
        Metadata_.Data.Params params = getParams();
        return params != null ? params.getSalesModelOption() : null;
    }

    public boolean isRecurringRevenueSalesModel() {
        return ParameterConstants.SALES_MODEL_RECURRING_REVENUE.equalsIgnoreCase(getSalesModel());
    }

    /**
     * Recurring values are annual (ARR) rather than monthly (MRR).
     */
    public boolean isAnnualRecurringRevenue() {
        return isRecurringRevenueSalesModel() && ParameterConstants.SALES_MODEL_OPTION_ARR.equalsIgnoreCase(getSalesModelOption());
    }

    public boolean isContributionMarginEnabled() {
        return ParameterConstants.SALES_MODEL_CONTRIBUTION_MARGIN.equalsIgnoreCase(getSalesModel());
    }

    /**
     * Values show the contribution margin rather than the order value: in the contribution margin
     * model when its option is "cm", in the recurring revenue model when its second option is.
     */
    public boolean showContributionMarginByDefault() {
        Metadata_.Data.Params params = getParams();
        if (params == null) return false;
        if (isContributionMarginEnabled()) {
            return ParameterConstants.SALES_MODEL_OPTION_CM.equalsIgnoreCase(params.getSalesModelOption());
        }
        if (isRecurringRevenueSalesModel()) {
            return ParameterConstants.SALES_MODEL_OPTION_CM.equalsIgnoreCase(params.getSalesModelOption2());
        }
        return false;
    }

    //endregion

    //region Standard fields

    public boolean isClientFieldRequired(String field) {
        Metadata_.Data.StandardField standardField = getStandardField(getClientFields(), field);
        return standardField != null && standardField.isRequired();
    }

    public boolean isClientFieldActive(String field) {
        Metadata_.Data.StandardField standardField = getStandardField(getClientFields(), field);
        return standardField != null && standardField.isActive();
    }

    public boolean isContactFieldRequired(String field) {
        Metadata_.Data.StandardField standardField = getStandardField(getContactFields(), field);
        return standardField != null && standardField.isRequired();
    }

    public boolean isContactFieldActive(String field) {
        Metadata_.Data.StandardField standardField = getStandardField(getContactFields(), field);
        return standardField != null && standardField.isActive();
    }

    //endregion

    //region Features of the user

    public boolean hasShowOrders() {
        return getFeatures() != null && getFeatures().orders;
    }

    public boolean hasShowSubscriptions() {
        return getFeatures() != null && getFeatures().recurringOrder;
    }

    public boolean hasCompanyRelations() {
        return getFeatures() != null && getFeatures().companyRelations;
    }

    public boolean hasShowDocuments() {
        return getFeatures() != null && getFeatures().documents;
    }

    /**
     * E-signing is shown once the client has activated it.
     */
    public boolean hasShowEsigns() {
        Metadata_.Data.ActivatedFeatures activatedFeatures = getActivatedFeatures();
        return activatedFeatures != null && activatedFeatures.isEsign();
    }

    public boolean hasSignals() {
        return getFeatures() != null && getFeatures().isProspectingSignals();
    }

    public boolean isZalderenProspectingGbEnabled() {
        return getFeatures() != null && getUnreleasedFeatures() != null
                && getUnreleasedFeatures().isZalderenProspecting() && getFeatures().isProspectingGB();
    }

    public boolean isZalderenProspectingSwedishEnabled() {
        return getFeatures() != null && getUnreleasedFeatures() != null
                && getUnreleasedFeatures().isZalderenProspecting() && getFeatures().isProspectingSE();
    }

    public boolean hasProductTiersEnabled() {
        return getFeatures() != null && getUnreleasedFeatures() != null
                && getFeatures().productTiers && getUnreleasedFeatures().isProductTiers();
    }

    /**
     * Outcomes on appointments come with the outcomes feature.
     */
    public boolean hasAppointmentOutcome() {
        return getFeatures() != null && getFeatures().activityOutcomes;
    }

    /**
     * Outcomes on activities also need the unreleased flag.
     */
    public boolean hasActivityOutcome() {
        return getFeatures() != null && getUnreleasedFeatures() != null
                && getFeatures().activityOutcomes && getUnreleasedFeatures().isActivityOutcomes();
    }

    public boolean hasToDo() {
        return getUnreleasedFeatures() != null && getUnreleasedFeatures().isTodoList();
    }

    public boolean shouldRemoveActivities() {
        return getUnreleasedFeatures() != null && getUnreleasedFeatures().isRemoveActivities();
    }

    public boolean hasActivityPrio() {
        return getUnreleasedFeatures() != null && getUnreleasedFeatures().isActivityPrioritization();
    }

    public boolean hasHtmlAgenda() {
        return getUnreleasedFeatures() != null && getUnreleasedFeatures().isAppointmentHtmlAgenda();
    }

    public boolean hasOnlyEditAsHost() {
        return getUnreleasedFeatures() != null && getUnreleasedFeatures().isAppointmentOnlyEditAsHost();
    }

    public boolean hasDisablePastAppointmentDates() {
        return getUnreleasedFeatures() != null && getUnreleasedFeatures().isDisablePassedAppointmentDates();
    }

    /**
     * The user may upload documents unless the document right is "no", the same rule that hides
     * the documents list's add button.
     */
    public boolean hasUploadDocumentRights() {
        if (self == null || self.getCreateRights() == null) return true;
        String documentRight = self.getCreateRights().getDocument();
        return TextUtils.isEmpty(documentRight) || !documentRight.equalsIgnoreCase(CreateRightsEnum.NO.toString());
    }

    //endregion

    //region Easy booking

    public boolean hasEasyBooking() {
        Metadata_.Data.ActivatedFeatures activatedFeatures = getActivatedFeatures();
        return activatedFeatures != null && activatedFeatures.getEasyBooking() != null && activatedFeatures.getEasyBooking().isActive();
    }

    public String getEasyBookingLink() {
        Metadata_.Data.ActivatedFeatures activatedFeatures = getActivatedFeatures();
        return activatedFeatures != null && activatedFeatures.getEasyBooking() != null ? activatedFeatures.getEasyBooking().getBookingUrl() : null;
    }

    //endregion

    //region Journey

    public static boolean isCompanyDisqualified(Client client) {
        return client != null && ParameterConstants.DISQUALIFIED.equalsIgnoreCase(client.getJourneyStep());
    }

    /**
     * Companies can be disqualified until they become customers: as a lead, MQL, assigned, SQL or
     * with an open opportunity.
     */
    public static boolean isCompanyDisqualifiable(Client client) {
        if (client == null || TextUtils.isEmpty(client.getJourneyStep())) return false;
        switch (client.getJourneyStep().toLowerCase()) {
            case ParameterConstants.LEAD:
            case ParameterConstants.MQL:
            case ParameterConstants.ASSIGNED:
            case ParameterConstants.SQL:
            case "pipeline":
                return true;
            default:
                return false;
        }
    }

    //endregion

    private Metadata_.Data.Params getParams() {
        return metadata != null && metadata.getData() != null ? metadata.getData().getParams() : null;
    }

    private Metadata_.Data.ActivatedFeatures getActivatedFeatures() {
        return metadata != null && metadata.getData() != null ? metadata.getData().getActivatedFeatures() : null;
    }

    private HashMap<String, Metadata_.Data.StandardField> getClientFields() {
        return metadata != null && metadata.getData() != null && metadata.getData().getStandardFields() != null
                ? metadata.getData().getStandardFields().getClient() : null;
    }

    private HashMap<String, Metadata_.Data.StandardField> getContactFields() {
        return metadata != null && metadata.getData() != null && metadata.getData().getStandardFields() != null
                ? metadata.getData().getStandardFields().getContact() : null;
    }

    private static Metadata_.Data.StandardField getStandardField(HashMap<String, Metadata_.Data.StandardField> fields, String field) {
        return fields != null ? fields.get(field) : null;
    }

    private Self.Out.Features getFeatures() {
        return self != null ? self.getFeatures() : null;
    }

    private Self.Out.UnreleasedFeatures getUnreleasedFeatures() {
        return self != null ? self.getUnreleasedFeatures() : null;
    }
}
