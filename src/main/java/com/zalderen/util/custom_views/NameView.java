/*
 * Renders a name record into a single TextView inflated from its own layout and bound through
 * ButterKnife at construction. Callers use bind, which resets the text's style and color and then
 * hands off to exactly one appear method. Only the placeholder method changes the style again, so
 * the reset keeps a reused view from staying italic or dimmed.
 */
package com.zalderen.util.custom_views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.NameProvider;

/**
 * Shows a NameProvider as "contact at company", company only, contact only, or an italic placeholder, picking
 * the first of these whose names are present.
 */
public class NameView extends LinearLayout {

	@BindView(R.id.name)
	TextView name;

	public NameView(Context context) {
		super(context);
		init();
	}

	public NameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public NameView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		inflate(getContext(), R.layout.name_view, this);
		ButterKnife.bind(this);
	}

	public void bind(NameProvider name) {
		bind(name, R.color.Background_K_100);
	}

	/**
	 * color is a color resource id, not a color value, because it is resolved through
	 * getResources().getColor.
	 */
	public void bind(NameProvider name, int color) {
		this.name.setTypeface(null, Typeface.NORMAL);
		this.name.setTextColor(getResources().getColor(color));

		// The contact-and-company form is used only when both names are non-null.
		if (name.getContactName() != null && name.getCompanyName() != null) {
			appearContactAndClientInfo(name.getContactName(), name.getCompanyName());
		} else if (name.getCompanyName() != null) {
			appearClientInfo(name.getCompanyName());
		} else if (name.getContactName() != null) {
			// A contact name on its own reuses the company-only display, as plain text.
			appearClientInfo(name.getContactName());
		} else {
			appearUnidentifiedInfo();
		}
	}

	private void appearContactAndClientInfo(String contactName, String companyName) {
		Spannable text = new SpannableString(String.format(getContext().getString(R.string.user_name_at_company_name), contactName, companyName));
		// For an empty contact name no span is set. Example: contact "Ann" gives offsets 3 to 6.
		// The span lines up with the text after the name only when the formatted string begins
		// with the contact name.
		if (!TextUtils.isEmpty(contactName)) {
			int startIndexOfAt = contactName.length(); // dims the three characters right after the contact name
			text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.Background_F_100)), startIndexOfAt, startIndexOfAt + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		name.setText(text);
	}

	private void appearClientInfo(String companyName) {
		name.setText(companyName);
	}

	private void appearUnidentifiedInfo() {
		name.setTypeface(null, Typeface.ITALIC);
		name.setTextColor(getResources().getColor(R.color.Background_F_100));
		name.setText(getResources().getString(R.string.unidentified));
	}
}
