/*
 * Declares the two data sources of the scheduled mail screen: one campaign fetched by its integer
 * id as a single-item wrapper, and its recipients fetched with a query parameter map as a list
 * wrapper.
 */
package com.zalderen.ui.groupmail.scheduled_mail;

import com.zalderen.data.model.RecipientScheduled;
import com.zalderen.data.model.ResponseItemWrapper;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.ScheduledMail;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.Map;

public interface IScheduledMailInteractor extends IBaseInteractor {

    Observable<ResponseItemWrapper<ScheduledMail>> mailCampaigns(int id);
    Observable<ResponseWrapper<RecipientScheduled>> recipients(Map<String, Object> params);

}
