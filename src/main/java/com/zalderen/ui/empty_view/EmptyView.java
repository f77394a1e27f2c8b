/*
 * Shows an empty-state placeholder made of an icon, a primary text line and an optional secondary
 * line. Both constructors first inflate the placeholder layout and bind its three child views. The
 * attribute-set constructor then reads styled attributes and sends them through the same bind
 * methods that callers use through IEmptyView. Until init has run, every bind method and getter
 * would work on unbound views.
 */
package com.zalderen.ui.empty_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;

public class EmptyView extends LinearLayout implements IEmptyView {

    @BindView(R.id.empty_icon)
    ImageView imgIcon;

    @BindView(R.id.empty_text)
    TextView txtPrimary;

    @BindView(R.id.empty_sub_text)
    TextView txtSecondary;

    public EmptyView(Context context) {
        super(context);
        init();
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        // Attributes are applied only after init, because extractAttrs writes into the views that
        // init binds.
        if (attrs != null) extractAttrs(attrs);

    }



    private void init(){
        inflate(getContext(), R.layout.empty_list_placeholder, this);
        // Fills imgIcon, txtPrimary and txtSecondary from the children just inflated into this
        // view, so it must follow inflate.
        ButterKnife.bind(this, EmptyView.this);
        // Gives the view the full parent width and a height sized to its content.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void extractAttrs(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.EmptyFilterView);
        // Attributes are read by index into the EmptyFilterView styleable. -1 is the default
        // returned when no icon attribute is set, and the check below uses it to hide the icon.
        int icon = ta.getResourceId(1, -1);
        String primaryText = ta.getString(2);
        String secondaryText = ta.getString(0);
        // The typed array is released before the values are used; nothing reads it afterwards.
        ta.recycle();

        if (icon != -1) {
            bindIcon(icon);
            imgIcon.setVisibility(VISIBLE);
        } else {
            imgIcon.setVisibility(GONE);
        }

        bindText(primaryText);
        bindDescription(secondaryText);
    }

    @Override
    public void bindIcon(int resId) {
        imgIcon.setImageResource(resId);
    }

    @Override
    public void bindText(String text) {
        txtPrimary.setText(text);
    }

    @Override
    public void bindDescription(String text) {
        // Null or "" hides the secondary line instead of leaving an empty row.
        if (!TextUtils.isEmpty(text)) {
            txtSecondary.setText(text);
            txtSecondary.setVisibility(VISIBLE);
        } else {
            txtSecondary.setVisibility(GONE);
        }


    }

    public ImageView getImgIcon() {
        return imgIcon;
    }

    public TextView getTxtPrimary() {
        return txtPrimary;
    }

    public TextView getTxtSecondary() {
        return txtSecondary;
    }
}
