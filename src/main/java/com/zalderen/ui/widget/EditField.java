/*
 * Edits one custom-field value in place and switches between a display state and an editing state.
 * In the display state the stored value is shown right-aligned as hint text; in the editing state
 * it is real, editable text. The isDone flag records which state is current. Gaining focus calls
 * editable() to start editing, and losing focus or pressing the Done key calls apply(true) to
 * return to display and notify the listener. While editing, a TextWatcher checks each change by
 * the field's type, colours the border to match, and writes the text into the shared CustomField.
 */
package com.zalderen.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;

import java.math.BigInteger;

import com.zalderen.R;
import com.zalderen.data.model.CustomField;
import com.zalderen.util.AppUtils;
import com.zalderen.util.NumberFormatUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.ClearableEditText;

public class EditField extends CreateField<CustomField> {

    private ClearableEditText edit;

    private ListCustomField.Type type;
    /**
     * Model shared with the owner: the watcher writes typed text and correctness flags into it,
     * and apply reads its default value back for display.
     */
    private CustomField mCustomField;
    /**
     * True in the display state and false while editing; apply and editable each act only when the
     * other state is current, so repeated focus events do nothing.
     */
    private boolean isDone = false;
    /**
     * When set, a percent or probability value made only of zeros is shown as 0 instead of as an
     * empty hint.
     */
    private boolean isShowZero = false;

    private static final String PATTERN_INTEGER = "^[0-9]+$";

    private ListCustomField.OnEditFieldListenerImpl onEditFieldListener;

    public EditField(Context context) {
        super(context);
    }

