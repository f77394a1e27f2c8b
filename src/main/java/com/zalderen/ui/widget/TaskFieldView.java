/*
 * Compound view that shows a label and an icon text in the same colour, configured from XML
 * attributes. init inflates the layout into this view, reads the attributes, binds the child views
 * and then copies the values into them. The order matters, because binding needs the inflated
 * children and bind needs the values already read.
 */
package com.zalderen.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.util.custom_views.CustomTextView;

public class TaskFieldView extends RelativeLayout {

    @BindView(R.id.tv_label_name)
    TextView tvLabelName;
    @BindView(R.id.tv_icon)
    CustomTextView tvIcon;
    private int labelTextColor;
    private String labelName;
    private String labelIcon;

    public TaskFieldView(Context context) {
        super(context);
        // With no attributes, the colour stays 0 (fully transparent) and both texts stay null.
        init(context, null);
    }

    public TaskFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TaskFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        inflate(context, R.layout.layout_task_field, this);
        readArgs(attrs);
        ButterKnife.bind(this);
        bind();
    }

    private void readArgs(AttributeSet attrs){
        if (attrs == null)
            return;
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.TaskFieldView);
        // Styleable indices as used here: 2 is the text colour (default task_field_label_color), 1
        // is the label text, and 0 is the icon text.
        labelTextColor = a.getColor(2, getResources().getColor(R.color.task_field_label_color));
        labelName = a.getString(1);
        labelIcon = a.getString(0);
        a.recycle();
    }

    private void bind() {
        tvLabelName.setTextColor(labelTextColor);
        tvLabelName.setText(labelName);

        tvIcon.setTextColor(labelTextColor);
        tvIcon.setText(labelIcon);
    }

    public TextView getTvLabelName() {
        return tvLabelName;
    }

    public CustomTextView getTvIcon() {
        return tvIcon;
    }
}
