/*
 * Event that carries one text body given at construction, returned unchanged.
 */
package com.zalderen.data.model.event;

public class TwoFACodeEvent {

    String body;

    public TwoFACodeEvent(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }
}
