/*
 * Integer codes grouped under activities, opportunities, sales and agreements; the values run from
 * 1 to 13 with no repeats, so a code from one group never equals a code from another.
 */
package com.zalderen.ui.contact_card;

public interface ContactDetailsConst {
    //activities
    int ACTIVITIES_DELAYED = 1, ACTIVITIES_OPEN = 2, ACTIVITIES_SINCE_LAST = 3;

    //opportunities
    int OPPORTUNITIES_OPEN = 4, OPPORTUNITIES_OPEN_DATE_PASSED = 5, OPPORTUNITIES_SINCE_LAST = 6, OPPORTUNITIES_NONE = 7;

    //sales
    int SALES_ALL_ORDER_LAST_YEAR = 8, SALES_SINCE_LAST = 9, SALES_RR_CHANGES = 10, SALES_NONE = 11;

    //agreements
    int AGREEMENTS_ACTIVE = 12, AGREEMENTS_SINCE_LAST = 13;
}
