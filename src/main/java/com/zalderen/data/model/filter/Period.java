/*
 * Lists the selectable reporting periods. Each carries an integer code from PeriodConstants and a
 * label from Android string resources. The codes equal the constants' ordinals, and getName,
 * getText and the dashboard Period filter rely on this by indexing values() with a code.
 */
package com.zalderen.data.model.filter;

import android.content.Context;

import com.zalderen.R;

import java.io.Serializable;

public enum Period implements Serializable {
    CURRENT_WEEK(PeriodConstants.CURRENT_WEEK),
    LAST_WEEK(PeriodConstants.LAST_WEEK),
    CURRENT_MONTH(PeriodConstants.CURRENT_MONTH),
    LAST_MONTH(PeriodConstants.LAST_MONTH),
    CURRENT_QUARTER(PeriodConstants.CURRENT_QUARTER),
    LAST_QUARTER(PeriodConstants.LAST_QUARTER),
    CURRENT_YEAR(PeriodConstants.CURRENT_YEAR),
    LAST_YEAR(PeriodConstants.LAST_YEAR);

    private final int period;

    /**
     * The color argument is stored as the period code.
     */
    Period(final int color){
        this.period = color;
    }

    public int getCode(){
        return this.period;
    }

	/**
	 * Since codes match ordinals, this returns this constant itself: LAST_MONTH has code 3, and
	 * values()[3] is LAST_MONTH. Reordering the constants or changing a code breaks this mapping.
	 */
	public Period getName(){
        return Period.values()[this.period];
    }

	public String getText(Context context){

        // The constant is resolved through the code-as-index mapping before its string resource is
        // looked up.
        switch (Period.values()[this.period]){
            case CURRENT_WEEK:
                return context.getResources().getString(R.string.current_week);
            case LAST_WEEK:
                return context.getResources().getString(R.string.last_week);
            case CURRENT_MONTH:
                return context.getResources().getString(R.string.current_month);
            case LAST_MONTH:
                return context.getResources().getString(R.string.last_month);
            case CURRENT_QUARTER:
                return context.getResources().getString(R.string.current_quarter);
            case LAST_QUARTER:
                return context.getResources().getString(R.string.last_quarter);
            case CURRENT_YEAR:
                return context.getResources().getString(R.string.current_year);
            case LAST_YEAR:
                return context.getResources().getString(R.string.last_year);
            default:
                return "";
        }
    }

    /**
     * Codes 0 to 7 follow the enum's declaration order and must stay equal to the ordinals.
     */
    public static class PeriodConstants {
        public static final int CURRENT_WEEK = 0;
        public static final int LAST_WEEK = 1;
        public static final int CURRENT_MONTH = 2;
        public static final int LAST_MONTH = 3;
        public static final int CURRENT_QUARTER = 4;
        public static final int LAST_QUARTER = 5;
        public static final int CURRENT_YEAR = 6;
        public static final int LAST_YEAR = 7;
    }

}
