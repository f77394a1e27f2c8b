package com.zalderen.data.model;

/**
 * Request body that names a user by e-mail: asks which login method applies to the address, and
 * ends the session of the signed-in user.
 */
public class AuthObject {

    String email;

    public AuthObject(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
