/*
 * Phone flag picker that only supplies the edit_phone_flag_picker layout; all behavior comes from
 * BasePhoneFlagPicker.
 */
package com.zalderen.ui.phone;

import android.content.Context;
import android.util.AttributeSet;

import com.zalderen.R;

public class EditPhoneFlagPicker extends BasePhoneFlagPicker {

    public EditPhoneFlagPicker(Context context) {
        super(context);
    }

    public EditPhoneFlagPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        return R.layout.edit_phone_flag_picker;
    }
}
