/*
 * A label-only item that can sit in a list of AccountSourceItem entries.
 */
package com.zalderen.ui.create.account;

import com.zalderen.data.model.AccountSourceItem;

public class AccountGroupHeader implements AccountSourceItem {
    String label;
    public AccountGroupHeader(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public int getAccountSource() {
        // Every header reports this same source value, whatever its label.
        return 100;
    }
}
