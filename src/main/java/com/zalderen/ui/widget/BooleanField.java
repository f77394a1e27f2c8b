/*
 * A switch field bound to a CustomField whose default value holds the boolean. The switch shows
 * that value, and user toggles are written back to it, so getValue returns the same CustomField
 * carrying the current state. In view mode the switch is disabled.
 */
package com.zalderen.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.zalderen.R;
import com.zalderen.data.model.CustomField;

public class BooleanField extends CreateField<CustomField> {

    private CustomField mCustomField;
    private SwitchCompat switchField;

    public BooleanField(Context context) {
        super(context);
    }

    public BooleanField(CustomField customField, Type mMode, Context context) {
        super(context);
        mCustomField = customField;
        this.mode = mMode;
        // switchField is used right after super(context), so it has already been set by
        // onContentViewCreated. That callback ran before mode was assigned on the line above,
        // which is why the switch is disabled again here.
        if(isViewMode()) switchField.setEnabled(false);
        if(mCustomField != null) {
            setRequired(mCustomField.isObligatoryField());
            // A default that is not a Boolean, including null, is replaced by the switch's current
            // state. The listener ignores a null default, so without this step later toggles would
            // not be recorded.
            if(mCustomField.getDefaultVal() instanceof Boolean) {
                switchField.setChecked((Boolean) mCustomField.getDefaultVal());
            }
            else {
                mCustomField.setDefaultVal(switchField.isChecked());
            }
        }
    }

    public BooleanField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BooleanField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public CustomField getValue() {
        return mCustomField;
    }

    @Override
    protected int gerContentLayout() {
        return R.layout.boolean_field;
    }

    @Override
    protected void onContentViewCreated(View view) {
        switchField = view.findViewById(R.id.switch_field);
        if(!isViewMode()) switchField.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Toggles are stored only while a default value exists; the bound constructor always
            // sets one.
            if(mCustomField != null && mCustomField.getDefaultVal() != null) {
                mCustomField.setDefaultVal(isChecked);
            }
        });
        switchField.setEnabled(!isViewMode());
    }
}
