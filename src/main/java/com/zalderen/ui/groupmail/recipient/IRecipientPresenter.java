/*
 * Declares the presenter contract for recipient lists, which loads one page for a group mail id,
 * offset and tab type.
 */
package com.zalderen.ui.groupmail.recipient;

import com.zalderen.ui.base.IBasePresenter;

public interface IRecipientPresenter<V extends IRecipientView, I extends IRecipientInteractor> extends IBasePresenter<V, I> {
    void loadRecipient(int groupMailId, int offset, RecipientTabTypeEnum recipientTabType);
}
