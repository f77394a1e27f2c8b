package com.zalderen.data.model;

/**
 * Attendance of a contact at a social event.
 */
public class CheckIn {

    /**
     * Request body that sets a guest's status, e.g. "attended" on check-in or "attending" when
     * the check-in is removed.
     */
    public static class In {

        String status;

        public In() {
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
