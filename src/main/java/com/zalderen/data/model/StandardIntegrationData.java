/*
 * Groups string constants and the nested In model for integration data. In holds an integer id
 * plus two strings and is parcelled by its own wrapper class.
 */
package com.zalderen.data.model;

import org.parceler.Parcel;

public class StandardIntegrationData {
    /**
     * These are fixed string values kept alongside In; In itself does not check its type or typeId
     * against them.
     */
    public static final String TYPE_SOCIAL_EVENT_CONTACT = "socialeventcontact";
    public static final String TYPE_ID_URL = "url";

    @Parcel
    public static class In {
        int integrationId;
        String typeId;
        String type;

        public String getType() {
            return type;
        }

        public String getTypeId() {
            return typeId;
        }

        public int getIntegrationId() {
            return integrationId;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public void setIntegrationId(int integrationId) {
            this.integrationId = integrationId;
        }
    }
}
