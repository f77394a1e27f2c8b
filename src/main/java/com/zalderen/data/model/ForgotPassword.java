package com.zalderen.data.model;

/**
 * Request body for a password reset; the server mails a reset link to this address.
 */
public class ForgotPassword {

    String email;

    public ForgotPassword(String email) {
        this.email = email;
    }
}
