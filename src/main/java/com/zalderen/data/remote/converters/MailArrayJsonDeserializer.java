/*
 * Accepts the mail entries of a lead source as either one JSON object or an array of them, and
 * mirrors that shape when writing.
 */
package com.zalderen.data.remote.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.zalderen.data.model.Visit;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MailArrayJsonDeserializer implements JsonSerializer<List<Visit.LeadSource.Mail>>, JsonDeserializer<List<Visit.LeadSource.Mail>> {


    @Override
    public JsonElement serialize(List<Visit.LeadSource.Mail> src, Type typeOfSrc, JsonSerializationContext context) {
        // Only a list of exactly one mail is unwrapped to a bare object; empty and longer lists
        // stay arrays.
        if (src.size() == 1) {
            return context.serialize(src.get(0));
        } else {
            return context.serialize(src);
        }
    }

    @Override
    public List<Visit.LeadSource.Mail> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        List<Visit.LeadSource.Mail> mailList;

        if (json.isJsonArray()) {
            // Arrays are handed back to the context with the caller's full list type.
            mailList = context.deserialize(json, typeOfT);
        } else {
            // Any other element is parsed as a single Mail and returned in a fresh list of one.
            mailList = new ArrayList<>();
            mailList.add((Visit.LeadSource.Mail) context.deserialize(json, Visit.LeadSource.Mail.class));
        }

        return mailList;
    }
}
