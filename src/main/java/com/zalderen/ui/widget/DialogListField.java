/*
 * Form field whose value is one BaseFields entry from a list, shown by name in the row. A
 * selection is made only by setDefaultSelected or by setList with a non-null default. getValue
 * returns that entry, or null before any is set.
 */
package com.zalderen.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalderen.R;
import com.zalderen.data.model.BaseFields;
import com.zalderen.util.custom_views.AwesomeTextView;
import com.zalderen.util.custom_views.RegularTextView;

import java.util.List;

public class DialogListField extends CreateField<BaseFields>{

    private RegularTextView select;
    private List<BaseFields> mList;
    private BaseFields mSelectedField;

    public DialogListField(Context context) {
        super(context);
    }

    public DialogListField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DialogListField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int gerContentLayout() {
        return R.layout.dialog_list_field;
    }

    @Override
    public BaseFields getValue() {
        return mSelectedField;
    }

    @Override
    protected void onContentViewCreated(View parent) {
        AwesomeTextView icon = (AwesomeTextView) parent.findViewById(R.id.icon);
        if (TextUtils.isEmpty(mIconText))
            icon.setVisibility(View.GONE);

        RelativeLayout container = (RelativeLayout) parent.findViewById(R.id.field);
        // A background of -1 keeps the layout's own background.
        if (mBackground != -1)
            container.setBackgroundColor(mBackground);

        RegularTextView name = (RegularTextView) parent.findViewById(R.id.name);
        name.setText(mNameText);

        container.setOnClickListener(v -> {
            if(mList != null && mList.size() > 0){
            }
        });

        select = (RegularTextView) parent.findViewById(R.id.select);
        select.setText(mSelectText);

    }

    /**
     * The field is stored even when its name is null; the text then keeps the prompt or the
     * previous name. select must exist, so call this after the content view is created.
     */
    public void setDefaultSelected(BaseFields field){
        mSelectedField = field;
        if(field != null && field.getName() != null)
            select.setText(field.getName());
    }

    /**
     * Keeps the current selection, because a null default changes nothing.
     */
    public void setList(List<BaseFields> list){
        setList(list, null);
    }

    public void setList(List<BaseFields> list, BaseFields defaultSelected){
        mList = list;
        if(defaultSelected != null){
            setDefaultSelected(defaultSelected);
        }
    }
}
