/*
 * Writes every boolean flag of Self.Out.Features into a Parcel as one int each and reads them back
 * in the same sequence. That sequence is set by the two lists in write and read, not by the field
 * order in Self.java, and those two lists are the only contract between the sides. Features has no
 * nested objects. The IdentityCollection only keeps a Features reached more than once in one graph
 * from being written twice, and makes read return one shared instance.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Self$Out$Features$$Parcelable implements Parcelable, ParcelWrapper<Self.Out.Features> {

    private Self.Out.Features features;

    public Self$Out$Features$$Parcelable(Self.Out.Features features) {
        this.features = features;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A standalone write uses a fresh map, so the Features is always written in full here.
        write(features, parcel, flags, new IdentityCollection());
    }

    public static void write(Self.Out.Features features, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for a Features not yet written through this map. Otherwise the stored
        // key is written alone and no flags follow.
        int identity = identityMap.getKey(features);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // Registering before the flags keeps the key numbering in step with read, which
            // reserves its key before reading any flag.
            parcel.writeInt(identityMap.put(features));
            // Each flag is one int, 1 for true and 0 for false. No count or name is stored, so the
            // reader depends only on position.
            parcel.writeInt(features.reports ? 1 : 0);
            parcel.writeInt(features.livefeed ? 1 : 0);
            parcel.writeInt(features.analyticsCustomFields ? 1 : 0);
            parcel.writeInt(features.createCustomFieldsActivity ? 1 : 0);
            parcel.writeInt(features.documents ? 1 : 0);
            parcel.writeInt(features.advancedSearch ? 1 : 0);
            parcel.writeInt(features.recurringOrder ? 1 : 0);
            parcel.writeInt(features.createCustomFieldsProject ? 1 : 0);
            parcel.writeInt(features.projectCustom ? 1 : 0);
            parcel.writeInt(features.adminCurrencies ? 1 : 0);
            parcel.writeInt(features.exportData ? 1 : 0);
            parcel.writeInt(features.analytics ? 1 : 0);
            parcel.writeInt(features.createCustomFieldsReccuringOrder ? 1 : 0);
            parcel.writeInt(features.mailSignature ? 1 : 0);
            // campaigns is the field Gson fills from the JSON key projects. Here it is stored
            // purely by its position, not by either name.
            parcel.writeInt(features.campaigns ? 1 : 0);
            parcel.writeInt(features.journeyStatus ? 1 : 0);
            parcel.writeInt(features.looker ? 1 : 0);
            parcel.writeInt(features.segment ? 1 : 0);
            parcel.writeInt(features.multiCurrency ? 1 : 0);
            parcel.writeInt(features.salesProcess ? 1 : 0);
            parcel.writeInt(features.createCustomFieldsContact ? 1 : 0);
            parcel.writeInt(features.dynamicLinks ? 1 : 0);
            parcel.writeInt(features.activityCustom ? 1 : 0);
            parcel.writeInt(features.companiesAndContacts ? 1 : 0);
            parcel.writeInt(features.adminProducts ? 1 : 0);
            parcel.writeInt(features.soliditet ? 1 : 0);
            parcel.writeInt(features.mailAccount ? 1 : 0);
            parcel.writeInt(features.groupTree ? 1 : 0);
            parcel.writeInt(features.multipleJourneyStatus ? 1 : 0);
            parcel.writeInt(features.socialEvents ? 1 : 0);
            parcel.writeInt(features.triggers ? 1 : 0);
            parcel.writeInt(features.orderCustom ? 1 : 0);
            parcel.writeInt(features.appointmentCustom ? 1 : 0);
            parcel.writeInt(features.visitsBigVolume ? 1 : 0);
            parcel.writeInt(features.ads ? 1 : 0);
            parcel.writeInt(features.visitAccount ? 1 : 0);
            // prospectingSignals, prospectingGB and prospectingSE are package-private in Features.
            // This wrapper can still read them directly because it sits in the same package.
            parcel.writeInt(features.prospectingSignals ? 1 : 0);
            parcel.writeInt(features.leads ? 1 : 0);
            parcel.writeInt(features.activitiesAndAppointments ? 1 : 0);
            parcel.writeInt(features.groupSize ? 1 : 0);
            parcel.writeInt(features.orders ? 1 : 0);
            parcel.writeInt(features.userCustom ? 1 : 0);
            parcel.writeInt(features.soliditetMultiMarkets ? 1 : 0);
            parcel.writeInt(features.prospectingBasic ? 1 : 0);
            parcel.writeInt(features.integrations ? 1 : 0);
            parcel.writeInt(features.productCustomFields ? 1 : 0);
            parcel.writeInt(features.contactCustom ? 1 : 0);
            parcel.writeInt(features.flash ? 1 : 0);
            // smsAuth is filled by Gson from the JSON key SMSAuth. In the Parcel it is just the
            // next int.
            parcel.writeInt(features.smsAuth ? 1 : 0);
            parcel.writeInt(features.clientCustom ? 1 : 0);
            parcel.writeInt(features.requireBusinessEmail ? 1 : 0);
            parcel.writeInt(features.automations ? 1 : 0);
            parcel.writeInt(features.singleSignOn ? 1 : 0);
            parcel.writeInt(features.ipRestrictions ? 1 : 0);
            parcel.writeInt(features.userDefinedObjects ? 1 : 0);
            parcel.writeInt(features.stakeholders ? 1 : 0);
            parcel.writeInt(features.createCustomFieldsAppointment ? 1 : 0);
            parcel.writeInt(features.bisnodeAutocomplete ? 1 : 0);
            parcel.writeInt(features.groupMail ? 1 : 0);
            parcel.writeInt(features.visits ? 1 : 0);
            parcel.writeInt(features.createCustomFieldsClient ? 1 : 0);
            parcel.writeInt(features.maDashboard ? 1 : 0);
            parcel.writeInt(features.orderRowCustom ? 1 : 0);
            parcel.writeInt(features.recurringOrderCustom ? 1 : 0);
            parcel.writeInt(features.companyProfile ? 1 : 0);
            parcel.writeInt(features.soliditetAutomation ? 1 : 0);
            parcel.writeInt(features.email ? 1 : 0);
            parcel.writeInt(features.advancedRoleSettings ? 1 : 0);
            parcel.writeInt(features.prospectingGB ? 1 : 0);
            parcel.writeInt(features.esignAccount ? 1 : 0);
            parcel.writeInt(features.createCustomFieldsOrder ? 1 : 0);
            parcel.writeInt(features.createCustomFieldsUser ? 1 : 0);
            parcel.writeInt(features.esign ? 1 : 0);
            parcel.writeInt(features.drips ? 1 : 0);
            parcel.writeInt(features.apiKeys ? 1 : 0);
            parcel.writeInt(features.optIn ? 1 : 0);
            // salesBoard and salesBoardCustomCards come from the JSON keys salesboard and
            // salesboardCustomCards. They keep separate positions here like any other flag.
            parcel.writeInt(features.salesBoard ? 1 : 0);
            parcel.writeInt(features.activityOutcomes ? 1 : 0);
            parcel.writeInt(features.createCustomFieldsOrderRow ? 1 : 0);
            parcel.writeInt(features.companyRelations ? 1 : 0);
            parcel.writeInt(features.pipeline ? 1 : 0);
            parcel.writeInt(features.salesBoardCustomCards ? 1 : 0);
            parcel.writeInt(features.visits2 ? 1 : 0);
            parcel.writeInt(features.stagesAdmin ? 1 : 0);
            parcel.writeInt(features.productTiers ? 1 : 0);
            parcel.writeInt(features.uiScripts ? 1 : 0);
            parcel.writeInt(features.createCustomFieldsProduct ? 1 : 0);
            parcel.writeInt(features.adminStandardFieldTooltip ? 1 : 0);
            parcel.writeInt(features.prospectingSE ? 1 : 0);
            parcel.writeInt(features.soliditetMatcher ? 1 : 0);
            parcel.writeInt(features.forms ? 1 : 0);
            parcel.writeInt(features.userPermissionsAdvanced ? 1 : 0);
            // orderCustomStages is the last flag. A flag appended after it must also be read last
            // in read, or the two sides drift apart.
            parcel.writeInt(features.orderCustomStages ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Self.Out.Features getParcel() {
        return features;
    }

    public static final Parcelable.Creator<Self$Out$Features$$Parcelable> CREATOR = new Parcelable.Creator<Self$Out$Features$$Parcelable>() {
        @Override
        public Self$Out$Features$$Parcelable createFromParcel(Parcel parcel) {
            return new Self$Out$Features$$Parcelable(read(parcel, new IdentityCollection()));
        }
        @Override
        public Self$Out$Features$$Parcelable[] newArray(int size) {
            return new Self$Out$Features$$Parcelable[size];
        }
    };

    public static Self.Out.Features read(Parcel parcel, IdentityCollection identityMap) {
        // The identity int is read before any flag, matching the first int write emits.
        int identity = parcel.readInt();
        // A repeated key means the writer sent only a reference, and the earlier instance is
        // returned without reading any flags.
        if (identityMap.containsKey(identity)) {
            // A key that is still only reserved cannot be returned as a finished instance, so
            // reading stops here.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Self.Out.Features) identityMap.get(identity);
        } else {
            // The bare instance is stored under the reserved key before its flags are read,
            // mirroring the writer, which registered it before writing them.
            int key = identityMap.reserve();
            Self.Out.Features features = new Self.Out.Features();
            identityMap.put(key, features);
            // Only an int equal to 1 becomes true. A 0, or any other value from a corrupted
            // parcel, yields false rather than an error.
            features.reports = parcel.readInt() == 1;
            // The reads must follow write line for line. If this livefeed read were dropped,
            // analyticsCustomFields would receive livefeed's value, and every later flag would
            // take its predecessor's value.
            features.livefeed = parcel.readInt() == 1;
            features.analyticsCustomFields = parcel.readInt() == 1;
            features.createCustomFieldsActivity = parcel.readInt() == 1;
            features.documents = parcel.readInt() == 1;
            features.advancedSearch = parcel.readInt() == 1;
            features.recurringOrder = parcel.readInt() == 1;
            features.createCustomFieldsProject = parcel.readInt() == 1;
            features.projectCustom = parcel.readInt() == 1;
            features.adminCurrencies = parcel.readInt() == 1;
            features.exportData = parcel.readInt() == 1;
            features.analytics = parcel.readInt() == 1;
            features.createCustomFieldsReccuringOrder = parcel.readInt() == 1;
            features.mailSignature = parcel.readInt() == 1;
            features.campaigns = parcel.readInt() == 1;
            features.journeyStatus = parcel.readInt() == 1;
            features.looker = parcel.readInt() == 1;
            features.segment = parcel.readInt() == 1;
            features.multiCurrency = parcel.readInt() == 1;
            features.salesProcess = parcel.readInt() == 1;
            features.createCustomFieldsContact = parcel.readInt() == 1;
            features.dynamicLinks = parcel.readInt() == 1;
            features.activityCustom = parcel.readInt() == 1;
            features.companiesAndContacts = parcel.readInt() == 1;
            features.adminProducts = parcel.readInt() == 1;
            features.soliditet = parcel.readInt() == 1;
            features.mailAccount = parcel.readInt() == 1;
            features.groupTree = parcel.readInt() == 1;
            features.multipleJourneyStatus = parcel.readInt() == 1;
            features.socialEvents = parcel.readInt() == 1;
            features.triggers = parcel.readInt() == 1;
            features.orderCustom = parcel.readInt() == 1;
            features.appointmentCustom = parcel.readInt() == 1;
            features.visitsBigVolume = parcel.readInt() == 1;
            features.ads = parcel.readInt() == 1;
            features.visitAccount = parcel.readInt() == 1;
            features.prospectingSignals = parcel.readInt() == 1;
            features.leads = parcel.readInt() == 1;
            features.activitiesAndAppointments = parcel.readInt() == 1;
            features.groupSize = parcel.readInt() == 1;
            features.orders = parcel.readInt() == 1;
            features.userCustom = parcel.readInt() == 1;
            features.soliditetMultiMarkets = parcel.readInt() == 1;
            features.prospectingBasic = parcel.readInt() == 1;
            features.integrations = parcel.readInt() == 1;
            features.productCustomFields = parcel.readInt() == 1;
            features.contactCustom = parcel.readInt() == 1;
            features.flash = parcel.readInt() == 1;
            features.smsAuth = parcel.readInt() == 1;
            features.clientCustom = parcel.readInt() == 1;
            features.requireBusinessEmail = parcel.readInt() == 1;
            features.automations = parcel.readInt() == 1;
            features.singleSignOn = parcel.readInt() == 1;
            features.ipRestrictions = parcel.readInt() == 1;
            features.userDefinedObjects = parcel.readInt() == 1;
            features.stakeholders = parcel.readInt() == 1;
            features.createCustomFieldsAppointment = parcel.readInt() == 1;
            features.bisnodeAutocomplete = parcel.readInt() == 1;
            features.groupMail = parcel.readInt() == 1;
            features.visits = parcel.readInt() == 1;
            features.createCustomFieldsClient = parcel.readInt() == 1;
            features.maDashboard = parcel.readInt() == 1;
            features.orderRowCustom = parcel.readInt() == 1;
            features.recurringOrderCustom = parcel.readInt() == 1;
            features.companyProfile = parcel.readInt() == 1;
            features.soliditetAutomation = parcel.readInt() == 1;
            features.email = parcel.readInt() == 1;
            features.advancedRoleSettings = parcel.readInt() == 1;
            features.prospectingGB = parcel.readInt() == 1;
            features.esignAccount = parcel.readInt() == 1;
            features.createCustomFieldsOrder = parcel.readInt() == 1;
            features.createCustomFieldsUser = parcel.readInt() == 1;
            features.esign = parcel.readInt() == 1;
            features.drips = parcel.readInt() == 1;
            features.apiKeys = parcel.readInt() == 1;
            features.optIn = parcel.readInt() == 1;
            features.salesBoard = parcel.readInt() == 1;
            features.activityOutcomes = parcel.readInt() == 1;
            features.createCustomFieldsOrderRow = parcel.readInt() == 1;
            features.companyRelations = parcel.readInt() == 1;
            features.pipeline = parcel.readInt() == 1;
            features.salesBoardCustomCards = parcel.readInt() == 1;
            features.visits2 = parcel.readInt() == 1;
            features.stagesAdmin = parcel.readInt() == 1;
            features.productTiers = parcel.readInt() == 1;
            features.uiScripts = parcel.readInt() == 1;
            features.createCustomFieldsProduct = parcel.readInt() == 1;
            features.adminStandardFieldTooltip = parcel.readInt() == 1;
            features.prospectingSE = parcel.readInt() == 1;
            features.soliditetMatcher = parcel.readInt() == 1;
            features.forms = parcel.readInt() == 1;
            features.userPermissionsAdvanced = parcel.readInt() == 1;
            // After this last read, the Parcel position must sit exactly where the next object's
            // identity int begins. A missing or extra read here misaligns whatever the caller
            // reads next.
            features.orderCustomStages = parcel.readInt() == 1;
            // The instance is registered under the Parcel's identity once every flag is set, so
            // later references to this key return it.
            identityMap.put(identity,features);
            return features;
        }
    }

}
