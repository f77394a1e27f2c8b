/*
 * Wraps a list of body strings and exposes only its first element as the mail body.
 */
package com.zalderen.data.model;

import com.google.gson.annotations.JsonAdapter;
import com.zalderen.data.remote.converters.AlwaysListTypeAdapterFactory;
import com.zalderen.util.AppUtils;

import java.util.List;

public class MailBody {

    @JsonAdapter(AlwaysListTypeAdapterFactory.class)
    private final List<String> body;

    public MailBody(List<String> body) {
        this.body = body;
    }

    /**
     * Returns an empty string when AppUtils.isNullOrEmpty flags the list; any elements after the
     * first are ignored.
     */
    public String getBody() {
        if(AppUtils.isNullOrEmpty(body))
            return "";

        return body.get(0);
    }

}
