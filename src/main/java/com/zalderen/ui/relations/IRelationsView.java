/*
 * Callbacks through which loaded results reach the screen: one list of related accounts and one
 * list of subsidiaries.
 */
package com.zalderen.ui.relations;

import com.zalderen.data.model.Account;
import com.zalderen.ui.base.BaseView;

import java.util.List;

public interface IRelationsView extends BaseView {
    void onRelations(List<Account.Out.Data> relations);
    void onSubsidiaries(List<Account.Out.Data> subsidiaries);
}
