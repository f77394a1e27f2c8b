/*
 * Pairs a request carrying a user id and activity description with an empty response type.
 */
package com.zalderen.data.model;

public class AssignRepresentativeModel {

    public static class RequestModel {
        private int userId;
        private String activityDescription;

        /**
         * The description argument is stored as activityDescription.
         */
        public RequestModel(int userId, String description) {
            this.userId = userId;
            activityDescription = description;
        }

        public void setActivityDescription(String activityDescription) {
            this.activityDescription = activityDescription;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    public static class ResponseModel {
    }
}
