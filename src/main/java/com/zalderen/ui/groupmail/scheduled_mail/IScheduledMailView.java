/*
 * Declares what the scheduled mail screen receives: the loaded campaign, and a page of recipients
 * with its starting offset and the server's total count.
 */
package com.zalderen.ui.groupmail.scheduled_mail;

import com.zalderen.data.model.RecipientScheduled;
import com.zalderen.data.model.ScheduledMail;
import com.zalderen.ui.navigation.RefreshView;

import java.util.List;

public interface IScheduledMailView extends RefreshView {

    void onMailLoad(ScheduledMail mail);
    void onRecipientsLoad(List<RecipientScheduled> recipients, int offset, int total);

}
