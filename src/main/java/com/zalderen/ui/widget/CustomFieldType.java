/*
 * Names sixteen constants, from DATE to USERS, with no fields or methods.
 */
package com.zalderen.ui.widget;

public enum CustomFieldType {

    DATE, BOOLEAN, PERCENT, PROBABILITY, CURRENCY, SELECT, EMAIL, LINK, TEXT, STRING, DISCOUNT, INTEGER, TIME, CALCULATION, USER, USERS

}
