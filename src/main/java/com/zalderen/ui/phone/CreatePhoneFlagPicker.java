/*
 * Phone flag picker that only supplies the create_phone_flag_picker layout; all behavior comes
 * from BasePhoneFlagPicker.
 */
package com.zalderen.ui.phone;

import android.content.Context;
import android.util.AttributeSet;

import com.zalderen.R;

public class CreatePhoneFlagPicker extends BasePhoneFlagPicker {

    public CreatePhoneFlagPicker(Context context) {
        super(context);
    }

    public CreatePhoneFlagPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        return R.layout.create_phone_flag_picker;
    }
}
