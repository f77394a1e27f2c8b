/*
 * Declares six boolean getters, a has form and a had form each for activity, opportunity and
 * order.
 */
package com.zalderen.data.model;

public interface StatusBarInterface {
    boolean isHadActivity();
    boolean isHasActivity();
    boolean isHasOpportunity();
    boolean isHadOpportunity();
    boolean isHasOrder();
    boolean isHadOrder();
}
