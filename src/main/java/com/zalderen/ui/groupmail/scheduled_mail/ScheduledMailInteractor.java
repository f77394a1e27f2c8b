/*
 * Serves the scheduled mail screen by passing each call straight to ApiService, with no caching or
 * reshaping of the result.
 */
package com.zalderen.ui.groupmail.scheduled_mail;

import com.zalderen.data.model.RecipientScheduled;
import com.zalderen.data.model.ResponseItemWrapper;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.ScheduledMail;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class ScheduledMailInteractor implements IScheduledMailInteractor {

    /**
     * Set by field injection after the constructor runs, so it stays null until then, and neither
     * method can be called before it is set.
     */
    @Inject
    ApiService apiService;

    @Inject
    ScheduledMailInteractor() {}

    @Override
    public Observable<ResponseItemWrapper<ScheduledMail>> mailCampaigns(int id) {
        return apiService.mailCampaigns(id);
    }

    @Override
    public Observable<ResponseWrapper<RecipientScheduled>> recipients(Map<String, Object> params) {
        return apiService.recipients(params);
    }

}
