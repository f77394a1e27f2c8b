/*
 * Holds an action, id and dunsNo, set once in the constructor, with no getters or setters.
 */
package com.zalderen.data.model;

public class BuyCompanyInfo {
    private int dunsNo;
    private int id;
    private String action;

    public BuyCompanyInfo(String action, int id, int dunsNo)
    {
        this.action = action;
        this.id = id;
        this.dunsNo = dunsNo;
    }
}
