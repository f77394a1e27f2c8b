package com.zalderen.ui.groupmail.scheduled_list.contract;

import com.zalderen.ui.base.IBasePresenter;
import com.zalderen.ui.groupmail.scheduled_list.IScheduledListView;

public interface IScheduledListPresenter<V extends IScheduledListView, I extends  IScheduledListInteractor> extends IBasePresenter<V, I> {

    /**
     * Loads the scheduled mails starting at the given offset.
     */
    void fetchScheduledMails(int offset);
    
}
