/*
 * Declares the scheduled mail screen's two loads: the campaign header by id, and one page of
 * recipients from an offset.
 */
package com.zalderen.ui.groupmail.scheduled_mail;

import com.zalderen.ui.base.IBasePresenter;

public interface IScheduledMailPresenter<V extends IScheduledMailView, I extends IScheduledMailInteractor> extends IBasePresenter<V, I> {

    void loadHeaderData(int campaignId);
    void loadListData(int campaignId, int offset);

}
