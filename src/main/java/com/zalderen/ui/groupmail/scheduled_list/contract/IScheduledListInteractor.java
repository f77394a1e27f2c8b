/*
 * Declares how the scheduled mail list gets its data: a parameter map goes in, and an Observable
 * of a ResponseWrapper of ScheduledMail comes out.
 */
package com.zalderen.ui.groupmail.scheduled_list.contract;

import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.ScheduledMail;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.Map;

public interface IScheduledListInteractor extends IBaseInteractor {

    Observable<ResponseWrapper<ScheduledMail>> fetchScheduledMails(Map<String, Object> params);

}
