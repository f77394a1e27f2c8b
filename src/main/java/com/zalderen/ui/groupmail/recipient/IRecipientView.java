/*
 * Declares the view callback that receives a loaded recipient list together with the tab type it
 * was requested for.
 */
package com.zalderen.ui.groupmail.recipient;

import com.zalderen.data.model.Recipient;
import com.zalderen.ui.navigation.RefreshView;

import java.util.List;

public interface IRecipientView extends RefreshView {
    void loadedList(List<Recipient> recipientsList, RecipientTabTypeEnum type);
}
