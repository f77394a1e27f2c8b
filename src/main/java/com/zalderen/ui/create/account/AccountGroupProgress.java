package com.zalderen.ui.create.account;

import com.zalderen.data.model.AccountSourceItem;

/**
 * The "load more" row at the end of a source's section. source is the AccountSourceItem source
 * code (1 Zalderen, 2 Bisnode, 3 prospecting) that onLoadMore receives.
 */
public class AccountGroupProgress implements AccountSourceItem {
    int source;

    public AccountGroupProgress(int source) {
        this.source = source;
    }

    public int getSource() {
        return source;
    }

    /**
     * Always 200, so a list can tell progress rows apart from other items.
     */
    @Override
    public int getAccountSource() {
        return ACCOUNT_GROUP_PROGRSES;
    }
}
