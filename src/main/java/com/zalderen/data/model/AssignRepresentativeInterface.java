/*
 * Contract for an object with a client id and assigned salesperson.
 */
package com.zalderen.data.model;

public interface AssignRepresentativeInterface {
    int getClientId();
    String getAssignedSalesperson();
    String getAssignedSalespersonId();
    void setClientId(int id);
    boolean hasSalesRepresentative();
}
