/*
 * Fetches scheduled mails by passing the caller's parameter map unchanged to the API service's
 * scheduledMails call.
 */
package com.zalderen.ui.groupmail.scheduled_list;

import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.ScheduledMail;
import com.zalderen.data.remote.api.ApiService;
import com.zalderen.ui.groupmail.scheduled_list.contract.IScheduledListInteractor;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class ScheduledListInteractor implements IScheduledListInteractor{

    /**
     * Set by field injection after construction, so it is null until injection runs and
     * fetchScheduledMails depends on that having happened.
     */
    @Inject ApiService apiService;

    @Inject
    ScheduledListInteractor() {}

    @Override
    public Observable<ResponseWrapper<ScheduledMail>> fetchScheduledMails(Map<String, Object> params) {
        return apiService.scheduledMails(params) ;
    }
}
