/*
 * Constants cross parcels by name, so renaming one breaks reading values written under the old
 * name, while reordering does not.
 */
package com.zalderen.ui.tasks.select;

import org.parceler.Parcel;

@Parcel
public enum SelectType {
    COMPANY,
    PARTICIPANT,
    CONTACT,
    PROJECT,
    CONTACT_CATEGORY,
    COMPANY_CATEGORY,
    USER,
    PRODUCT,
    SNI_CODE,
    ACTIVITY_TYPE,
    APPOINTMENT_TYPE,
    OPPORTUNITY,
    LOCATION,
    MEETING_OUTCOME,
    STAGE,
    STANDARD_FIELD,
    OPT_IN,
    STAKEHOLDER,
    SALE_PROCESS,
    CURRENCY,
    JOURNEY,
    CALL_LIST
}
