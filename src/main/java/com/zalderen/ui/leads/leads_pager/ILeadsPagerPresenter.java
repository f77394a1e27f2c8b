/*
 * Lets the pager view request one page of leads, starting at an offset, using a base filter map.
 */
package com.zalderen.ui.leads.leads_pager;

import com.zalderen.ui.base.IBasePresenter;

import java.util.Map;

public interface ILeadsPagerPresenter<V extends ILeadsPagerView, I extends ILeadsPagerInteractor> extends IBasePresenter<V, I> {

    void refresh(boolean isContact, int offset, Map<String, Object> leadFilterBase);
}