    public EditField(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EditField(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * The model, type and mode are assigned before apply(false), so the first display already uses
     * them; false means the listener is not notified. A type outside this switch keeps the
     * layout's input type.
     */
    public EditField(CustomField marketPojo, ListCustomField.Type type, Type mode, Context context) {
        super(context);
        this.mCustomField = marketPojo;
        if (marketPojo != null) {
            setRequired(marketPojo.isObligatoryField());
        }
        this.type = type;
        this.mode = mode;
        isViewMode();
        apply(false);
        switch (type) {
            case CURRENCY:
            case DISCOUNT:
            case PERCENT:
            case INTEGER:
            case PROBABILITY:
                setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case EMAIL:
                setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case LINK:
                setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                break;
            case STRING:
                setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }
    }

    /**
     * Turning focus off means the focus listener never fires, so the field stays in the display
     * state and taps go only to the given listener.
     */
    public void setOnClick(OnClickListener click) {
        edit.setClickable(true);
        edit.setFocusable(false);
        edit.setOnClickListener(click);
    }

    @Override
    protected int gerContentLayout() {
        return R.layout.edit_field;
    }

    /**
     * Valid only when the model's default value is a non-empty String; a null model or a value of
     * another type counts as invalid.
     */
    @Override
    public boolean isValid() {
        String text = mCustomField != null && mCustomField.getDefaultVal() instanceof String ? (String) mCustomField.getDefaultVal() : null;
        if (mCustomField != null && !TextUtils.isEmpty(text)) {
            return true;
        }
        return false;
    }

    @Override
    public CustomField getValue() {
        return mCustomField;
    }

    @Override
    protected void onContentViewCreated(View contentView) {
        // Listeners are attached only outside view mode, so a view-mode field never switches state
        // or writes to the model.
        edit = (ClearableEditText) contentView.findViewById(R.id.edit_field);
        if (!isViewMode()) {
            edit.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    Utils.showKeyboard(getContext(), edit);
                    this.editable();
                } else {
                    Utils.hideKeyboard(getContext(), edit);
                    this.apply(true);
                }
            });
            edit.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideKeyboard(getContext(), edit);
                    this.apply(true);
                }
                return false;
            });
            edit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String text = s.toString();
                    // Correctness is reset on each change, so only the type check below can mark
                    // the current text incorrect.
                    setCorrectField(true);
                    mCustomField.setCorrectField(true);
                    switch (type) {
                        case CURRENCY:
                            if (onEditFieldListener != null) {
                                onEditFieldListener.onTextChanged(text);
                            }
                            break;
                        case DISCOUNT:
                            break;
                        case PERCENT:
                            if (!TextUtils.isEmpty(text) && Utils.isRegexMatch(PATTERN_INTEGER, text)) {
                                // BigInteger takes a digit string of any length without overflow;
                                // for example, 101 marks the field incorrect but keeps the text.
                                if (new BigInteger(text).compareTo(BigInteger.valueOf(100)) > 0) {
                                    setCorrectField(false);
                                    mCustomField.setCorrectField(false);
                                }
                            }
                            break;
                        case INTEGER:
                            if (onEditFieldListener != null) {
                                onEditFieldListener.onTextChanged(text);
                            }
                            break;
                        case PROBABILITY:
                            // Values above 100 lose their last typed digit
                            if (!TextUtils.isEmpty(text) && Utils.isRegexMatch(PATTERN_INTEGER, text)) {
                                // Drops the final character, so 101 becomes 10; setText runs this
                                // watcher again with 10, and text is refreshed so the write below
                                // also stores 10.
                                if (Integer.parseInt(text) > 100) {
                                    String str = edit.getText().toString();
                                    int end = str.length() - 1;
                                    edit.setText(str.substring(0, end));
                                    edit.setSelection(end);
                                    text = edit.getText().toString();
                                }
                            }
                            break;
                        case EMAIL:
                            if (!TextUtils.isEmpty(text) && !Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
                                setCorrectField(false);
                                mCustomField.setCorrectField(false);
                            }
                            break;
                        case LINK:
                            if (!TextUtils.isEmpty(text) && !Patterns.WEB_URL.matcher(text).matches()) {
                                setCorrectField(false);
                                mCustomField.setCorrectField(false);
                            }
                            break;
                        case STRING:
                            if (onEditFieldListener != null) {
                                onEditFieldListener.onTextChanged(text);
                            }
                            break;

                    }
                    if (!isCorrectField()) {
                        edit.setBackgroundResource(R.drawable.edit_field_incorrect_border);
                    } else {
                        edit.setBackgroundResource(R.drawable.edit_field_correct_border);
                    }

                    // Typing is written back only in editing state.
                    if (!isDone && mCustomField != null) {
                        mCustomField.setDefaultVal(text);
                    }
                    // Clears the hint that apply set, so the old displayed value does not show
                    // behind the typed text.
                    edit.setHint("");
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    @Override
    public void setSelectColor(int textColor) {
        super.setSelectColor(textColor);
        edit.setTextColor(mSelectColor);
    }

    /**
     * Goes through the same base setter as setSelectColor, so this colour is also the one apply
     * later uses for the hint.
     */
    public void setSelectHintColor(int textColor) {
        super.setSelectColor(textColor);
        edit.setHintTextColor(mSelectColor);
    }

    /**
     * Stores the text as the model's default value, so the next apply displays it.
     */
    @Override
    public void setSelectText(String mSelectText) {
        super.setSelectText(mSelectText);
        mCustomField.setDefaultVal(this.mSelectText);
    }

    /**
     * Forcing isDone to false lets apply run again and redraw the hint from the current model,
     * without notifying the listener.
     */
    @Override
    public void updateValue(CustomField data) {
        isDone = false;
        apply(false);
    }

    /**
     * Always adds the no-suggestions flag; does nothing while the edit view is not yet set.
     */
    public void setInputType(int regType) {
        if (edit != null) {
            edit.setInputType(regType | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        }
    }

    /**
     * Leaves the display state: it restores the stored value as real text with padding and start
     * gravity, and puts the cursor at the end.
     */
    private void editable() {
        if (isDone) {
            isDone = false;
            edit.setBackgroundResource(R.drawable.edit_field_correct_border);
            int dp5 = Utils.dpToPx(5);
            edit.setPadding(dp5, dp5, dp5, dp5);
            edit.setTextColor(getResources().getColor(R.color.Background_I_100));
            if (mCustomField != null && mCustomField.getDefaultVal() != null) {
                edit.setText((String) mCustomField.getDefaultVal());
            }
            edit.setSelection(edit.getText().length());
            edit.setCursorVisible(true);
            edit.setGravity(Gravity.START);
        }
    }

    /**
     * A correct field shows its value as hint text, while an incorrect one keeps its text and
     * border; either way the field becomes done and loses its cursor and focus.
     */
    private void apply(boolean isFromListener) {
        if (!isDone) {
            // The flag is set before the text is cleared, so the watcher run by setText("") does
            // not overwrite the model's value with an empty string.
            isDone = true;

            if (isCorrectField()) {
                // Cleared before the hint is set, because the watcher run by this call empties the
                // hint.
                edit.setText("");
                if (mSelectColor != -1 && mSelectColor != 0) {
                    edit.setHintTextColor(mSelectColor);
                } else {
                    edit.setHintTextColor(getResources().getColor(R.color.Background_G_100));
                }
                switch (type) {
                    case CURRENCY:
                        if (mCustomField != null && mCustomField.getDefaultVal() != null) {
                            String text = (String) mCustomField.getDefaultVal();
                            // Only plain digit strings are reformatted: 1500 is parsed as a float
                            // and formatted for the default locale. Any other text is shown as it
                            // is, followed by a space and the currency.
                            if (!TextUtils.isEmpty(text) && Utils.isRegexMatch(PATTERN_INTEGER, text)) {
                                text = NumberFormatUtils.formatValue(Float.valueOf(text), AppUtils.getDefaultLocaleString(), false);
                            }
                            edit.setHint(text + " " + AppUtils.getCurrency());
                        }
                        break;
                    case PERCENT:
                        removeFirstZero(isShowZero);
                        break;
                    case PROBABILITY:
                        removeFirstZero(isShowZero);
                        break;
                    default:
                        edit.setHint((String) mCustomField.getDefaultVal());
                        break;
                }

                if (mBackground != -1 && mBackground != 0) {
                    setBackgroundColor(mBackground);
                } else {
                    edit.setBackgroundResource(R.drawable.edit_field_default_border);
                }
                edit.setPadding(0, 0, 0, 0);
                edit.setGravity(Gravity.END);
                // Only focus loss and the Done action pass true, so the constructor and
                // updateValue redraw without notifying the listener.
                if (isFromListener && onEditFieldListener != null) {
                    onEditFieldListener.onApply();
                }
            }
            edit.hideClearableIcon();
            edit.setCursorVisible(false);
            edit.clearFocus();
        }
    }

    // Strips leading zeros from the value and shows it as a percent hint
    protected void removeFirstZero(boolean showZero) {
        if (mCustomField != null && mCustomField.getDefaultVal() != null) {
            String text = (String) mCustomField.getDefaultVal();
            StringBuilder str = new StringBuilder();
            boolean isDigit = false;
            // Skips zeros until the first other character and then copies everything, so 007 gives
            // 7, 0070 gives 70, and 000 gives an empty string.
            for (int i = 0; i < text.length(); i++) {
                if (text.charAt(i) != '0' || isDigit) {
                    isDigit = true;
                    str.append(text.charAt(i));
                }
            }
            // With showZero set, 000 gives 0 instead; the result replaces the stored value, so
            // stripping zeros also changes the model.
            if (showZero && str.length() == 0) {
                str.append("0");
            }
            mCustomField.setDefaultVal(str.toString());
            edit.setHint(str + "%");
        }
    }


    /**
     * The cast throws ClassCastException for any listener that is not an OnEditFieldListenerImpl.
     */
    @Override
    public void setOnFieldListener(ListCustomField.OnBaseFieldListenerImpl listener) {
        this.onEditFieldListener = (ListCustomField.OnEditFieldListenerImpl) listener;
    }

    /**
     * Uses the stored mBackground unless it is 0 or -1, which fall back to the default background
     * colour.
     */
    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        if (mBackground != -1 && mBackground != 0) {
            edit.setBackgroundColor(mBackground);
        } else {
            edit.setBackgroundColor(getResources().getColor(R.color.Background_A_100));
        }
    }

    public boolean isShowZero() {
        return isShowZero;
    }

    public void setShowZero(boolean showZero) {
        isShowZero = showZero;
    }
}
