package com.zalderen.ui.leads;

import android.os.Bundle;

/**
 * Leads tab listing companies that are leads, best score first.
 */
public class TabCompaniesFragment extends LeadsTabBaseFragment {

	public static TabCompaniesFragment newInstance() {
		TabCompaniesFragment fragment = new TabCompaniesFragment();
		fragment.setArguments(new Bundle());
		return fragment;
	}

	/**
	 * Reloads from the first page.
	 */
	@Override
	protected void refresh() {
		clearList();
		leadsPresenter.refresh(isContacts());
	}

	/**
	 * The leads request takes its filters from the filter cache, so any filter change reloads the
	 * whole list.
	 */
	@Override
	protected void refresh(int resFilterId) {
		refresh();
	}

	@Override
	protected boolean isContacts() {
		return false;
	}

	@Override
	protected String getFilterKey() {
		return "leads_companies";
	}

	@Override
	public void onFilterChange() {
		refresh();
	}

	@Override
	public void onRefreshListener() {
		refresh();
	}

	/**
	 * LeadListFragment owns the toolbar, so the tab builds none of its own.
	 */
	@Override
	protected boolean hasToolbar() {
		return false;
	}
}
