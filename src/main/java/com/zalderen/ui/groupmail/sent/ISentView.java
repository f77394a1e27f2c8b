/*
 * Declares the callback that delivers a page of sent mails with its offset and total.
 */
package com.zalderen.ui.groupmail.sent;

import com.zalderen.data.model.SentData;
import com.zalderen.ui.navigation.RefreshView;

import java.util.List;

public interface ISentView extends RefreshView {

    void onRefresh(List<SentData> result, int offset, int total);

}
