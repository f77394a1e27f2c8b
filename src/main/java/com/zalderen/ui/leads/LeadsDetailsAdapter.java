/*
 * Backs a fragment pager with a mutable list of lead records, so the page count always equals the
 * list size. bindData appends and removeLead deletes, each followed by notifyDataSetChanged.
 * Because getItemPosition answers POSITION_NONE, every notify makes the pager drop and rebuild all
 * existing pages instead of reusing them.
 */
package com.zalderen.ui.leads;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalderen.data.model.LeadModel;

import java.util.ArrayList;

public class LeadsDetailsAdapter extends FragmentStatePagerAdapter {
	private boolean isContacts;
	private final ArrayList<LeadModel.Data> leadsList;

	public LeadsDetailsAdapter(FragmentManager fm, boolean isContacts, ArrayList<LeadModel.Data> leadList) {
		super(fm);
		this.isContacts = isContacts;
		this.leadsList = leadList;
	}

	@Override public Fragment getItem(int position) {
		return null;
	}

	@Override public int getCount() {
		return leadsList.size();
	}

	public void bindData(ArrayList<LeadModel.Data> data) {
		leadsList.addAll(data);
		notifyDataSetChanged();
	}

	@Override public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	public void removeLead(int itemPosition) {
		// Positions at or past the end of the list are ignored, and no notify is sent for them.
		if (itemPosition < leadsList.size()) {
			leadsList.remove(itemPosition);
			notifyDataSetChanged();
		}
	}

	public ArrayList<LeadModel.Data> getLeadsList() {
		return leadsList;
	}
}
