/*
 * Dropdown-style form field: a row with icons, a name label, the current choice text and an arrow,
 * which on tap opens a single-choice dialog over a list of strings. The options come from the
 * bound CustomField's default value (a string list, or one string). Picking an entry writes a
 * SelectItem with its index and text back into that same default value, updates the shown text and
 * notifies the listener. attr stores styled attributes that the init methods apply when
 * onContentViewCreated finds the child views, so attr has to run first for them to take effect.
 */
package com.zalderen.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;

import com.zalderen.R;
import com.zalderen.data.model.CustomField;
import com.zalderen.data.model.select.SelectItem;
import com.zalderen.ui.base.BaseActivity;
import com.zalderen.util.DialogHelper;
import com.zalderen.util.custom_views.AwesomeTextView;
import com.zalderen.util.custom_views.CustomTextView;
import com.zalderen.util.custom_views.RegularTextView;

import java.util.ArrayList;
import java.util.List;

public class SelectField extends CreateField<CustomField> {
    protected CustomField mCustomField;

    private AwesomeTextView parentIcon, icon;
    private CustomTextView stageUpIcon;
    private RegularTextView name, select;
    private RelativeLayout areaIcon, field;
    private LinearLayout right;
    private AwesomeTextView arrow;

    private int parentIconVisible;
    private String parentIconText;
    private int parentIconColor;
    private int parentIconSize;
    private int paddingTop, paddingLeft, paddingRight, paddingBottom;

    private int mIndex = -1;
    private ArrayList<String> strings;
    public boolean isNone=false;
    private OnSelectedItemListener onSelectedItemListener;
    private boolean isDefaultItem = false;

    public SelectField(Context context) {
        super(context);
    }

    public SelectField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Derives the starting selection. A String default value yields no position, while a non-empty
     * dropdown default uses its first entry and looks it up in the option list. Example: options
     * [A, B, C] with dropdown default [B] give position 1, and B is shown; otherwise a missing
     * position falls back to index 0.
     */
    @SuppressWarnings("unchecked")
    public SelectField(CustomField customField, boolean isDefaultPosition, Type mode, Context context) {
        super(context);
        this.mode = mode;
        // field is used here, so it must already have been found by onContentViewCreated;
        // disabling it blocks taps in view mode.
        if (isViewMode()) field.setEnabled(false);
        if (customField != null) {
            resetAlignParentRight();
            setRequired(customField.isObligatoryField());
        }
        String defaultVal = null;
        int position = -1;
        if (customField != null) {
            if (customField.getDefaultVal() instanceof String) {
                defaultVal = (String) customField.getDefaultVal();
            } else if (customField.getDropdownDefault() instanceof ArrayList && ((ArrayList) customField.getDropdownDefault()).size() > 0 && ((ArrayList) customField.getDropdownDefault()).get(0) instanceof String) {
                defaultVal = (String) ((ArrayList) customField.getDropdownDefault()).get(0);
                position = getPosition(customField, defaultVal);
            }
        }

        // With no default text and isDefaultPosition false, position is still -1, so updateUI
        // finds no in-range index and shows only the field's selected text, if any.
        if (!isDefaultPosition && TextUtils.isEmpty(defaultVal)) {
            setCustomField(customField, position, false);
        } else {
            if (position == -1) {
                setCustomField(customField);
            } else
                setCustomField(customField, position, false);
        }
    }


