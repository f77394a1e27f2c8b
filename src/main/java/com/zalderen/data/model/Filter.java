/*
 * Builds filter expressions as strings of the form operation:value. The static helpers pick an
 * operation constant, and toString returns the prebuilt text, so Filter.gt(5) gives "gt:5".
 */
package com.zalderen.data.model;

public class Filter {

    public static final String EQ = "eq";
    public static final String NE = "ne";
    public static final String WC = "wc";
    public static final String GT = "gt";
    public static final String LT = "lt";
    public static final String GTE = "gte";
    public static final String LTE = "lte";
    public static final String NLT = "nlt";
    public static final String SRC = "src";
    /**
     * Unlike the other operation codes, this one is uppercase.
     */
    public static final String OR = "OR";

    /**
     * Computed once in the constructor and never changed afterward.
     */
    private String result;

    /**
     * Uses Java string concatenation, so a value is written with its toString and null becomes
     * "null". new Filter(Filter.NE, "x") gives "ne:x".
     */
    public Filter(String operation, Object value){
        result = operation + ":" + value;
    }

    @Override
    public String toString() {
        return result;
    }

    //Equal
    public static Filter eq(Object value){
        return new Filter(EQ, value);
    }

    //Not equal
    public static Filter ne(Object value){
        return new Filter(NE, value);
    }

    //Greater than
    public static Filter gt(Object value){
        return new Filter(GT, value);
    }

    //Greater than or equal
    public static Filter gte(Object value){
        return new Filter(GTE, value);
    }

    //Less than
    public static Filter lt(Object value){
        return new Filter(LT, value);
    }

    //Less than or equal
    public static Filter lte(Object value){
        return new Filter(LTE, value);
    }


    //Wildcard query
    public static Filter wc(Object value){
        return new Filter(WC, value);
    }

}
