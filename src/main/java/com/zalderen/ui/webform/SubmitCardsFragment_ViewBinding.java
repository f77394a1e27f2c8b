/*
 * Binds the pager and toolbar views of SubmitCardsFragment's layout by id, and unbind nulls both
 * fields once, throwing if it is called again.
 */
package com.zalderen.ui.webform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class SubmitCardsFragment_ViewBinding implements Unbinder {

	private SubmitCardsFragment target;

	public SubmitCardsFragment_ViewBinding(SubmitCardsFragment target, View source) {

		this.target = target;

		target.submitsPagerView = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'submitsPagerView'", ViewPager.class);
		// toolbarLead is found as a plain View, so any view type with this id satisfies the
		// binding.
		target.toolbarLead = Utils.findRequiredView(source, R.id.lead_details_toolbar, "field 'toolbarLead'");
	}

	@Override
	public void unbind() {

		SubmitCardsFragment target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		this.target = null;

		target.submitsPagerView = null;
		target.toolbarLead = null;
	}
}
