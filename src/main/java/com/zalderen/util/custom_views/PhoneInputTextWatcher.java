/*
 * Reformats a phone field as the user types, using the country code held in the flag picker's tag.
 * beforeTextChanged records the old text and cursor position. afterTextChanged validates and
 * formats the new text, writes it back, restores a cursor position and updates the field's
 * validation state.
 */
package com.zalderen.util.custom_views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.zalderen.R;
import com.zalderen.data.model.PhonePrefix;
import com.zalderen.managers.helper.PhoneHelper;
import com.zalderen.ui.phone.BasePhoneFlagPicker;

import timber.log.Timber;

public class PhoneInputTextWatcher implements TextWatcher {

	BasePhoneFlagPicker flagPicker;
	Context context;
	EditText fieldInput;
	String beforeTextChanged;

	int startPos;
	int defaultColor;

	public PhoneInputTextWatcher(Context context, BasePhoneFlagPicker flagPicker, EditText fieldInput) {
		this.context = context;
		this.flagPicker = flagPicker;
		this.fieldInput = fieldInput;
		defaultColor = fieldInput.getTextColors().getDefaultColor();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		beforeTextChanged = s.toString();
		startPos = fieldInput.getSelectionStart();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable editable) {
		// The watcher detaches before setText and reattaches afterwards; otherwise writing the
		// formatted text would call afterTextChanged again without end.
		fieldInput.removeTextChangedListener(this);
		// The flag picker's tag must hold a PhonePrefix. Validation uses the code with the country
		// prefix prepended, while formatting uses the bare code.
		PhonePrefix phonePrefix = (PhonePrefix) flagPicker.getTag();
		String validatedNumber = PhoneHelper.getValidatedPhoneValue(context.getString(R.string.phone_country_code_prefix).concat(phonePrefix.getPhoneCode()), editable.toString());
		String phoneInput = PhoneHelper.getFormattedNationalPhoneNumber(context, phonePrefix.getPhoneCode(), editable.toString());
		fieldInput.setText(phoneInput);
		fieldInput.addTextChangedListener(this);
		try {
			// Example: an old text of 5 characters with the cursor at 5 that becomes 7 characters
			// moves the cursor to 7.
			if (phoneInput.length() > beforeTextChanged.length()) { // text grew: move cursor by the difference
				int diff = Math.abs(phoneInput.length() - beforeTextChanged.length());
				fieldInput.setSelection(startPos + diff);
			} else if (startPos < phoneInput.length()) { // cursor inside the text
				fieldInput.setSelection(Math.max(startPos - 1, 0));
			} else { // cursor at or past the end
				fieldInput.setSelection(phoneInput.length());
			}
		} catch (IndexOutOfBoundsException e) {
			// An out-of-range selection is logged and skipped, so the validation below still runs.
			Timber.e("#getPhoneInputTextWatcher(): %s", e.getMessage());
		}

		PhoneHelper.validatePhoneInputViews(context, flagPicker, fieldInput, validatedNumber);
	}
}
