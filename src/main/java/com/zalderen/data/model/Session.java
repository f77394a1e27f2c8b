/*
 * Holds the login data models: In carries email, password and an isMobile string, and Out carries
 * the Data result and an ApiError. Each class is marked @Parcel, so Parceler wrappers copy their
 * package-private fields directly and need the no-argument constructors shown.
 */
package com.zalderen.data.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Session {

    @Parcel
    public static class In {
        String email, password, isMobile;

        /**
         * Needed by the Parcelable wrapper's read, which creates the object empty and then sets
         * its fields.
         */
        public In() {
        }

        public In(String email, String password) {
            // isMobile is the string "false", not a boolean.
            this(email, password, "false");
        }

        private In(String email, String password, String isMobile) {
            this.email = email;
            this.password = password;
            this.isMobile = isMobile;
        }
    }

    @Parcel
    public static class Out {
        Data data;
        /**
         * Gson fills this field from the JSON key "error".
         */
        @SerializedName("error")
        ApiError apiError;

        public Data getData() {
            return data;
        }

        @Parcel
        public static class Data {
            String token;
            boolean isTwoFactorAuth;

            public String getToken() {
                return token;
            }

            public boolean isTwoFactorAuth() {
                return isTwoFactorAuth;
            }
        }
    }
}
