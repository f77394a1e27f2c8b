/*
 * Immutable event that carries one flag, given once, about updating regular leads.
 */
package com.zalderen.data.model.event;

public class UpdateLeadsFilter {

    private final boolean updateRegular;

    public UpdateLeadsFilter(boolean updateRegular) {
        this.updateRegular = updateRegular;
    }

    public boolean isUpdateRegular() {
        return updateRegular;
    }
}
