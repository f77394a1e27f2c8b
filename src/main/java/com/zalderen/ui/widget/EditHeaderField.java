/*
 * Single-line text input with a floating label: the hint from the layout attribute sits inside the
 * empty field and moves up to the TextInputLayout once there is text. Its value is the current
 * text, and it is valid when that text is non-empty. Text set from outside through setDescription
 * or setSelectText has its line breaks turned into spaces and the cursor placed at the end.
 */
package com.zalderen.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.zalderen.R;
import com.zalderen.util.custom_views.CustomEditText;

public class EditHeaderField extends CreateField<String> {

    private CustomEditText edit;
    private TextInputLayout textInputLayout;

    private String hintText;

    public EditHeaderField(Context context) {
        super(context);
    }

    public EditHeaderField(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EditHeaderField(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reads the hint from the first attribute of the EditHeaderField styleable; recycle frees the
     * TypedArray, so it must come after the read.
     */
    @Override
    protected void attr(AttributeSet attrs) {
        super.attr(attrs);
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.EditHeaderField);
        hintText = a.getString(0);
        a.recycle();
    }

    @Override
    protected int gerContentLayout() {
        return R.layout.edit_header_field;
    }

    @Override
    public String getValue() {
        return edit.getText().toString();
    }

    @Override
    protected void onContentViewCreated(View contentView) {
        LinearLayout field = (LinearLayout) contentView.findViewById(R.id.field);
        // Only -1 skips the background here; a value of 0 is still applied.
        if (mBackground != -1) {
            field.setBackgroundColor(mBackground);
        }
        textInputLayout = (TextInputLayout) contentView.findViewById(R.id.text_input);
        edit = (CustomEditText) contentView.findViewById(R.id.edit);
        edit.setHint(hintText);
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Swapping both hints keeps exactly one label visible: inside the field when it is
                // empty, and floating above it once it has text.
                if (s.length() > 0) {
                    edit.setHint("");
                    textInputLayout.setHint(hintText);
                } else if (s.length() == 0) {
                    edit.setHint(hintText);
                    textInputLayout.setHint("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Puts the hint into the warning format, so the message names this field.
     */
    @Override
    public String getWarning() {
        return getContext().getString(R.string.warning_format, hintText);
    }

    public void setDescription(String description) {
        if (!TextUtils.isEmpty(description)) {
            edit.setText(removeNewLines(description));
            edit.setSelection(edit.getText().length());
        }
    }

    /**
     * Only line feeds are replaced, each with one space, so "a\nb" becomes "a b".
     */
    private String removeNewLines(String value) {
        if (!TextUtils.isEmpty(value)) {
            value = value.replaceAll("\n", " ");
        }
        return value;
    }

    /**
     * Non-empty text is shown through setDescription, and the floating label is raised right away.
     */
    @Override
    public void setSelectText(String mSelectText) {
        super.setSelectText(mSelectText);
        if (mSelectText != null && !TextUtils.isEmpty(mSelectText)) {
            setDescription(this.mSelectText);
            textInputLayout.setHint(hintText);
            edit.setSelection(mSelectText.length());
        }
    }

    /**
     * Unlike setDescription, this keeps line breaks and empty text; value must not be null,
     * because its length places the cursor.
     */
    public void setValue(String value) {
        edit.setText(value);
        edit.setSelection(value.length());
    }

    @Override
    public boolean isValid() {
        return !TextUtils.isEmpty(edit.getText().toString());
    }
}
