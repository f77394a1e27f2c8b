/*
 * Holds the request body for resetting a client's score, plus a ResponseModel with no fields.
 */
package com.zalderen.data.model;

public class ResetClientScoreModel {
    public static class ResponseModel {

    }

    public static class RequestModel {
        private long clientId;
        private boolean synch;
        private long userId;

        public RequestModel(long clientId, long userId, boolean synch) {
            this.clientId = clientId;
            this.userId = userId;
            this.synch = synch;
        }

        /**
         * This constructor leaves userId at its default of 0 until setUserId is called.
         */
        public RequestModel(long clientId, boolean synch) {
            this.clientId = clientId;
            this.synch = synch;
        }

        public void setClientId(long clientId) {
            this.clientId = clientId;
        }
        public void setUserId(long userId){
            this.userId = userId;
        }
        public void setSynch(boolean synch){
            this.synch = synch;
        }
    }
}
