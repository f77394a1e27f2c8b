/*
 * Pages a list of form submits as card fragments in a ViewPager, creating a SubmitCardFragment for
 * a position only when the pager asks. The list grows by appending batches through bind, and a
 * single entry is swapped in place by id.
 */
package com.zalderen.ui.webform;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalderen.data.model.FormSubmit;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class SubmitCardsAdapter extends FragmentStatePagerAdapter {

	private ArrayList<FormSubmit> submitItems;

	SubmitCardsAdapter(FragmentManager fm, ArrayList<FormSubmit> formData) {
		super(fm);
		if (formData != null) {
			// The caller's list object is kept, not copied, so later bind calls append to that
			// same list.
			this.submitItems = formData;
		} else {
			this.submitItems = new ArrayList<>();
		}
	}

	@Override
	public Fragment getItem(int position) {
		return SubmitCardFragment.newInstance(submitItems.get(position), position);
	}

	@Override
	public int getCount() {
		return submitItems.size();
	}

	public void bind(List<FormSubmit> listSubmits) {
		submitItems.addAll(listSubmits);
		notifyDataSetChanged();
	}

	int getUserPosition(int id) {
		int pos = 0;
		for (FormSubmit currentUser: submitItems) {
			if (currentUser.getContact() != null && currentUser.getContact().getId() == id) {
				return pos;
			}
			pos++;
		}
		// With no matching contact id the result is 0, the same as a match on the first item.
		return 0;
	}

	void updateVisit(FormSubmit formSubmit) {
		if (submitItems.isEmpty()) {
			return;
		}

		ListIterator<FormSubmit> iter = submitItems.listIterator();
		while (iter.hasNext()) {
			// Only the first item with a matching id is replaced; with no match the list stays
			// unchanged.
			if (formSubmit.getId() == iter.next().getId()) {
				iter.set(formSubmit);
				break;
			}
		}
	}

}
