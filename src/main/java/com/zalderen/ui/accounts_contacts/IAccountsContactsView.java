/*
 * Filter-aware refresh view with one extra call for toggling the empty state.
 */
package com.zalderen.ui.accounts_contacts;

import com.zalderen.filters.FiltersRefreshView;

public interface IAccountsContactsView extends FiltersRefreshView {

    void emptyList(Boolean bol);
}