    /**
     * Returns the index of defaultVal in the list held as the field's default value, or -1 when
     * that value is not a non-empty list or has no equal entry; for example, [A, B, C] and B give
     * 1.
     */
    private int getPosition(CustomField customField, String defaultVal) {
        if (customField != null && customField.getDefaultVal() instanceof ArrayList && ((ArrayList<String>) customField.getDefaultVal()).size() > 0) {
            List<String> strings = (List<String>) customField.getDefaultVal();
            for (int i = 0; i < strings.size(); i++) {
                if (((List<String>) customField.getDefaultVal()).get(i).equals(defaultVal)) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    protected void attr(AttributeSet attrs) {
        super.attr(attrs);
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomField);

        // -1 means not set, and the init methods then keep the layout's value or use a fallback.
        parentIconVisible = a.getInt(R.styleable.CustomField_parent_iconVisible, -1);

        parentIconText = a.getString(R.styleable.CustomField_parent_iconText);

        parentIconColor = a.getColor(R.styleable.CustomField_parent_iconColor, -1);

        parentIconSize = a.getDimensionPixelSize(R.styleable.CustomField_parent_iconSize, -1);

        // Icon paddings default to 0 and are applied in pixels to the main icon in initIcon.
        paddingTop = a.getDimensionPixelSize(R.styleable.CustomField_iconPaddingTop, 0);
        paddingLeft = a.getDimensionPixelSize(R.styleable.CustomField_iconPaddingLeft, 0);
        paddingRight = a.getDimensionPixelSize(R.styleable.CustomField_iconPaddingRight, 0);
        paddingBottom = a.getDimensionPixelSize(R.styleable.CustomField_iconPaddingBottom, 0);

        a.recycle();
    }

    /**
     * A selection counts only once updateUI has replaced the default value with a SelectItem. When
     * isNone is set, index 0 stands for the none entry and is rejected. An empty CustomField is
     * created when none is bound, so getValue returns a non-null value after validation.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean isValid() {
        SelectItem value = null;
        if (mCustomField != null) {
            Object itemObject = null;
            itemObject = mCustomField.getDefaultVal();
            value = itemObject instanceof SelectItem && (!isNone || mIndex != 0) ? (SelectItem) itemObject : null;
        }
        boolean isValid = value != null;
        if (mCustomField == null)
            mCustomField = new CustomField();
        return isValid;
    }

    @Override
    public CustomField getValue() {
        return mCustomField;
    }

    /**
     * Clears the ALIGN_PARENT_RIGHT rule (a rule value of 0 removes it) so the right block is
     * placed by its remaining rules; skipped while right has not been found yet.
     */
    private void resetAlignParentRight() {
        if (right != null) {
            android.widget.RelativeLayout.LayoutParams param = (android.widget.RelativeLayout.LayoutParams) right.getLayoutParams();
            param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            right.setLayoutParams(param);
        }
    }

    @Override
    protected void onContentViewCreated(View contentView) {
        right = contentView.findViewById(R.id.right);
        areaIcon = contentView.findViewById(R.id.area_icon);
        initField(contentView);
        initIcon(contentView);
        initName(contentView);
        initSelect(contentView);
        initArrow(contentView);
    }

    /**
     * Each overridden setter lets the base class store the value and then applies the stored field
     * to its child view, so these must not be called before the child views exist.
     */
    @Override
    public void setBackgroundColor(int mBackground) {
        super.setBackgroundColor(mBackground);
        field.setBackgroundColor(this.mBackground);
    }

    @Override
    public void setIconColor(@ColorInt int mIconColor) {
        super.setIconColor(mIconColor);
        icon.setTextColor(this.mIconColor);
    }

    @Override
    public void setNameVisible(int mNameVisible) {
        super.setNameVisible(mNameVisible);
        name.setVisibility(this.mNameVisible);
    }

    @Override
    public void setSelectGravity(int mSelectGravity) {
        super.setSelectGravity(mSelectGravity);
        select.setGravity(mSelectGravity);
    }

    @Override
    public void setSelectVisible(int mSelectVisible) {
        super.setSelectVisible(mSelectVisible);
        select.setVisibility(this.mSelectVisible);
    }

    @Override
    public void setSelectColor(@ColorInt int mSelectColor) {
        super.setSelectColor(mSelectColor);
        select.setTextColor(this.mSelectColor);
    }

    @Override
    public void setSelectText(String mSelectText) {
        super.setSelectText(mSelectText);
        select.setText(this.mSelectText);
    }


    @Override
    public void setArrowColor(@ColorInt int mArrowColor) {
        super.setArrowColor(mArrowColor);
        arrow.setTextColor(this.mArrowColor);
    }

    @Override
    public void setArrowVisible(int mArrowVisible) {
        super.setArrowVisible(mArrowVisible);
        arrow.setVisibility(this.mArrowVisible);
    }

    @Override
    protected int gerContentLayout() {
        return R.layout.select_field;
    }

    public void removeClickListener() {
        field.setOnClickListener(null);
    }

    public RegularTextView getSelect() {
        return select;
    }

    private void initField(View contentView) {
        field = contentView.findViewById((R.id.field));

        // -1 and 0 both mean no background was set, and the resource color is used instead.
        if (mBackground != -1 && mBackground != 0)
            field.setBackgroundColor(mBackground);
        else field.setBackgroundColor(getResources().getColor(R.color.Background_A_100));
        if (!isViewMode())
            field.setOnClickListener(v -> {
                // Taps do nothing until options exist. The index is first resynced to the position
                // of the field's selected text, so a change to that text outside the dialog moves
                // the dialog's preselection.
                if (strings != null && strings.size() > 0) {
                    if (mCustomField != null && mCustomField.getSelected() != null) {
                        String selected = mCustomField.getSelected();
                        if (!TextUtils.isEmpty(selected)) {
                            for (int i = 0; i < strings.size(); i++) {
                                if (strings.get(i).equals(selected)) {
                                    mIndex = i;
                                    break;
                                }
                            }
                        }
                    }
                    // The context must be a BaseActivity, or this cast throws on tap.
                    BaseActivity context = (BaseActivity) getContext();
                    // Preselects the current index, or the first entry when nothing is chosen or
                    // the item is marked as a default item.
                    DialogHelper.showSingleChoiceDialog(context, "", strings, !isDefaultItem && mIndex != -1 ? mIndex : 0, (index, text) -> {
                        // The index is stored on every pick, but the UI and listener update only
                        // for non-empty text, or once for a default item, after which the flag is
                        // cleared.
                        mIndex = index;
                        if (isDefaultItem || !TextUtils.isEmpty(text)) {
                            isDefaultItem = false;
                            updateUI();
                        }
                    });
                }
            });
    }

    private void initIcon(View contentView) {
        RelativeLayout areaIcon = contentView.findViewById(R.id.area_icon);
        parentIcon = contentView.findViewById(R.id.parent_icon);
        stageUpIcon = contentView.findViewById(R.id.stage_up_icon);
        if (parentIconVisible != -1)
            parentIcon.setVisibility(parentIconVisible);

        if (parentIconText != null && !TextUtils.isEmpty(parentIconText))
            parentIcon.setText(parentIconText);


        // Both -1 (opaque white as a color int) and 0 count as unset and fall back to the resource
        // color; the other colors below follow the same rule.
        if (parentIconColor != -1 && parentIconColor != 0)
            parentIcon.setTextColor(parentIconColor);
        else parentIcon.setTextColor(getResources().getColor(R.color.Background_A_100));

        // Icon sizes are applied in pixels, matching how they were read with
        // getDimensionPixelSize.
        if (parentIconSize != -1)
            parentIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, parentIconSize);

        icon = contentView.findViewById(R.id.icon);
        if (mIconVisible != -1) {
            icon.setVisibility(mIconVisible);
            // Hiding the icon with GONE collapses its whole area too; INVISIBLE keeps the space.
            if (mIconVisible == View.GONE)
                areaIcon.setVisibility(mIconVisible);
        }

        if (mIconText != null && !TextUtils.isEmpty(mIconText))
            icon.setText(mIconText);

        if (mIconColor != -1 && mIconColor != 0)
            icon.setTextColor(mIconColor);
        else icon.setTextColor(getResources().getColor(R.color.Background_A_100));

        if (mIconSize != -1)
            icon.setTextSize(TypedValue.COMPLEX_UNIT_PX, mIconSize);

        icon.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

    }

    private void initName(View contentView) {
        name = contentView.findViewById(R.id.name);

        if (mNameVisible != -1)
            name.setVisibility(mNameVisible);

        if (mNameColor != -1 && mNameColor != 0)
            name.setTextColor(mNameColor);
        else name.setTextColor(getResources().getColor(R.color.Background_A_100));

        // Without a unit, setTextSize takes this number as scaled pixels, unlike the icon sizes.
        if (mNameSize != -1 && mNameSize != 0)
            name.setTextSize(mNameSize);

        if (mNameText != null && !TextUtils.isEmpty(mNameText))
            name.setText(mNameText);
    }

    private void initSelect(View contentView) {
        select = contentView.findViewById(R.id.select);
        if (mSelectGravity != -1)
            select.setGravity(mSelectGravity);

        if (mSelectVisible != -1)
            select.setVisibility(mSelectVisible);

        if (mSelectColor != -1 && mSelectColor != 0)
            select.setTextColor(mSelectColor);
        else select.setTextColor(getResources().getColor(R.color.Background_K_100));

        if (mSelectSize != -1 && mSelectSize != 0)
            select.setTextSize(mSelectSize);

        if (mSelectText != null && !TextUtils.isEmpty(mSelectText))
            select.setText(mSelectText);
    }

    private void initArrow(View contentView) {
        arrow = contentView.findViewById(R.id.arrow);
        if (mArrowVisible != -1)
            arrow.setVisibility(mArrowVisible);

        if (mArrowColor != -1 && mArrowColor != 0)
            arrow.setTextColor(mArrowColor);
        else arrow.setTextColor(getResources().getColor(R.color.Background_A_100));

    }

    @Override
    public String getWarning() {
        // Reads the label text at call time, so the warning uses whatever name is currently shown.
        return getContext().getString(R.string.warning_format, name.getText());
    }

    public void setNone(boolean none) {
        isNone = none;
    }

    public boolean isNone() {
        return isNone;
    }

    public interface OnSelectedItemListener {
        void onSelectedItem(int position, String text);
    }

    /**
     * Stays -1 when the field was bound without a position.
     */
    public int getIndex() {
        return mIndex;
    }


    /**
     * Acts only when options exist: it drops the bound field and resets the index to 0. strings
     * may be the very list taken from the field's default value, so clearing it also empties that
     * list.
     */
    public void clearItems() {
        if (strings != null && strings.size() > 0) {
            mCustomField = null;
            mIndex = 0;
            strings.clear();
        }
    }

    /**
     * Shows the field's selected text first. Then, for an in-range index, it shows the chosen
     * option instead, stores that choice as a SelectItem default value and notifies the listener.
     * From then on the options are reached only through strings, since the default value no longer
     * holds the list.
     */
    private void updateUI() {
        if (mCustomField != null && mCustomField.getSelected() != null)
            select.setText(mCustomField.getSelected());
        if (strings != null && mIndex >= 0 && mIndex < strings.size()) {
            mCustomField.setDefaultVal(new SelectItem(mIndex, strings.get(mIndex)));
            select.setText(strings.get(mIndex));
            if (onSelectedItemListener != null)
                onSelectedItemListener.onSelectedItem(mIndex, strings.get(mIndex));

        }
    }

    public void hideAreaIcon() {
        areaIcon.setVisibility(View.GONE);
    }

    public void setTypeText(String name) {
        select.setText(name);
    }

    /**
     * Selects the first option.
     */
    public void setCustomField(CustomField customField){
        setCustomField(customField,0,false);
    }

    public void setCustomField(CustomField customField, int index){
        setCustomField(customField,index,false);
    }

    /**
     * Does nothing without a field or a default value. When the default value is neither a list
     * nor a String, as after a selection stored a SelectItem, strings keeps the earlier options
     * and only the index changes.
     */
    public void setCustomField(CustomField customField, int index, boolean isDefaultItem) {
        mCustomField = customField;
        this.isDefaultItem = isDefaultItem;
        if (mCustomField != null && mCustomField.getDefaultVal() != null) {
            if (mCustomField.getDefaultVal() instanceof ArrayList) {
                strings = (ArrayList<String>) mCustomField.getDefaultVal();
            } else if(mCustomField.getDefaultVal() instanceof String){
                strings = new ArrayList<>();
                strings.add((String) mCustomField.getDefaultVal());
            }
            mIndex = index;
            updateUI();
        }
    }


    /**
     * The listener fires only from updateUI with an in-range index, including the initial
     * selection made by setCustomField.
     */
    public void setOnSelectedItem(OnSelectedItemListener onSelectedItem) {
        this.onSelectedItemListener = onSelectedItem;
    }

    public AwesomeTextView getIcon() {
        return icon;
    }

    public CustomTextView getStageUpIcon() {
        return stageUpIcon;
    }

    public RelativeLayout getAreaIcon() {return areaIcon;}
}
