/*
 * Describes one tier as an int range from start to end, with its currency list, a position and
 * three flags. Gson fills tierCurrencyList from the currencies key, and @Parcel lets
 * Tier$$Parcelable read and write the package-private fields directly.
 */
package com.zalderen.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Tier {

    int start;
    int end;
    @SerializedName("currencies")
    List<TierCurrency> tierCurrencyList;
    boolean isTotalPrice;
    int tierPosition;
    boolean isNextTier;
    boolean isTierInfinity;

    /**
     * Tier$$Parcelable.read needs this constructor; it builds an empty Tier and then fills every
     * field.
     */
    public Tier() {
    }

    /**
     * Sets only the range; the list stays null, the flags default to false and the position to 0.
     */
    public Tier(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public List<TierCurrency> getTierCurrencyList() {
        return tierCurrencyList;
    }

    public boolean isTotalPrice() {
        return isTotalPrice;
    }

    public int getTierPosition() {
        return tierPosition;
    }

    public boolean isTierInfinity() {
        return isTierInfinity;
    }

    public boolean isNextTier() {
        return isNextTier;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setTierCurrencyList(List<TierCurrency> tierCurrencyList) {
        this.tierCurrencyList = tierCurrencyList;
    }

    public void setTotalPrice(boolean totalPrice) {
        isTotalPrice = totalPrice;
    }

    public void setTierPosition(int tierPosition) {
        this.tierPosition = tierPosition;
    }

    public void setTierInfinity(boolean tierInfinity) {
        isTierInfinity = tierInfinity;
    }

    public void setNextTier(boolean nextTier) {
        isNextTier = nextTier;
    }
}
