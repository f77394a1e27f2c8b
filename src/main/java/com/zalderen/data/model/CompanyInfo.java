/*
 * CompanyInfo is a plain holder for a company's SNI code, revenue string and employee count, with
 * a getter and setter for each field.
 */
package com.zalderen.data.model;

public class CompanyInfo {
    private String sniCode;

    public  CompanyInfo(){

    }

    public int getNumEmployees() {
        return numEmployees;
    }

    public String getRevenue() {
        return revenue;
    }

    public String getSniCode() {
        return sniCode;
    }

    public void setNumEmployees(int numEmployees) {
        this.numEmployees = numEmployees;
    }

    public void setRevenue(String revenue) {
        this.revenue = revenue;
    }

    public void setSniCode(String sniCode) {
        this.sniCode = sniCode;
    }

    /**
     * Declared below the methods, but it is an ordinary field that the getter and setter above
     * use.
     */
    private int numEmployees;
    private String revenue;
}
