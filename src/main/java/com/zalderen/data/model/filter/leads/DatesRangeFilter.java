/*
 * Counts as default only when dateType is null or ANY_TIME and both dates are null.
 */
package com.zalderen.data.model.filter.leads;

public class DatesRangeFilter extends FilterBaseModel {
    @Override
    public boolean isDefault() {
        if((dateType == null || dateType == DateType.ANY_TIME) && startDate == null && endDate == null) {
            return true;
        } else {
            return false;
        }
    }
}
