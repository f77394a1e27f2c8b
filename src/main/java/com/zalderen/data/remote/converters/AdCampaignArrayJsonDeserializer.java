/*
 * Lets a list of ad campaigns travel as either a bare JSON object or a JSON array, so both shapes
 * map to the same Java list.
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

public class AdCampaignArrayJsonDeserializer implements JsonSerializer<List<Visit.LeadSource.AdCampaign>>, JsonDeserializer<List<Visit.LeadSource.AdCampaign>> {


    @Override
    public JsonElement serialize(List<Visit.LeadSource.AdCampaign> adCampaignList, Type typeOfSrc, JsonSerializationContext context) {
        // A one-element list is written as the lone object, and anything else, including an empty
        // list, as an array; so [a] becomes a and reads back as [a].
        if (adCampaignList.size() == 1) {
            return context.serialize(adCampaignList.get(0));
        } else {
            return context.serialize(adCampaignList);
        }
    }

    @Override
    public List<Visit.LeadSource.AdCampaign> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        List<Visit.LeadSource.AdCampaign> adCampaignList;

        if (json.isJsonArray()) {
            adCampaignList = context.deserialize(json, typeOfT);
        } else {
            // A non-array value is taken as one campaign and wrapped in a new one-element list.
            adCampaignList = new ArrayList<>();
            adCampaignList.add((Visit.LeadSource.AdCampaign) context.deserialize(json, Visit.LeadSource.AdCampaign.class));
        }

        return adCampaignList;
    }
}
