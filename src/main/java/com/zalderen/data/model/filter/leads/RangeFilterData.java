/*
 * Holds four int values, reached through getters and setters, which the four-argument constructor
 * narrows from long.
 */
package com.zalderen.data.model.filter.leads;

public class RangeFilterData {
    private int maxContactScoreValue;
    private int maxClientScoreValue;
    private int maxClientEventValue;
    private int maxContactEventValue;

    /**
     * The parameter order is contact score, client score, contact event, client event, which
     * differs from the field order, so callers must follow this signature. Each cast to int keeps
     * only the low 32 bits, so 2147483648L becomes -2147483648.
     */
    public RangeFilterData(long maxContactScoreValue, long maxClientScoreValue, long maxContactEventValue, long maxClientEventValue) {
        this.maxContactScoreValue = (int) maxContactScoreValue;
        this.maxClientScoreValue = (int) maxClientScoreValue;
        this.maxClientEventValue = (int) maxClientEventValue;
        this.maxContactEventValue = (int) maxContactEventValue;
    }

    /**
     * Leaves all four values at 0 until the setters are called.
     */
    public RangeFilterData() {

    }

    public int getMaxContactScoreValue() {
        return maxContactScoreValue;
    }

    public int getMaxClientScoreValue() {
        return maxClientScoreValue;
    }

    public int getMaxClientEventValue() {
        return maxClientEventValue;
    }

    public int getMaxContactEventValue() {
        return maxContactEventValue;
    }

    public void setMaxContactScoreValue(int maxContactScoreValue) {
        this.maxContactScoreValue = maxContactScoreValue;
    }

    public void setMaxClientScoreValue(int maxClientScoreValue) {
        this.maxClientScoreValue = maxClientScoreValue;
    }

    public void setMaxClientEventValue(int maxClientEventValue) {
        this.maxClientEventValue = maxClientEventValue;
    }

    public void setMaxContactEventValue(int maxContactEventValue) {
        this.maxContactEventValue = maxContactEventValue;
    }
}
