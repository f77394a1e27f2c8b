/*
 * Binds the views of a SubmitCardFragment's layout into its fields and clears them again. The
 * constructor finds each view by id under the given root and casts it to the field's type. unbind
 * then nulls every field and forgets the target, so it may run only once per binding.
 */
package com.zalderen.ui.webform;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.ui.leads.AssignToSalesView;
import com.zalderen.ui.leads.CompanyLeadDetailsWidget;
import com.zalderen.ui.leads.ContactView;
import com.zalderen.ui.leads.DetectableScrollView;
import com.zalderen.util.custom_views.RegularTextView;

public class SubmitCardFragment_ViewBinding implements Unbinder {

	private SubmitCardFragment target;

	/**
	 * Every lookup is required. If an id is missing under source, or the view has another type,
	 * Butterknife's Utils throws, and the quoted field name appears in that error.
	 */
	public SubmitCardFragment_ViewBinding(SubmitCardFragment target, View source) {

		this.target = target;

		target.leadScrollView = Utils.findRequiredViewAsType(source, R.id.lead_scroll, "field 'leadScrollView'", DetectableScrollView.class);
		target.contactView = Utils.findRequiredViewAsType(source, R.id.contact_view, "field 'contactView'", ContactView.class);
		target.companyLeadDetailsWidget = Utils.findRequiredViewAsType(source, R.id.company_details, "field 'companyLeadDetailsWidget'", CompanyLeadDetailsWidget.class);
		target.assignToSalesView = Utils.findRequiredViewAsType(source, R.id.assign_sales_representative, "field 'assignToSalesView'", AssignToSalesView.class);
		target.submittedInformationTitleView = Utils.findRequiredViewAsType(source, R.id.account_information_title, "field 'submittedInformationTitleView'", RegularTextView.class);
		target.submitCardTitle = Utils.findRequiredViewAsType(source, R.id.submit_card_title, "field 'submitCardTitle'", RegularTextView.class);
		target.submitCardDate = Utils.findRequiredViewAsType(source, R.id.submit_card_date, "field 'submitCardDate'", RegularTextView.class);
		target.rootCard = Utils.findRequiredViewAsType(source, R.id.card_root, "field 'rootCard'", LinearLayout.class);
		target.unidentifiedContainer = Utils.findRequiredViewAsType(source, R.id.unidentified_container, "field 'unidentifiedContainer'", RelativeLayout.class);
	}

	@Override
	public void unbind() {

		SubmitCardFragment target = this.target;
		// A second unbind finds target already null and throws instead of silently doing nothing.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		// Clearing target before the fields marks this binding as spent, which is the state the
		// check above tests.
		this.target = null;

		// Nulling the view fields stops the fragment from keeping references to the old view
		// hierarchy after unbind.
		target.leadScrollView = null;
		target.contactView = null;
		target.companyLeadDetailsWidget = null;
		target.assignToSalesView = null;
		target.submittedInformationTitleView = null;
		target.submitCardTitle = null;
		target.submitCardDate = null;
		target.rootCard = null;
		target.unidentifiedContainer = null;
	}
}
