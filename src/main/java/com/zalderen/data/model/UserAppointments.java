/*
 * Gson target for a JSON object whose "user" entry holds a UsersActivities.User and a doc_count.
 * It has only getters.
 */
package com.zalderen.data.model;

import com.google.gson.annotations.SerializedName;

public class UserAppointments {

    @SerializedName("user")
    UserG user;

    public UserG getUser() {
        return user;
    }

    public class UserG {
        UsersActivities.User user;
        int doc_count;

        public int getDoc_count() {
            return doc_count;
        }

        public UsersActivities.User getUser() {
            return user;
        }

    }
}
