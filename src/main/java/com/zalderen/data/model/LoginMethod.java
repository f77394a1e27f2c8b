package com.zalderen.data.model;

/**
 * How an address signs in: method is "password" for the normal form, or "saml" with the url of
 * the identity provider's sign-in page.
 */
public class LoginMethod {

    String method;
    String url;

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }
}
