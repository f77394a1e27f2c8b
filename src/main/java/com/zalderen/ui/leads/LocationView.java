/*
 * Compact row that shows a country flag next to a location line taken either from a lead's state
 * or from a visit client's mail address city. Each bind hides the whole view when there is no text
 * to show. Otherwise it binds the flag first, then sets spacing according to whether the flag
 * ended up visible.
 */
package com.zalderen.ui.leads;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.LeadModel;
import com.zalderen.data.model.Visit;
import com.zalderen.util.custom_views.RegularTextView;

public class LocationView extends RelativeLayout {

	@BindView(R.id.sub_title)
	RegularTextView subTitleView;
	@BindView(R.id.county_flag)
	CountryFlagView   countryFlagView;

	public LocationView(Context context) {
		super(context);
		init();
	}

	public LocationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public LocationView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		// The layout is inflated into this view before ButterKnife.bind, because binding looks up
		// the child views by id.
		inflate(getContext(), R.layout.widget_location, this);
		ButterKnife.bind(this);
		setBackgroundResource(android.R.color.white);
	}

	/**
	 * This hides the view for an empty state and makes it visible again otherwise. A view hidden
	 * by an empty state is shown again on a later bind with a state.
	 */
	public void bind(LeadModel.Data item) {
		String state = item.getState();
		if (TextUtils.isEmpty(state)) {
			setVisibility(View.GONE);
		} else {
			setVisibility(View.VISIBLE);
			countryFlagView.bindCountry(item.getCountry());
			subTitleView.setText(state);
			updateGaps();
		}
	}

	private void updateGaps() {
		// The bottom and right spacing are always applied; only the left spacing depends on the
		// flag.
		int bottomPadding = getResources().getDimensionPixelOffset(R.dimen.small_text);
		int rightPadding = getResources().getDimensionPixelOffset(R.dimen.lead_country_title_offset_padding);
		int alignMargin = 0, leftPadding = 0;
		// Reads the flag's visibility after bindCountry has run, which is why both bind methods
		// call this last. With no flag the text is pushed in by a left margin; with a flag it gets
		// a small left padding instead.
		if (countryFlagView.getVisibility() == View.GONE) {
			alignMargin = getResources().getDimensionPixelOffset(R.dimen.lead_country_title_offset);
		} else {
			leftPadding = getResources().getDimensionPixelOffset(R.dimen.small_gap);
		}
		RelativeLayout.LayoutParams layoutParams = (LayoutParams) subTitleView.getLayoutParams();
		layoutParams.setMargins(alignMargin, 0, 0, bottomPadding);
		subTitleView.setLayoutParams(layoutParams);
		subTitleView.setPadding(leftPadding, 0, rightPadding, 0);
	}

	public void bind(Visit item) {
		// Each link in the chain is null-checked, so a missing visit, client or mail address hides
		// the row instead of throwing.
		if (item == null || item.getClient() == null ||
				item.getClient().getMailAddress() == null ||
				TextUtils.isEmpty(item.getClient().getMailAddress().getCity())) {
			setVisibility(View.GONE);
		} else {
			setVisibility(View.VISIBLE);
			Visit.Client.MailAddress mailAddress = item.getClient().getMailAddress();
			countryFlagView.bindCountry(mailAddress.getCountry());
			if (!TextUtils.isEmpty(mailAddress.getCity())) {
				subTitleView.setText(mailAddress.getCity());
			}
			updateGaps();
		}
	}

	public String getStateText() {
		// Hiding the view does not clear the text, so after a hiding bind this still returns the
		// text from the last visible bind.
		return subTitleView.getText().toString();
	}
}
