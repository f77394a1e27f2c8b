/*
 * Request and response shapes for rejecting a company. The request carries a client id, a name and
 * a dunsNo, and has setters but no getters. The response declares no fields.
 */
package com.zalderen.data.model;

public class RejectCompanyModel {

    public static class RequestModel {
        private long clientId;
        private String name;
        private String dunsNo;

        /**
         * The value argument is stored as name.
         */
        public RequestModel(long clientId, String value, String dunsNo) {
            this.clientId = clientId;
            this.name = value;
            this.dunsNo = dunsNo;
        }

        public void setClientId(long clientId) {
            this.clientId = clientId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDunsNo(String dunsNo) {
            this.dunsNo = dunsNo;
        }
    }

    public static class ResponseModel {

    }
}
