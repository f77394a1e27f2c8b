/*
 * Exposes the paged contact fetch the view triggers, keyed by account id, row offset and optional
 * search text.
 */
package com.zalderen.ui.company.contact;

import com.zalderen.ui.base.IBasePresenter;

public interface IContactCompanyPresenter<V extends IContactCompanyView, I extends IContactCompanyInteractor> extends IBasePresenter<V, I> {
    void fetchContacts(int accountId, int offset, String query);
}
